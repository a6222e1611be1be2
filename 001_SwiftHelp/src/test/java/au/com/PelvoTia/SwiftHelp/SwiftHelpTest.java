/*
 * JUnit 5 tests that start StandInServer on the plugin compiled into target/classes, put the named
 * players online, feed it command lines and check the printed transcript. Each run builds a new
 * server with new players and a new economy. Players are placed in the order named at x 10, 20,
 * 30, and the world spawn is at x 0, which is where the expected coordinates come from. Checks on
 * order join lines with System.lineSeparator, the separator println writes.
 */
package au.com.PelvoTia.SwiftHelp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import stubs.StandInServer;

/** SwiftHelp 0.3.1 as the stand-in server loads it from its plugin.yml. */
class SwiftHelpTest {

	/** Runs the server on this module's plugin with the given options and players, feeding it the lines. */
	static String run(String players, String... lines) throws Exception {
		// StandInServer.run pulls out every --option wherever it stands, so target/classes stays
		// the plugin path and the other words are players: a bare name is an operator, and
		// Carol:tpa holds only tpa.
		return StandInServer.run(("target/classes " + players).split(" "), lines);
	}

	@Test
	void startsWithVaultAndStops() throws Exception {
		String out = run("Alice");
		assertTrue(out.contains("[INFO] \u00a7aSwiftHelp at your service!"), out);
		// run disables the plugin only after the input ends, so the plugin's stopping log must be
		// the last line.
		assertTrue(out.endsWith("[INFO] \u00a7cWhy do you have to leave so soon?!?" + System.lineSeparator()), out);
	}

	@Test
	void disabledWithoutVault() throws Exception {
		// Without Vault the plugin is expected to be off before Alice's command arrives, so
		// dispatch answers with its disabled-plugin message instead of calling onCommand.
		String out = run("--no-vault Alice", "Alice /swifthelp");
		assertTrue(out.contains("[SEVERE] [SwiftHelp] - Disabled due to no Vault dependency found!"), out);
		assertFalse(out.contains("at your service"), out);
		assertTrue(out.contains("to Alice: Cannot execute command 'swifthelp' in plugin SwiftHelp - plugin is disabled."), out);
	}

	@Test
	void swifthelpListsTheCommandsToPlayersAndConsole() throws Exception {
		String out = run("Alice", "Alice /swifthelp", "console /swifthelp");
		assertTrue(out.contains("to Alice: \u00a7aSwiftHelp V. 0.3.1!"), out);
		assertTrue(out.contains("to console: \u00a7aSwiftHelp V. 0.3.1!"), out);
		assertTrue(out.contains("to console: \u00a7aKey: <REQUIERD> [OPTIONAL]"), out);
	}

	@Test
	void tptThenTpaMovesTheAskerToTheTargetOnce() throws Exception {
		// Accepting Alice's /tpt moves her to Bob's x 20; the second /tpa must find the request
		// used up, and its reply must be the last command output.
		String out = run("Alice Bob", "Alice /tpt Bob", "Bob /tpa", "Bob /tpa");
		assertTrue(out.contains("to Alice: asked Bob"), out);
		assertTrue(out.contains("Wants to telleport to you! Type /tpa to accept!"), out);
		assertTrue(out.contains("Alice teleported to world (20.0, 64.0, 0.0)"), out);
		assertTrue(out.endsWith("to Bob: \u00a7cNobody asked for a teleport!" + System.lineSeparator() + "Disabling SwiftHelp" + System.lineSeparator() + "[INFO] \u00a7cWhy do you have to leave so soon?!?" + System.lineSeparator()), out);
		assertFalse(out.contains("internal error"), out);
	}

	@Test
	void tphThenTpaMovesTheTargetToTheAsker() throws Exception {
		String out = run("Alice Bob", "Alice /tph Bob", "Bob /tpa");
		assertTrue(out.contains("Wants to telleport you to him/her! Type /tpa to accept!"), out);
		assertTrue(out.contains("Bob teleported to world (10.0, 64.0, 0.0)"), out);
		assertFalse(out.contains("Alice teleported"), out);
	}

	@Test
	void teleportRequestsRefuseNamesNotOnlineAndTpaWithNothingPending() throws Exception {
		// Requests naming Zed, who is not online, or naming no one are refused, so Bob has nothing
		// to accept.
		String out = run("Alice Bob", "Alice /tpt Zed", "Alice /tph Zed", "Alice /tph", "Bob /tpa");
		assertTrue(out.contains("to Alice: \u00a7cZed is not online or doese not exist!"), out);
		assertTrue(out.contains("to Alice: \u00a7cPlease enter valid player!"), out);
		assertTrue(out.contains("to Bob: \u00a7cNobody asked for a teleport!"), out);
		assertFalse(out.contains("teleported"), out);
	}

	@Test
	void spawnSpawnsOneAndTwoWordNamesAtTheSender() throws Exception {
		// cave spider maps to CAVE_SPIDER, and both creatures appear at Alice's x 10.
		String out = run("Alice", "Alice /spawn zombie", "Alice /spawn cave spider", "Alice /spawn unicorn", "Alice /spawn iron", "Alice /spawn");
		assertTrue(out.contains("spawned ZOMBIE at world (10.0, 64.0, 0.0)"), out);
		assertTrue(out.contains("spawned CAVE_SPIDER at world (10.0, 64.0, 0.0)" + System.lineSeparator() + "to Alice: \u00a79Spawned \u00a71cave spider"), out);
		assertTrue(out.contains("to Alice: \u00a7cNot a valid entity!"), out);
		assertTrue(out.contains("to Alice: \u00a7cYou need to add an entity!"), out);
		assertFalse(out.contains("internal error"), out);
	}

