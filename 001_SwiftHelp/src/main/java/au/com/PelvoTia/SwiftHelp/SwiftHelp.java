/*
 * Runs a server plugin that answers chat commands for players: teleport requests and their
 * acceptance, spawning creatures, jumping to bed or world spawn, feeding and healing, coloured
 * chat, opening workstation and inventory screens, and balance, pay and take through Vault's
 * economy. onEnable must first find an economy provider through setupEconomy, or the plugin
 * disables itself, and the static econ it stores is what the money commands later use. onCommand
 * is the single entry point: it checks that the sender is a player, then tries each permission
 * node and command name in turn and hands the work to the helper methods. The tpt and tph helpers
 * leave pending requests in the shared Hmap, and tpa reads and clears them, so a request must be
 * made before it can be accepted.
 */
package au.com.PelvoTia.SwiftHelp;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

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
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit makes one instance of this class when it loads the plugin, so Hmap lives as long as the
 * plugin and holds the pending requests of all players together.
 */
public final class SwiftHelp extends JavaPlugin {

	// Pending teleport requests, keyed by the target's display name plus a request tag
	Map Hmap = new HashMap();

	/**
	 * Bukkit calls this at start-up; setupEconomy must succeed here because the money, pay and
	 * take branches call econ without checking it for null.
	 */
	public void onEnable() {
		if (!setupEconomy() ) {
            getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            // Disabling the plugin and returning means onCommand is not reached with econ left
            // null, and the start-up greeting is not logged.
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
		getLogger().info(org.bukkit.ChatColor.GREEN + "SwiftHelp at your service!");
	}
	public void onDisable() {
		getLogger().info(org.bukkit.ChatColor.RED + "Why do you have to leave so soon?!?");
	}

	/**
	 * Null until setupEconomy finds a provider, then set once; being static, it is the same value
	 * for the whole class.
	 */
	public static Economy econ = null;

	/**
	 * Succeeds in three steps: Vault must be loaded, an Economy service must be registered with
	 * the server's services manager, and that registration must give a non-null provider. A false
	 * at any step leaves econ null, which makes onEnable disable the plugin.
	 */
	private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }

