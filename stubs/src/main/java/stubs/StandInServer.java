// Stand-in for a Bukkit game server, not a rebuild of one: it loads one plugin from its jar's plugin.yml,
// puts the players named on its command line online in one world, has Vault with a small in-memory economy
// (unless started with --no-vault), and feeds the plugin one command a line from standard input, printing
// everything that happens.
package stubs;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ServicesManager {
	private final PrintStream out;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final Map<Class<?>, Object> services = new HashMap<>();
	private final World world = new World() {
		public String getName() {
			return "world";
		}

		public Location getSpawnLocation() {
			return new Location(this, 0, 64, 0);
		}

		// Bukkit's spawnEntity returns the spawned Entity; this one returns nothing and only
		// prints the type and place.
		public void spawnEntity(Location location, EntityType type) {
			out.println("spawned " + type + " at " + location);
		}
	};
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("to console: " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	private StandInServer(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		run(args, System.in, System.out);
	}

	/** Runs the server as main does on the given input lines, and returns all that it printed. */
	public static String run(String[] args, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		run(args, new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)), new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * args: [--no-vault] [--no-beds] [--balance=N] plugin-jar player... where a bare name is an operator and
	 * name:perm1,perm2 holds just those permissions. Each line of in is "player /command args" or
	 * "console /command args".
	 */
	public static void run(String[] args, InputStream in, PrintStream out) throws Exception {
		StandInServer server = new StandInServer(out);
		// Bukkit's setServer refuses a second server, but this stub's setServer replaces the old
		// one, so each run may install a new server.
		Bukkit.setServer(server);
		boolean vault = true;
		boolean beds = true;
		double balance = 0;
		List<String> rest = new ArrayList<>();
		for (String arg : args) {
			if (arg.equals("--no-vault")) {
				vault = false;
			} else if (arg.equals("--no-beds")) {
				beds = false;
			} else if (arg.startsWith("--balance=")) {
				balance = Double.parseDouble(arg.substring("--balance=".length()));
			} else {
				rest.add(arg);
			}
		}
		if (rest.isEmpty()) {
			out.println("usage: java -jar stubs.jar [--no-vault] [--no-beds] [--balance=N] plugin.jar [player | player:perm1,perm2]...");
			return;
		}
		if (vault) {
			server.plugins.put("Vault", new JavaPlugin());
			server.services.put(Economy.class, server.new StandInEconomy(balance));
		}
		for (String player : rest.subList(1, rest.size())) {
			String[] parts = player.split(":", 2);
			Set<String> permissions = parts.length == 1 ? null : new HashSet<>(Arrays.asList(parts[1].split(",")));
			Location spot = new Location(server.world, 10 * (server.players.size() + 1), 64, 0);
			server.players.put(parts[0].toLowerCase(), server.new StandInPlayer(parts[0], permissions, spot, beds ? spot : null));
		}
		JavaPlugin plugin = server.load(new File(rest.get(0)));
		server.readCommands(plugin, new BufferedReader(new InputStreamReader(in)));
		server.disablePlugin(plugin);
	}

	/** Reads the plugin.yml of a plugin jar (or classes folder), creates its main class and enables it. */
	private JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(yml);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		plugin.init(this, description, logger);
		plugins.put(description.getName(), plugin);
		out.println("Enabling " + description.getName() + " v" + description.getVersion());
		plugin.setEnabled(true);
		return plugin;
	}

	private void readCommands(JavaPlugin plugin, BufferedReader reader) throws Exception {
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 2 || !words[1].startsWith("/")) {
				continue;
			}
			out.println("> " + line.trim());
			CommandSender sender = words[0].equalsIgnoreCase("console") ? console : players.get(words[0].toLowerCase());
			if (sender == null) {
				out.println(words[0] + " is not online");
			} else {
				dispatch(plugin, sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}

	/** Hands a command that plugin.yml declares to the plugin, as a server does; false shows its usage. */
	private void dispatch(JavaPlugin plugin, CommandSender sender, String label, String[] args) {
		for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet()) {
			// Only a command's declared name matches here: a real server also accepts the aliases
			// listed in plugin.yml and checks the command's permission before onCommand runs,
			// which this stub skips.
			if (!command.getKey().equalsIgnoreCase(label)) {
				continue;
			}
			if (!plugin.isEnabled()) {
				sender.sendMessage("Cannot execute command '" + label + "' in plugin " + plugin.getDescription().getName() + " - plugin is disabled.");
				return;
			}
			try {
				if (!plugin.onCommand(sender, new Command(command.getKey()), label, args)) {
					// Bukkit replaces each <command> in the usage with the label used; this stub
					// sends the usage text unchanged.
					for (String usage : String.valueOf(command.getValue().get("usage")).split("\n")) {
						sender.sendMessage(usage);
					}
				}
			} catch (RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
				e.printStackTrace(out);
			}
			return;
		}
		sender.sendMessage("Unknown command");
	}

	public Player getPlayer(String name) {
		// Exact, case-insensitive match only; Bukkit's getPlayer also falls back to an online
		// player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0) {
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
		}
		return new StandInInventory(owner, String.valueOf(size), title);
	}

	public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new StandInInventory(owner, type.name(), title);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public ServicesManager getServicesManager() {
		return this;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void disablePlugin(Plugin plugin) {
		JavaPlugin javaPlugin = (JavaPlugin) plugin;
		if (javaPlugin.isEnabled()) {
			out.println("Disabling " + javaPlugin.getDescription().getName());
			javaPlugin.setEnabled(false);
		}
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		Object provider = services.get(service);
		return provider == null ? null : new RegisteredServiceProvider<>(service.cast(provider));
	}

	/** kind: a chest's size or a workstation's type. */
	private record StandInInventory(InventoryHolder holder, String kind, String title) implements Inventory {
		@Override
		public String toString() {
			return "\"" + title + "\" (" + kind + ") of " + ((CommandSender) holder).getName();
		}
	}

	/** A player's own inventory or ender chest, which stays with the player. */
	private record OwnInventory(String name) implements PlayerInventory {
		@Override
		public String toString() {
			return name;
		}
	}

	private final class StandInPlayer implements Player {
		private final String name;
		private final Set<String> permissions;
		private final Location bedSpawn;
		private final PlayerInventory inventory;
		private final Inventory enderChest;
		private Location location;
		private int foodLevel = 20;
		private double health = 20;

		/** permissions null: an operator, who holds every permission; bedSpawn null: no bed. */
		StandInPlayer(String name, Set<String> permissions, Location spot, Location bedSpawn) {
			this.name = name;
			this.permissions = permissions;
			this.location = spot;
			this.bedSpawn = bedSpawn;
			this.inventory = new OwnInventory(name + "'s inventory");
			this.enderChest = new OwnInventory(name + "'s ender chest");
		}

		public String getName() {
			return name;
		}

		public String getDisplayName() {
			return name;
		}

		public void sendMessage(String message) {
			out.println("to " + name + ": " + message);
		}

		public boolean hasPermission(String permission) {
			return permissions == null || permissions.contains(permission);
		}

		public Location getLocation() {
			return location;
		}

		public World getWorld() {
			return location.getWorld();
		}

		public boolean teleport(Location to) {
			location = Objects.requireNonNull(to, "location");
			out.println(name + " teleported to " + location);
			return true;
		}

		public boolean teleport(Entity destination) {
			return teleport(destination.getLocation());
		}

		public Location getBedSpawnLocation() {
			return bedSpawn;
		}

		public void setFoodLevel(int value) {
			foodLevel = value;
			out.println(name + " food level " + foodLevel);
		}

		/**
		 * Bukkit throws IllegalArgumentException for health below 0 or above the maximum; this
		 * stub accepts and prints any value.
		 */
		public void setHealth(double value) {
			health = value;
			out.println(name + " health " + health);
		}

		public void chat(String msg) {
			out.println("<" + name + "> " + msg);
		}

		public void openInventory(Inventory inventory) {
			out.println(name + " opened " + inventory);
		}

		public PlayerInventory getInventory() {
			return inventory;
		}

		public Inventory getEnderChest() {
			return enderChest;
		}
	}

	/** Vault's economy service: an account a player name, opening at the --balance given (0 without it). */
	private final class StandInEconomy implements Economy {
		private final Map<String, Double> accounts = new HashMap<>();
		private final double opening;

		StandInEconomy(double opening) {
			this.opening = opening;
		}

		public double getBalance(String playerName) {
			return accounts.getOrDefault(playerName, opening);
		}

		public boolean has(String playerName, double amount) {
			return getBalance(playerName) >= amount;
		}

		public EconomyResponse withdrawPlayer(String playerName, double amount) {
			if (!has(playerName, amount)) {
				return new EconomyResponse(0, getBalance(playerName), EconomyResponse.ResponseType.FAILURE, "Insufficient funds");
			}
			return change(playerName, amount, -amount);
		}

		public EconomyResponse depositPlayer(String playerName, double amount) {
			return change(playerName, amount, amount);
		}

		private EconomyResponse change(String playerName, double amount, double by) {
			double balance = getBalance(playerName) + by;
			accounts.put(playerName, balance);
			out.println(playerName + " balance " + balance);
			return new EconomyResponse(amount, balance, EconomyResponse.ResponseType.SUCCESS, null);
		}
	}
}
