/*
 * Adds a set of player commands to a Bukkit server, all handled by the single onCommand method,
 * which tests a permission and then the command name for each command in turn and returns at the
 * first branch that handles it. Teleport requests live in one plugin-wide map: /tpt and /tph store
 * a target and a requester, and a later /tpa from that target reads them to move one player to the
 * other, so a request must come before its acceptance. Other branches spawn a mob at the sender,
 * open workstation, player or ender chest inventories, teleport to world or bed spawn, refill food
 * or health, send coloured chat and list the commands.
 */
package au.com.PelvoTia.SwiftHelp;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit calls onEnable and onDisable as the plugin is loaded and unloaded, and calls onCommand
 * for each command the plugin registers.
 */
public final class SwiftHelp extends JavaPlugin {
	/**
	 * Raw map shared by all players, holding at most four entries under fixed keys: the target and
	 * requester of one pending /tpt and of one pending /tph. A new request of a kind overwrites
	 * the previous one, whoever sent it.
	 */
	Map Hmap = new HashMap();
	@Override
	public void onEnable() {
		this.getLogger().info("SwiftHelp at your service!");
	}
	@Override
	public void onDisable() {
		this.getLogger().info("Why do you have to leave so soon?!?");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every branch below casts the sender to Player, so non-player senders such as the console
		// skip them all and get false at the end.
		if(sender instanceof Player) {
			// The permission is tested before the command name, so a player without it who types
			// /tpt falls through every block and ends at the final return false.
			if (sender.hasPermission("tpt")) {
				if (cmd.getName().equalsIgnoreCase("tpt")) {
					// With no name or with extra arguments the branch is skipped, and since no
					// later block handles tpt, the method returns false.
					if (args.length == 1){
						// If the player (sender) has sent command /tpt then run this
						Player player = (Player) sender;
						// Looks the name up among online players; null when no match is found.
						Player playert = Bukkit.getServer().getPlayer(args[0]);
						if (playert == null){
							sender.sendMessage(args[0] + " is not online or doese not exist!");
							return true;
						}
						sender.sendMessage("asked "  + args[0]);
						playert.sendMessage(sender.getName() + " Wants to telleport to you! Type /tpa to accept!");
						// Both keys are written together so that /tpa can pair the target with the
						// player who asked; an earlier pending /tpt is lost.
						Hmap.put("tpt PT", playert);
						Hmap.put("tpt P", player);
						long timeb = System.nanoTime();
						long timea = System.nanoTime();
						if((timea-timeb) >= 50000L) {
							playert = null;
						}
						return true;
					}
				}
			}
			if (sender.hasPermission("tph")) {
				if (cmd.getName().equalsIgnoreCase("tph")) {
					// If the player (sender) has sent command /tph then run this
					if (args.length == 1){
						// If the player (sender) has sent command /tph then run this
						Player player = (Player) sender;
						// Same lookup as /tpt, but on acceptance the named player is the one who
						// moves.
						Player playerh = Bukkit.getServer().getPlayer(args[0]);
						if (playerh == null){
							sender.sendMessage(args[0] + " is not online or doese not exist!");
							return true;
						}
						sender.sendMessage("asked "  + args[0]);
						playerh.sendMessage(sender.getName() + " Wants to telleport you to him/her! Type /tpa to accept!");
						// Uses its own two keys, so a pending /tph and a pending /tpt can coexist.
						Hmap.put("tph PH", playerh);
						Hmap.put("tph P", player);
						long timeb = System.nanoTime();
						long timea = System.nanoTime();
						if((timea-timeb) >= 50000L) {
							playerh = null;
						}
						return true;
					}
				}
			}
			if (sender.hasPermission("spawn")) {
				if(cmd.getName().equalsIgnoreCase("spawn")) {
					// ent stays null unless the switch below maps a code; entt is 0 when an
					// argument was given but matched no name.
					EntityType ent = null;
					int entt = 0;
					// Matching is case-insensitive; two-word names such as "cave spider" are read
					// from the first two arguments. No argument at all gives -1, which no case matches.
					if (args.length == 0) {
						entt = -1;
					}
					else if(args[0].equalsIgnoreCase("bat")) {
						entt = 1;
					}
					else if (args[0].equalsIgnoreCase("blaze")) {
						entt = 2;
					}
					else if (args[0].equalsIgnoreCase("cave") && args.length > 1 && args[1].equalsIgnoreCase("spider")) {
						entt = 3;
					}
					else if(args[0].equalsIgnoreCase("chicken")) {
						entt = 4;
					}
					else if (args[0].equalsIgnoreCase("cow")) {
						entt = 5;
					}
					else if (args[0].equalsIgnoreCase("creeper")) {
						entt = 6;
					}
					else if (args[0].equalsIgnoreCase("ender") && args.length > 1 && args[1].equalsIgnoreCase("dragon")) {
						entt = 7;
					}
					else if (args[0].equalsIgnoreCase("enderman")) {
						entt = 8;
					}
					else if (args[0].equalsIgnoreCase("ghast")) {
						entt = 9;
					}
					else if (args[0].equalsIgnoreCase("giant")) {
						entt = 10;
					}
					else if (args[0].equalsIgnoreCase("iron") && args.length > 1 && args[1].equalsIgnoreCase("golem")) {
						entt = 11;
					}
					else if (args[0].equalsIgnoreCase("magma") && args.length > 1 && args[1].equalsIgnoreCase("cube") || args[0].equalsIgnoreCase("lava") && args.length > 1 && args[1].equalsIgnoreCase("slime")) {
						entt = 12;
					}
					else if (args[0].equalsIgnoreCase("mooshroom") || args[0].equalsIgnoreCase("mushroom") && args.length > 1 && args[1].equalsIgnoreCase("cow")) {
						entt = 13;
					}
					else if (args[0].equalsIgnoreCase("ocelot") || args[0].equalsIgnoreCase("cat")) {
						entt = 14;
					}
					else if (args[0].equalsIgnoreCase("pig")) {
						entt = 15;
					}
					else if (args[0].equalsIgnoreCase("zombie") && args.length > 1 && args[1].equalsIgnoreCase("pigman")) {
						entt = 16;
					}
					else if (args[0].equalsIgnoreCase("sheep")) {
						entt = 17;
					}
					else if (args[0].equalsIgnoreCase("silverfish")) {
						entt = 18;
					}
					else if (args[0].equalsIgnoreCase("skelleton") || args[0].equalsIgnoreCase("skelly")) {
						entt = 19;
					}
					else if (args[0].equalsIgnoreCase("slime")) {
						entt = 20;
					}
					else if (args[0].equalsIgnoreCase("snowman") || args[0].equalsIgnoreCase("snow") && args.length > 1 && args[1].equalsIgnoreCase("golem")) {
						entt = 21;
					}
					else if (args[0].equalsIgnoreCase("spider")) {
						entt = 22;
					}
					else if (args[0].equalsIgnoreCase("squid")) {
						entt = 23;
					}
					else if (args[0].equalsIgnoreCase("villager")) {
						entt = 24;
					}
					else if (args[0].equalsIgnoreCase("witch")) {
						entt = 25;
					}
					else if (args[0].equalsIgnoreCase("wither")) {
						entt= 26;
					}
					else if (args[0].equalsIgnoreCase("wolf")) {
						entt = 27;
					}
					else if (args[0].equalsIgnoreCase("zombie")) {
						entt = 28;
					}
					else if (args[0].equalsIgnoreCase("firework")) {
						entt = 29;
					}
					else if (args[0].equalsIgnoreCase("boat")) {
						entt = 30;
					}
					// Codes 1 to 30 each map to one entity type; 0 and -1 match no case and leave
					// ent null.
					switch (entt) {
					case 1:
						ent = EntityType.BAT;
						break;
					case 2:
						ent = EntityType.BLAZE;
						break;
					case 3:
						ent = EntityType.CAVE_SPIDER;
						break;
					case 4:
						ent = EntityType.CHICKEN;
						break;
					case 5:
						ent = EntityType.COW;
						break;
					case 6:
						ent = EntityType.CREEPER;
						break;
					case 7:
						ent = EntityType.ENDER_DRAGON;
						break;
					case 8:
						ent = EntityType.ENDERMAN;
						break;
					case 9:
						ent = EntityType.GHAST;
						break;
					case 10:
						ent = EntityType.GIANT;
						break;
					case 11:
						ent = EntityType.IRON_GOLEM;
						break;
					case 12:
						ent = EntityType.MAGMA_CUBE;
						break;
					case 13:
						ent = EntityType.MUSHROOM_COW;
						break;
					case 14:
						ent = EntityType.OCELOT;
						break;
					case 15:
						ent = EntityType.PIG;
						break;
					case 16:
						ent = EntityType.PIG_ZOMBIE;
						break;
					case 17:
						ent = EntityType.SHEEP;
						break;
					case 18:
						ent =EntityType.SILVERFISH;
						break;
					case 19:
						ent = EntityType.SKELETON;
						break;
					case 20:
						ent = EntityType.SLIME;
						break;
					case 21:
						ent = EntityType.SNOWMAN;
						break;
					case 22:
						ent = EntityType.SPIDER;
						break;
					case 23:
						ent = EntityType.SQUID;
						break;
					case 24:
						ent = EntityType.VILLAGER;
						break;
					case 25:
						ent = EntityType.WITCH;
						break;
					case 26:
						ent = EntityType.WITHER;
						break;
					case 27:
						ent = EntityType.WOLF;
						break;
					case 28:
						ent = EntityType.ZOMBIE;
						break;
					case 29:
						ent = EntityType.FIREWORK;
						break;
					case 30:
						ent = EntityType.BOAT;
						break;
					}
					Player player = (Player) sender;
					if (ent != null) {
						// Spawns at the sender's own position, in the world found by the name of
						// the world the sender is in.
						Bukkit.getWorld(player.getWorld().getName()).spawnEntity(player.getLocation(), ent);
						return true;
					}
					else if (entt == 0){
						sender.sendMessage("Not a valid entity!");
						return true;
					}
					else {
						sender.sendMessage("You need to add an entity!");
						return true;
					}
				}
			}
			if (sender.hasPermission("tpa")) {
				if (cmd.getName().equalsIgnoreCase("tpa")) {
					// All four slots are read at once; any may be null when no request of that
					// kind is pending.
					Player playerh = (Player) Hmap.get("tph PH");
					Player playert = (Player) Hmap.get("tpt PT");
					Player playertt = (Player) Hmap.get("tpt P");
					Player player = (Player) Hmap.get("tph P");
					// A pending /tph is checked first, so a sender who is the target of both kinds
					// accepts the /tph now and the /tpt on the next /tpa. Here the accepting
					// target is moved to the requester.
					if (playerh != null && playerh.equals(sender)) {
						playerh.teleport(player);
						// Only the target key is removed, but that is enough to stop a repeated
						// /tpa from moving the player again, since the match needs it.
						Hmap.remove("tph PH");
						return true;
					}
					// For /tpt the requester is moved to the accepting target instead.
					if (playert != null && playert.equals(sender)) {
						playertt.teleport(playert);
						Hmap.remove("tpt PT");
						return true;
					}
					else {
						// A sender with no request pending for them gets no message.
						return true;
					}
				}
			}
			// Checked for every player whatever spawn or teleport permissions they hold.
			if (cmd.getName().equalsIgnoreCase("open") && args.length > 0) {

				// Each subcommand is tried against its own open.* permission. A sender with none of
				// them gets the usage text.
				if (sender.hasPermission("open.craft")) {
					// The workstation inventories below are made fresh on each call with the
					// sender as holder, so they are tied to no block in the world.
					if (args[0].equalsIgnoreCase("craft")) {
						InventoryHolder invHolder = (InventoryHolder) sender;
						// The type gives the workstation's own inventory, and the string is its title;
						// a plain chest-style one needs a size that is a multiple of 9.
						Inventory craftinv = Bukkit.getServer().createInventory(invHolder, InventoryType.WORKBENCH, "Crafting");
						((Player)sender).openInventory(craftinv);
						sender.sendMessage("Opened Crafting grid!");
						return true;
					}
				}
				if (sender.hasPermission("open.anvil")) {
					if (args[0].equalsIgnoreCase("anvil")) {
						InventoryHolder invHolder = (InventoryHolder) sender;
						Inventory anvilinv = Bukkit.getServer().createInventory(invHolder, InventoryType.ANVIL, "Repairing");
						((Player)sender).openInventory(anvilinv);
						sender.sendMessage("Opened anvil!");
						return true;
					}
				}
				if (sender.hasPermission("open.enchant")) {
					if (args[0].equalsIgnoreCase("enchant")) {
						InventoryHolder invHolder = (InventoryHolder) sender;
						Inventory enchantinv = Bukkit.getServer().createInventory(invHolder, InventoryType.ENCHANTING, "Enchanting");
						((Player)sender).openInventory(enchantinv);
						sender.sendMessage("Opened enchantment table!");
						return true;
					}
				}
				if (sender.hasPermission("open.brew")) {
					if (args[0].equalsIgnoreCase("brew")) {
						InventoryHolder invHolder = (InventoryHolder) sender;
						Inventory brewinv = Bukkit.getServer().createInventory(invHolder, InventoryType.BREWING, "Brewing");
						((Player)sender).openInventory(brewinv);
						sender.sendMessage("Opened Brewing stand!");
						return true;
					}
				}
				if (sender.hasPermission("open.smelt")) {
					if (args[0].equalsIgnoreCase("smelt")) {
						InventoryHolder invHolder = (InventoryHolder) sender;
						Inventory smeltinv = Bukkit.getServer().createInventory(invHolder, InventoryType.FURNACE, "Furnace");
						((Player)sender).openInventory(smeltinv);
						sender.sendMessage("Opened Furnace!");
						return true;
					}
				}
				if (sender.hasPermission("open.player")) {
					if (args[0].equalsIgnoreCase("inv")) {
						// Looks up the named player by name; null when they are not online or no name is given.
						InventoryHolder invHolder = args.length > 1 ? Bukkit.getServer().getPlayer(args[1]) : null;
						if (invHolder != null) {
							Inventory playerinv = ((Player) invHolder).getInventory();
							((Player)sender).openInventory(playerinv);
							// The message echoes the name as typed, not the name of the player
							// that was found.
							sender.sendMessage("Opened " + args[1] + "'s Inventory!");
							return true;
						}
						else {
							invHolder = (InventoryHolder) sender;
							Inventory playerinv = ((Player) invHolder).getInventory();
							((Player)sender).openInventory(playerinv);
							sender.sendMessage("Opened " + sender.getName() + "'s Inventory!");
							return true;
						}
					}
				}
				if (sender.hasPermission("open.create")) {
					if (args[0].equalsIgnoreCase("creative")) {
						InventoryHolder invHolder = (InventoryHolder) sender;
						// An empty nine-slot chest-style inventory, one row.
						Inventory creativeinv = Bukkit.getServer().createInventory(invHolder, 9, "Creative");
						((Player)sender).openInventory(creativeinv);
						sender.sendMessage("Opened Creative inventory!");
						return true;
					}
				}
				if (sender.hasPermission("open.ender")) {
					if (args[0].equalsIgnoreCase("ender")) {
						// Same name lookup and fallback to the sender as the inv subcommand, but
						// for the ender chest.
						InventoryHolder invHolder = args.length > 1 ? Bukkit.getServer().getPlayer(args[1]) : null;
						if (invHolder != null) {
							Inventory enderinv = ((Player) invHolder).getEnderChest();
							((Player)sender).openInventory(enderinv);
							sender.sendMessage("Opened " + args[1] + "'s Ender Chest!");
							return true;
						}
						else {
							invHolder = (InventoryHolder) sender;
							Inventory enderinv = ((Player) invHolder).getEnderChest();
							((Player)sender).openInventory(enderinv);
							sender.sendMessage("Opened " + sender.getName() + "'s Ender Chest!");
							return true;
						}
					}
				}
				// A sender holding at least one open.* permission whose subcommand matched nothing
				// gets no usage text and falls through to return false, as does /open with no
				// arguments.
				if (!sender.hasPermission("open.craft") && !sender.hasPermission("open.anvil") && !sender.hasPermission("open.enchant") && !sender.hasPermission("open.brew") && !sender.hasPermission("open.smelt") && !sender.hasPermission("open.player") && !sender.hasPermission("open.create") && !sender.hasPermission("open.ender")) {
					sender.sendMessage("Use: /open... craft, brew, enchant, smelt or anvil");
					sender.sendMessage("Make sure not to close the GUI unless everything is out!");
					return true;
				}
			}
			if (sender.hasPermission("sp")) {
				if (cmd.getName().equalsIgnoreCase("sp")) {
					// Any argument other than bed matches neither branch here, so the command
					// falls through to return false.
					if (args.length > 0 && args[0].equalsIgnoreCase("bed")) {
						// Null when the player has no bed spawn set; the check prevents
						// teleporting to null.
						Location bedSpawn = ((Player) sender).getBedSpawnLocation();
						if (bedSpawn == null) {
							sender.sendMessage("You have no bed spawn!");
							return true;
						}
						((Player) sender).teleport(bedSpawn);
						return true;
					}
					if (args.length == 0) {
						((Player)sender).teleport(((Player)sender).getWorld().getSpawnLocation());
						return true;
					}
				}
			}
			if (sender.hasPermission("feed")) {
				if (cmd.getName().equalsIgnoreCase("feed")) {
					// With a name, only that player is fed; the sender gets no confirmation either
					// way.
					if (args.length > 0) {
						Player player = Bukkit.getServer().getPlayer(args[0]);
						if (player == null) {
							sender.sendMessage(args[0] + " is not online or doese not exist!");
							return true;
						}
						// Twenty is a full food bar in Minecraft.
						player.setFoodLevel(20);
					}
					else {
						Player player = (Player) sender;
						player.setFoodLevel(20);
					}
					return true;
				}
			}
			if (sender.hasPermission("heal")) {
				if (cmd.getName().equalsIgnoreCase("heal")) {
					if (args.length > 0) {
						Player player = Bukkit.getServer().getPlayer(args[0]);
						if (player == null) {
							sender.sendMessage(args[0] + " is not online or doese not exist!");
							return true;
						}
						// Twenty is the default maximum health, ten hearts.
						player.setHealth(20);
					}
					else {
						Player player = (Player) sender;
						player.setHealth(20);
					}
					return true;
				}
			}
			if (sender.hasPermission("colour")) {
				// An unknown colour word matches no branch below and, like a missing one, leads to
				// return false.
				if(cmd.getName().equalsIgnoreCase("colour") && args.length > 0) {
					if (args[0].equalsIgnoreCase("green")){
						int i=1;
						String chat = "";
						// Rebuilds the message from the words after the colour, each preceded by a
						// space. Example: /colour red hi there gives args red, hi, there, so chat
						// becomes " hi there" and the player says it in red, with a leading space.
						while (i < args.length) {
							chat += " " + args[i];
							i++;
						}
						((Player) sender).chat(ChatColor.GREEN + chat);
						return true;
					}
					else if (args[0].equalsIgnoreCase("blue")){
						int i=1;
						String chat = "";
						while (i < args.length) {
							chat += " " + args[i];
							i++;
						}
						((Player) sender).chat(ChatColor.BLUE + chat);
						return true;
					}
					else if (args[0].equalsIgnoreCase("red")){
						int i=1;
						String chat = "";
						while (i < args.length) {
							chat += " " + args[i];
							i++;
						}
						((Player) sender).chat(ChatColor.RED + chat);
						return true;
					}
					else if (args[0].equalsIgnoreCase("yellow")){
						int i=1;
						String chat = "";
						while (i < args.length) {
							chat += " " + args[i];
							i++;
						}
						((Player) sender).chat(ChatColor.YELLOW + chat);
						return true;
					}
					else if (args[0].equalsIgnoreCase("black")){
						int i=1;
						String chat = "";
						while (i < args.length) {
							chat += " " + args[i];
							i++;
						}
						((Player) sender).chat(ChatColor.BLACK + chat);
						return true;
					}
					else if (args[0].equalsIgnoreCase("gold")){
						int i=1;
						String chat = "";
						while (i < args.length) {
							chat += " " + args[i];
							i++;
						}
						((Player) sender).chat(ChatColor.GOLD + chat);
						return true;
					}
					else if (args[0].equalsIgnoreCase("gray")){
						int i=1;
						String chat = "";
						while (i < args.length) {
							chat += " " + args[i];
							i++;
						}
						((Player) sender).chat(ChatColor.GRAY + chat);
						return true;
					}
					else if (args[0].equalsIgnoreCase("random")){
						int i=1;
						String chat = "";
						while (i < args.length) {
							chat += " " + args[i];
							i++;
						}
						((Player) sender).chat(ChatColor.MAGIC + chat);
						return true;
					}
				}
			}
			// The only branch with no permission check, so any player can list the commands; /open
			// is not listed.
			if (cmd.getName().equalsIgnoreCase("swifthelp")) {
				sender.sendMessage(ChatColor.GREEN + "SwiftHelp V. 0.3!");
				sender.sendMessage(ChatColor.DARK_GREEN + "Commands:");
				sender.sendMessage(ChatColor.GREEN + "/spawn <animal/entity>");
				sender.sendMessage(ChatColor.GREEN + "/tpt <player>");
				sender.sendMessage(ChatColor.GREEN + "/tph <player>");
				sender.sendMessage(ChatColor.GREEN + "/tpa");
				sender.sendMessage(ChatColor.GREEN + "/sp [bed]");
				sender.sendMessage(ChatColor.GREEN + "/colour <colour> [text]");
				sender.sendMessage(ChatColor.GREEN + "/feed [player]");
				sender.sendMessage(ChatColor.GREEN + "/heal [player]");
				sender.sendMessage(ChatColor.GREEN + " ");
				sender.sendMessage(ChatColor.GREEN + "Key: <REQUIERD> [OPTIONAL]");
				return true;
			}
		}
		// Reached by every non-player sender and by any command no branch handled; Bukkit treats
		// false as a failed command and shows its usage message.
		return false;
	}
}