	/**
	 * Returns true when a branch handled the command and false otherwise, and Bukkit shows the
	 * command's usage text on false. Each branch checks a permission node and then the command
	 * name, so a player without the node falls through the later branches to the false at the
	 * bottom. Example: /sp with the sp node but an argument other than bed matches neither sp
	 * branch and returns false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders skip the whole else block, so the console can only reach /swifthelp;
		// the casts of sender to Player below and in the helpers rest on this check.
		if (!(sender instanceof Player)) {
		} else {
			if (sender.hasPermission("tpt")) {
					int i = 0;
					if(i <= 10) {
			            // One to ten arguments pass the request on, but only args[0] is used
			            // because i is 0. /tpt with no argument falls through the later branches
			            // and ends in the false return.
			            if (cmd.getName().equalsIgnoreCase("tpt") && args.length <= 10 && args.length >= 1) {
			            	tptCMD( i, args, sender);
			                return true;
			            }
					} else {	
			            if (cmd.getName().equalsIgnoreCase("tpt") && args.length == 0) {
			                sender.sendMessage(org.bukkit.ChatColor.RED + "Please enter valid player!");
			                }
					}
			
				}
					// Holding the tpt node does not stop this check; each node is tested on its
					// own, and only a matching command name returns early.
					if (sender.hasPermission("tph")) {
					int i = 0;
					if(i <= 10) {
						if (cmd.getName().equalsIgnoreCase("tph") && args.length <= 10 && args.length >= 1) {
				    		tphCMD( i, args, sender);
				    		return true;
				    		}
					// This message is sent without a return, so control carries on to the end of
					// onCommand, which then returns false as well.
					if (cmd.getName().equalsIgnoreCase("tph") && args.length == 0) {
				        sender.sendMessage(org.bukkit.ChatColor.RED + "Please enter valid player!");
		            }
					}
				}
			        if (sender.hasPermission("spawn")) {
			            if (cmd.getName().equalsIgnoreCase("spawn")) {
			            // spawnCMD answers both an empty and an unknown name itself, so this
			            // branch returns true for any arguments.
			            spawnCMD(args, sender);
			            return true;
			            }
			        }
				        if (sender.hasPermission("tpa")) {
				            if (cmd.getName().equalsIgnoreCase("tpa")) {
				            // Accepting takes no arguments; any that are given are ignored.
				            tpaCMD(sender);
				        	return true;
				        	}
						}
			// No permission is checked here; openCMD checks an open.* node for each subcommand. At
			// least one argument is required because openCMD reads args[0] straight away.
			if (cmd.getName().equalsIgnoreCase("open") && args.length >= 1) {
				openCMD(sender, args);
				return true;
			}
			if (sender.hasPermission("sp")) {
		        if (cmd.getName().equalsIgnoreCase("sp") && args.length >= 1 && args[0].equalsIgnoreCase("bed")) {
		        	// Bukkit gives null when the player has no bed spawn set, so the null check
		        	// has to come before the teleport.
		        	Location bedSpawn = ((Player) sender).getBedSpawnLocation();
		        	if (bedSpawn == null) {
		        		sender.sendMessage(org.bukkit.ChatColor.RED + "You have no bed spawn!");
		        		return true;
		        	}
					((Player) sender).teleport(bedSpawn);
		        	return true;
		        } else {
			        // With no argument the player goes to the spawn location of the world they are
			        // in now; any argument other than bed reaches neither branch.
			        if (cmd.getName().equalsIgnoreCase("sp") && args.length == 0) {
						((Player) sender).teleport(((Player) sender).getWorld().getSpawnLocation());
			        	return true;
		        	}
		    	}
			}
	
			if (sender.hasPermission("feed")) {
			// With a name, that online player is fed silently; only the not-found case sends a
			// message, and the sender gets no confirmation.
			if (cmd.getName().equalsIgnoreCase("feed") && args.length >= 1) {
				@SuppressWarnings("deprecation")
				Player player = Bukkit.getServer().getPlayer(args[0]);
				if (player == null) {
					sender.sendMessage(org.bukkit.ChatColor.RED + args[0] + " is not online or doese not exist!");
					return true;
				}
				// 20 is a full food bar; nothing else about the player's hunger is touched here.
				player.setFoodLevel(20);
				return true;
			} else {
		        // With no argument the sender feeds themselves; without the feed node, /feed falls
		        // through to the false return.
		        if (cmd.getName().equalsIgnoreCase("feed") && args.length == 0) {
			        Player player = ((Player) sender);
					player.setFoodLevel(20);
		        	return true;
		        }
			}
		}
	
			if (sender.hasPermission("heal")) {
			// Works like feed: a name heals that online player, no name heals the sender, and only
			// a missing player is reported.
			if (cmd.getName().equalsIgnoreCase("heal") && args.length >= 1) {
				@SuppressWarnings("deprecation")
				Player player = Bukkit.getServer().getPlayer(args[0]);
				if (player == null) {
					sender.sendMessage(org.bukkit.ChatColor.RED + args[0] + " is not online or doese not exist!");
					return true;
				}
				// Sets health to 20, the default maximum of ten hearts; neither player is sent a
				// message.
				player.setHealth(20);
				return true;
			} else {
		        if (cmd.getName().equalsIgnoreCase("heal") && args.length == 0) {
			        Player player = ((Player) sender);
					player.setHealth(20);
		        	return true;
		        }
			}
		}

			// All three tests sit in one condition, so /colour with no argument, or without the
			// node, falls through to the false return.
			if (sender.hasPermission("colour") && cmd.getName().equalsIgnoreCase("colour") && args.length >= 1) {
				colourCMD(args, sender);
				return true;
			}
	
			// The money, pay and take branches work on the accounts of Vault's economy, by player name.
			if (sender.hasPermission("money.check")) {
				// Any argument makes this return false so Bukkit shows usage; the balance is
				// looked up by the sender's name.
				if (cmd.getName().equalsIgnoreCase("money")) {
				if (args.length != 0) {
					return false;
				}
				// The balance is printed as the raw double, so 12.5 shows as Balance: 12.5 and 10
				// shows as Balance: 10.0, with no currency format.
				sender.sendMessage(ChatColor.GREEN + "Balance: " + econ.getBalance(sender.getName()));
				return true;
			}
	
			}
	
			if (sender.hasPermission("money.pay")) {
				if (cmd.getName().equalsIgnoreCase("pay")) {
				// Exactly two arguments, a player name and an amount, are needed; any other count
				// returns false.
				if (args.length != 2) {
					return false;
				}
				Player playerp = Bukkit.getServer().getPlayer(args[0]);
				// Double.parseDouble throws NumberFormatException for text that is not a number,
				// and this happens before the online check, so /pay name abc fails even for an
				// unknown name, before any money has moved.
				double amount = Double.parseDouble(args[1]);
				if (playerp == null) {
					sender.sendMessage(ChatColor.RED + args[0] + " is not online or doese not exist!");
				} else {
					// The sender's balance is checked first, then the money is withdrawn and
					// deposited as two separate calls. Example: with a balance of 50, /pay name 20
					// passes has(…, 20), the sender ends with 30, and both players get a message.
					if (econ.has(sender.getName(), amount)) {
						econ.withdrawPlayer(sender.getName(), amount);
						econ.depositPlayer(playerp.getName(), amount);
						sender.sendMessage(ChatColor.GREEN + "Paid " + amount + " to " + playerp.getName() + "!");
						playerp.sendMessage(ChatColor.GREEN + sender.getName() + " paid you " + amount + "!");
					} else {
						sender.sendMessage(ChatColor.RED + "You do not have " + amount + " to pay!");
					}
				}
				return true;
			}
	}
	// Unlike pay, the account is named straight from args[0] with no online check, and the reply
	// reports Vault's own outcome.
	if (sender.hasPermission("money.take")) {
	if (cmd.getName().equalsIgnoreCase("take")) {
	if (args.length != 2) {
		return false;
	}
	EconomyResponse took = econ.withdrawPlayer(args[0], Double.parseDouble(args[1]));
	// On success the message shows took.amount, the amount Vault reports withdrawn; on failure it
	// shows Vault's error text.
	if (took.transactionSuccess()) {
		sender.sendMessage(ChatColor.GREEN + "Took " + took.amount + " from " + args[0] + "!");
	} else {
		sender.sendMessage(ChatColor.RED + took.errorMessage);
	}
	return true;
	}
	}
}
	// Reached by the console and by any player command that no branch above returned from; only
	// /swifthelp prints the help list, and anything else returns false so Bukkit shows usage.
	if (cmd.getName().equalsIgnoreCase("swifthelp")) {
		sender.sendMessage(ChatColor.GREEN + "SwiftHelp V. 0.3.1!");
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
	} else {
	return false;
	}
	
}
/**
 * Sends a teleport-to request; i indexes args and is 0 from onCommand. Two entries go under the
 * target's display name, the target under the TPT Player T suffix and the asker under TPT Player,
 * and tpaCMD reads them when the target accepts. A second request to the same target overwrites
 * both, so only the latest asker is kept.
 */
public void tptCMD(int i, String[] args, CommandSender sender) {
	Player player = (Player) sender;
	// The lookup gives null for a name that is not online, and then nothing is stored and the
	// target gets no message.
	Player playert = Bukkit.getServer().getPlayer(args[i]);
		if (playert == null) {
	        sender.sendMessage(org.bukkit.ChatColor.RED + args[i] + " is not online or doese not exist!");
	    } else {
		sender.sendMessage("asked " + args[i]);
		playert.sendMessage(sender.getName() + " Wants to telleport to you! Type /tpa to accept!");
		Hmap.put(playert.getDisplayName() + "TPT Player T", playert);
		Hmap.put(playert.getDisplayName() + "TPT Player", player);
		long time = System.nanoTime();
			if (time >= 50000) {
				playert = null;
				i++;
				}
			}
		}
/**
 * Works like tptCMD but for a teleport-here request: the keys end in TPH Player H for the target
 * and TPH Player for the asker, and on /tpa the target is moved to the asker rather than the other
 * way round.
 */
public void tphCMD(int i, String[] args, CommandSender sender) {
    Player player = (Player) sender;
    Player playerh = Bukkit.getServer().getPlayer(args[i]);
    if (playerh == null) {
        sender.sendMessage(org.bukkit.ChatColor.RED + args[i] + " is not online or doese not exist!");
    } else {
    	sender.sendMessage(ChatColor.ITALIC + "asked " + args[i]);
    	playerh.sendMessage(org.bukkit.ChatColor.DARK_GREEN + sender.getName() + " Wants to telleport you to him/her! Type /tpa to accept!");
 		Hmap.put(playerh.getDisplayName() + "TPH Player H", playerh);
 		Hmap.put(playerh.getDisplayName() + "TPH Player", player);
    	long time = System.nanoTime();
		if (time >= 50000) {
			playerh = null;
			i++;
			}
				}
    }
/**
 * Reads all four keys built from the accepting player's display name. A pending tph request is
 * handled first, moving the accepter to the asker; only when there is none is a tpt request
 * handled. If both are pending, the tpt one stays stored for the next /tpa.
 */
public void tpaCMD(CommandSender sender) {
	Player playerh = (Player) Hmap.get(((Player) sender).getDisplayName() + "TPH Player H");
	Player playert = (Player) Hmap.get(((Player) sender).getDisplayName() + "TPT Player");
	Player playertt = (Player) Hmap.get(((Player) sender).getDisplayName() + "TPT Player T");
	Player player = (Player) Hmap.get(((Player) sender).getDisplayName() + "TPH Player");
	 	if (playerh != null) {
	 		// Teleporting to a Player moves playerh to where that player stands at this moment.
	 		playerh.teleport(player);
	 		// The keys are kept with null values rather than removed; get then returns null, which
	 		// reads as no request, so a repeated /tpa reports that nobody asked.
	 		Hmap.put(((Player) sender).getDisplayName() + "TPH Player H", null);
	 		Hmap.put(((Player) sender).getDisplayName() + "TPH Player", null);
	 		} else {
	 			if (playert != null) {
	 				// playertt is the sender and playert is the asker, so for a tpt request the
	 				// asker is moved to the sender.
	 				playert.teleport(playertt);
	 				Hmap.put(((Player) sender).getDisplayName() + "TPT Player T", null);
	 				Hmap.put(((Player) sender).getDisplayName() + "TPT Player", null);
	 				} else {
	 					// Reached when neither kind of request is stored under the sender's
	 					// display name.
	 					sender.sendMessage(org.bukkit.ChatColor.RED + "Nobody asked for a teleport!");
	 				}
	 		}
    }
/**
 * Turns the name into a number in the if chain, then the number into an EntityType in the switch,
 * and spawns one entity at the player's location. entt stays 0 when a name is given but matches
 * nothing. Example: /spawn cave spider sets entt to 3, the switch picks CAVE_SPIDER, and the reply
 * is Spawned cave spider.
 */
public void spawnCMD(String[] args, CommandSender sender) {
    int entt = 0;
    // No argument at all gives -1, which no case matches.
    if (args.length == 0) {
        entt = -1;
    } else if (args[0].equalsIgnoreCase("bat")) {
        entt = 1;
    } else {
        if (args[0].equalsIgnoreCase("blaze")) {
            entt = 2;
        } else {
            // args.length > 1 is tested before args[1] is read, so /spawn cave alone leaves entt
            // at 0 and replies Not a valid entity! instead of throwing.
            if (args[0].equalsIgnoreCase("cave") && args.length > 1 && args[1].equalsIgnoreCase("spider")) {
                entt = 3;
            } else {
                if (args[0].equalsIgnoreCase("chicken")) {
                    entt = 4;
                } else {
                    if (args[0].equalsIgnoreCase("cow")) {
                        entt = 5;
                    } else {
                        if (args[0].equalsIgnoreCase("creeper")) {
                            entt = 6;
                        } else {
                            if (args[0].equalsIgnoreCase("ender") && args.length > 1 && args[1].equalsIgnoreCase("dragon")) {
                                entt = 7;
                            } else {
                                if (args[0].equalsIgnoreCase("enderman")) {
                                    entt = 8;
                                } else {
                                    if (args[0].equalsIgnoreCase("ghast")) {
                                        entt = 9;
                                    } else {
                                        if (args[0].equalsIgnoreCase("giant")) {
                                            entt = 10;
                                        } else {
                                            if (args[0].equalsIgnoreCase("iron") && args.length > 1 && args[1].equalsIgnoreCase("golem")) {
                                                entt = 11;
                                            } else {
                                                // && binds tighter than ||, so this reads as magma
                                                // cube or lava slime; the mooshroom and snowman
                                                // tests below group the same way, with the one-word
                                                // name standing alone.
                                                if (args[0].equalsIgnoreCase("magma") && args.length > 1 && args[1].equalsIgnoreCase("cube") || args[0].equalsIgnoreCase("lava") && args.length > 1 && args[1].equalsIgnoreCase("slime")) {
                                                    entt = 12;
                                                } else {
                                                    if (args[0].equalsIgnoreCase("mooshroom") || args[0].equalsIgnoreCase("mushroom") && args.length > 1 && args[1].equalsIgnoreCase("cow")) {
                                                        entt = 13;
                                                    } else {
                                                        if (args[0].equalsIgnoreCase("ocelot") || args[0].equalsIgnoreCase("cat")) {
                                                            entt = 14;
                                                        } else {
                                                            if (args[0].equalsIgnoreCase("pig")) {
                                                                entt = 15;
                                                            } else {
                                                                // zombie pigman has to be tested before the plain
                                                                // zombie test further down, which looks only at
                                                                // args[0]; in the other order /spawn zombie pigman
                                                                // would spawn a zombie.
                                                                if (args[0].equalsIgnoreCase("zombie") && args.length > 1 && args[1].equalsIgnoreCase("pigman")) {
                                                                    entt = 16;
                                                                } else {
                                                                    if (args[0].equalsIgnoreCase("sheep")) {
                                                                        entt = 17;
                                                                    } else {
                                                                        if (args[0].equalsIgnoreCase("silverfish")) {
                                                                            entt = 18;
                                                                        } else {
                                                                            // Only the two spellings written here are accepted;
                                                                            // any other spelling leaves entt at 0.
                                                                            if (args[0].equalsIgnoreCase("skelleton") || args[0].equalsIgnoreCase("skelly")) {
                                                                                entt = 19;
                                                                            } else {
                                                                                if (args[0].equalsIgnoreCase("slime")) {
                                                                                    entt = 20;
                                                                                } else {
                                                                                    if (args[0].equalsIgnoreCase("snowman") || args[0].equalsIgnoreCase("snow") && args.length > 1 && args[1].equalsIgnoreCase("golem")) {
                                                                                        entt = 21;
                                                                                    } else {
                                                                                        if (args[0].equalsIgnoreCase("spider")) {
                                                                                            entt = 22;
                                                                                        } else {
                                                                                            if (args[0].equalsIgnoreCase("squid")) {
                                                                                                entt = 23;
                                                                                            } else {
                                                                                                if (args[0].equalsIgnoreCase("villager")) {
                                                                                                    entt = 24;
                                                                                                } else {
                                                                                                    if (args[0].equalsIgnoreCase("witch")) {
                                                                                                        entt = 25;
                                                                                                    } else {
                                                                                                        if (args[0].equalsIgnoreCase("wither")) {
                                                                                                            entt = 26;
                                                                                                        } else {
                                                                                                            if (args[0].equalsIgnoreCase("wolf")) {
                                                                                                                entt = 27;
                                                                                                            } else {
                                                                                                                if (args[0].equalsIgnoreCase("zombie")) {
                                                                                                                    entt = 28;
                                                                                                                } else {
                                                                                                                    if (args[0].equalsIgnoreCase("firework")) {
                                                                                                                        entt = 29;
                                                                                                                    } else {
                                                                                                                        if (args[0].equalsIgnoreCase("boat")) {
                                                                                                                            entt = 30;
                                                                                                                        } else {
                                                                                                                            if (args[0].equalsIgnoreCase("minecart")) {
                                                                                                                                entt = 31;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // ent stays null when entt is 0 or -1 because no case matches either, and that null is what
    // selects the error messages below.
    EntityType ent = null;
    Player player = (Player) sender;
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
            ent = EntityType.SILVERFISH;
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
        case 31:
            ent = EntityType.MINECART;
            break;
    }

    if (ent != null) {
        // The world is found again by the player's world name, and the entity appears at the
        // player's current location.
        Bukkit.getWorld(player.getWorld().getName()).spawnEntity(player.getLocation(), ent);
        // The reply echoes at most the first two words: /spawn pig one two replies Spawned pig
        // one.
        if (args.length == 1) {
            sender.sendMessage(org.bukkit.ChatColor.BLUE + "Spawned " + org.bukkit.ChatColor.DARK_BLUE + args[0]);
        } else {
            sender.sendMessage(org.bukkit.ChatColor.BLUE + "Spawned " + org.bukkit.ChatColor.DARK_BLUE + args[0] + " " + args[1]);
        }
    } else {
        // entt is 0 when no name matched and -1 when none was given.
        if (entt == 0) {
            sender.sendMessage(org.bukkit.ChatColor.RED + "Not a valid entity!");
        } else {
            sender.sendMessage(org.bukkit.ChatColor.RED + "You need to add an entity!");
        }
    }
}
/**
 * args[0] picks the colour and the rest becomes the chat line; onCommand guarantees at least one
 * argument. Each branch makes the player say the text with the colour code in front, so /colour
 * red hi there chats the red code followed by " hi there". A colour name not listed does nothing
 * and sends no message, though onCommand still returns true.
 */
public void colourCMD(String[] args, CommandSender sender) {
	if (args[0].equalsIgnoreCase("green")) {
		String chat = "";
		int i = 1;
		// Joins every argument after the colour name, each with a leading space.
		while (i < args.length) {
			chat += " " + args[i];
			i++;
		}
		((Player) sender).chat(org.bukkit.ChatColor.GREEN + chat);
		return;
	} else {
		if (args[0].equalsIgnoreCase("blue")) {
			String chat = "";
			int i = 1;
			while (i < args.length) {
				chat += " " + args[i];
				i++;
			}
			((Player) sender).chat(org.bukkit.ChatColor.BLUE + chat);
			return;
		} else {
			if (args[0].equalsIgnoreCase("red")) {
				String chat = "";
				int i = 1;
				while (i < args.length) {
					chat += " " + args[i];
					i++;
				}
				((Player) sender).chat(org.bukkit.ChatColor.RED + chat);
				return;
				} else {
					if (args[0].equalsIgnoreCase("yellow")) {
					String chat = "";
					int i = 1;
					while (i < args.length) {
						chat += " " + args[i];
						i++;
					}
					((Player) sender).chat(org.bukkit.ChatColor.YELLOW + chat);
					return;
					} else {
						if (args[0].equalsIgnoreCase("black")) {
						String chat = "";
						int i = 1;
						while (i < args.length) {
							chat += " " + args[i];
							i++;
						}
						((Player) sender).chat(org.bukkit.ChatColor.BLACK + chat);
						return;
						} else {
							if (args[0].equalsIgnoreCase("gold")) {
							String chat = "";
							int i = 1;
							while (i < args.length) {
								chat += " " + args[i];
								i++;
							}
							((Player) sender).chat(org.bukkit.ChatColor.GOLD + chat);
							return;
							} else {
								if (args[0].equalsIgnoreCase("gray")) {
								String chat = "";
								int i = 1;
								while (i < args.length) {
									chat += " " + args[i];
									i++;
								}
								((Player) sender).chat(org.bukkit.ChatColor.GRAY + chat);
								return;
								} else {
									// random gives the MAGIC format code rather than a colour,
									// which shows the text as constantly changing scrambled
									// characters.
									if (args[0].equalsIgnoreCase("random")) {
									String chat = "";
									int i = 1;
									while (i < args.length) {
										chat += " " + args[i];
										i++;
									}
									((Player) sender).chat(org.bukkit.ChatColor.MAGIC + chat);
									return;
									}

								}
							}
						}
					}
				}
			}
		}
	}
				/**
				 * Each subcommand is tried against its own open.* permission.
				 */
				public void openCMD(CommandSender sender, String[] args) {
						// The blocks are not an else chain; each checks its own node and
						// subcommand name, and since the names all differ, at most one screen
						// opens per call.
						if (sender.hasPermission("open.craft")) {
					if (args[0].equalsIgnoreCase("craft")) {
						// The sender is the holder of a new, empty workbench inventory, and any
						// items left in it are not kept anywhere by this code.
						InventoryHolder invHolder = (InventoryHolder) sender;
						// The type gives the workstation's own inventory; a plain chest-style one
						// needs a size that is a multiple of 9.
						Inventory craftinv = Bukkit.getServer().createInventory(invHolder,InventoryType.WORKBENCH,"Crafting");
						((Player) sender).openInventory(craftinv);
						sender.sendMessage("Opened Crafting grid!");
						}
				}
					if (sender.hasPermission("open.anvil")) {
						if (args[0].equalsIgnoreCase("anvil")) {
							InventoryHolder invHolder = (InventoryHolder) sender;
							// Same pattern as craft: a new anvil inventory held by the sender,
							// opened and then announced.
							Inventory anvilinv = Bukkit.getServer().createInventory(invHolder,InventoryType.ANVIL,"Repairing");
							((Player) sender).openInventory(anvilinv);
							sender.sendMessage("Opened anvil!");
							}
					}
						if (sender.hasPermission("open.enchant")) {
							if (args[0].equalsIgnoreCase("enchant")) {
								InventoryHolder invHolder = (InventoryHolder) sender;
								Inventory enchantinv = Bukkit.getServer().createInventory(invHolder,InventoryType.ENCHANTING,"Enchanting");
								((Player) sender).openInventory(enchantinv);
								sender.sendMessage("Opened enchantment table!");
								}
						}
							if (sender.hasPermission("open.brew")) {
								if (args[0].equalsIgnoreCase("brew")) {
									InventoryHolder invHolder = (InventoryHolder) sender;
									Inventory brewinv = Bukkit.getServer().createInventory(invHolder,InventoryType.BREWING,"Brewing");
									((Player) sender).openInventory(brewinv);
									sender.sendMessage("Opened Brewing stand!");
									}
							}
								if (sender.hasPermission("open.smelt")) {
									if (args[0].equalsIgnoreCase("smelt")) {
										InventoryHolder invHolder = (InventoryHolder) sender;
										// The furnace screen is new and empty, not tied to any
										// furnace block in the world.
										Inventory smeltinv = Bukkit.getServer().createInventory(invHolder,InventoryType.FURNACE,"Furnace");
										((Player) sender).openInventory(smeltinv);
										sender.sendMessage("Opened Furnace!");
										}
								}
								// The node is open.player while the subcommand name is inv; the
								// two do not match by name.
								if (sender.hasPermission("open.player")) {
									if (args[0].equalsIgnoreCase("inv")) {
										// getPlayer returns null for names not online, and the
										// code then falls back to the sender, as it does with no name.
										InventoryHolder invHolder = args.length > 1 ? Bukkit.getServer().getPlayer(args[1]) : null;
										if (invHolder != null) {
											// The named player's own inventory, with its contents.
											Inventory playerinv = ((Player) invHolder).getInventory();
											((Player) sender).openInventory(playerinv);
											sender.sendMessage("Opened " + args[1] + "'s Inventory!");
											} else {
												invHolder = (InventoryHolder) sender;
												Inventory playerinv = ((Player) invHolder).getInventory();
												((Player) sender).openInventory(playerinv);
												sender.sendMessage("Opened " + sender.getName() + "'s Inventory!");
										
										}
										}
								}
									if (sender.hasPermission("open.create")) {
										if (args[0].equalsIgnoreCase("creative")) {
											InventoryHolder invHolder = (InventoryHolder) sender;
											// A size of 9 gives one empty row titled Creative,
											// held by the sender.
											Inventory creativeinv = Bukkit.getServer().createInventory(invHolder,9,"Creative");
											((Player) sender).openInventory(creativeinv);
											sender.sendMessage("Opened Creative inventory!");
											}
										}
											if (sender.hasPermission("open.ender")) {
												if (args[0].equalsIgnoreCase("ender")) {
													// Same fallback as inv: with no second name, or one
													// not online, the sender's own ender chest opens.
													InventoryHolder invHolder = args.length > 1 ? Bukkit.getServer().getPlayer(args[1]) : null;
													if (invHolder != null) {
														// The named player's own ender chest, with its contents.
														Inventory enderinv = ((Player) invHolder).getEnderChest();
														((Player) sender).openInventory(enderinv);
														sender.sendMessage("Opened " + args[1] + "'s Ender Chest!");
														} else {
															invHolder = (InventoryHolder) sender;
															Inventory enderinv = ((Player) invHolder).getEnderChest();
															((Player) sender).openInventory(enderinv);
															sender.sendMessage("Opened " + sender.getName() + "'s Ender Chest!");
												
													}
													}
											}
											// The usage lines appear only when the sender holds
											// none of the eight open.* nodes; a sender with any
											// node who names an unknown subcommand gets no reply.
											if (!sender.hasPermission("open.craft") && !sender.hasPermission("open.anvil") && !sender.hasPermission("open.enchant") && !sender.hasPermission("open.brew") && !sender.hasPermission("open.smelt") && !sender.hasPermission("open.player") && !sender.hasPermission("open.create") && !sender.hasPermission("open.ender")) {
												sender.sendMessage("Use: /open... craft, brew, enchant, smelt or anvil");
												sender.sendMessage("Make sure not to close the GUI unless everything is out!");
											}

	}
}