	@Test
	void openTriesEachSubcommandAgainstItsOwnPermission() throws Exception {
		// StandInInventory prints title, kind and holder, so "Repairing" (ANVIL) of Alice is a
		// workstation owned by Alice; Carol, holding only tpa, must get the short help and open
		// nothing.
		String out = run("Alice Bob Carol:tpa", "Alice /open anvil", "Alice /open inv Bob", "Alice /open ender Bob", "Alice /open", "Carol /open craft");
		assertTrue(out.contains("Alice opened \"Repairing\" (ANVIL) of Alice"), out);
		assertTrue(out.contains("Alice opened Bob's inventory" + System.lineSeparator() + "to Alice: Opened Bob's Inventory!"), out);
		assertTrue(out.contains("Alice opened Bob's ender chest" + System.lineSeparator() + "to Alice: Opened Bob's Ender Chest!"), out);
		assertTrue(out.contains("to Alice: /open <craft|anvil|enchant|brew|smelt|creative|inv|ender> [player]"), out);
		assertTrue(out.contains("to Carol: Use: /open... craft, brew, enchant, smelt or anvil"), out);
		assertFalse(out.contains("Carol opened"), out);
	}

	@Test
	void spGoesToTheWorldSpawnOrTheBed() throws Exception {
		String out = run("Alice", "Alice /sp", "Alice /sp bed");
		assertTrue(out.contains("Alice teleported to world (0.0, 64.0, 0.0)" + System.lineSeparator() + "> Alice /sp bed" + System.lineSeparator() + "Alice teleported to world (10.0, 64.0, 0.0)"), out);
		// --no-beds leaves every bed spawn null; otherwise the bed spawn is the join spot, x 10
		// for Alice.
		out = run("--no-beds Alice", "Alice /sp bed");
		assertTrue(out.contains("to Alice: \u00a7cYou have no bed spawn!"), out);
	}

	@Test
	void feedAndHealTheNamedPlayerOrRefuseANameNotOnline() throws Exception {
		// Each refusal for Zed must directly follow its own echoed command.
		String out = run("Alice Bob", "Alice /feed Bob", "Alice /heal Bob", "Alice /feed Zed", "Alice /heal Zed");
		assertTrue(out.contains("Bob food level 20"), out);
		assertTrue(out.contains("Bob health 20.0"), out);
		assertTrue(out.contains("> Alice /feed Zed" + System.lineSeparator() + "to Alice: \u00a7cZed is not online or doese not exist!" + System.lineSeparator() + "> Alice /heal Zed" + System.lineSeparator() + "to Alice: \u00a7cZed is not online or doese not exist!"), out);
	}

	@Test
	void colourChatsTheTextInThatColour() throws Exception {
		String out = run("Alice", "Alice /colour gold hi there");
		assertTrue(out.contains("<Alice> \u00a76 hi there"), out);
	}

	@Test
	void aCommandWhosePermissionTheSenderLacksShowsItsUsage() throws Exception {
		// Carol lacks both permissions, so each command gets only its usage line and nothing
		// spawns.
		String out = run("Alice Carol:tpa", "Carol /spawn cow", "Carol /feed");
		assertTrue(out.contains("to Carol: /spawn <animal/entity>" + System.lineSeparator() + "> Carol /feed" + System.lineSeparator() + "to Carol: /feed [player]"), out);
		assertFalse(out.contains("spawned"), out);
	}

	@Test
	void moneyTellsTheBalance() throws Exception {
		String out = run("--balance=100 Alice", "Alice /money");
		assertTrue(out.contains("to Alice: \u00a7aBalance: 100.0"), out);
	}

	@Test
	void payMovesTheAmountToThePlayer() throws Exception {
		// With --balance=100 every account opens at 100: Alice ends at 100 - 30 = 70, and Bob at
		// 100 + 30 = 130.
		String out = run("--balance=100 Alice Bob", "Alice /pay Bob 30", "Alice /money", "Bob /money");
		assertTrue(out.contains("to Alice: \u00a7aBalance: 70.0"), out);
		assertTrue(out.contains("to Bob: \u00a7aBalance: 130.0"), out);
	}

	@Test
	void takeTakesTheAmountFromThePlayer() throws Exception {
		String out = run("--balance=100 Alice Bob", "Alice /take Bob 20", "Bob /money");
		assertTrue(out.contains("to Bob: \u00a7aBalance: 80.0"), out);
	}

	@Test
	void payForMoreThanTheSenderHasMovesNothing() throws Exception {
		// 500 exceeds Alice's 100, so nothing may move and both stay at 100.
		String out = run("--balance=100 Alice Bob", "Alice /pay Bob 500", "Alice /money", "Bob /money");
		assertTrue(out.contains("to Alice: \u00a7cYou do not have 500.0 to pay!"), out);
		assertTrue(out.contains("to Alice: \u00a7aBalance: 100.0"), out);
		assertTrue(out.contains("to Bob: \u00a7aBalance: 100.0"), out);
	}

	@Test
	void moneyCommandsNeedTheirPermission() throws Exception {
		// Alice's unchanged 100 shows that Carol's refused /pay moved nothing.
		String out = run("--balance=100 Alice Carol:tpa", "Carol /money", "Carol /pay Alice 5", "Alice /money");
		assertTrue(out.contains("to Carol: /money" + System.lineSeparator() + "> Carol /pay Alice 5" + System.lineSeparator() + "to Carol: /pay <player> <amount>"), out);
		assertTrue(out.contains("to Alice: \u00a7aBalance: 100.0"), out);
	}
}
