/*
 * JUnit 5 tests that run StandInServer on the plugin compiled into target/classes with the named
 * players, feed it command lines and check the printed transcript. Players are placed in the order
 * named at x 10, 20, 30, and the world spawn is at x 0. Checks on order join lines with
 * System.lineSeparator.
 */
package au.com.PelvoTia.SwiftHelp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import stubs.StandInServer;

/** SwiftHelp 0.3 as the stand-in server loads it from its plugin.yml. */
class SwiftHelpTest {

	/** Runs the server on this module's plugin with the given players, feeding it the lines. */
	static String run(String players, String... lines) throws Exception {
		return StandInServer.run(("target/classes " + players).split(" "), lines);
	}

	@Test
	void startsAndStops() throws Exception {
		String out = run("Alice");
		// load prints the Enabling line before setEnabled(true) runs onEnable, so the plugin's
		// startup log must be the very next line; the version comes from plugin.yml.
		assertTrue(out.startsWith("Enabling SwiftHelp v0.3" + System.lineSeparator() + "[INFO] SwiftHelp at your service!"), out);
		assertTrue(out.endsWith("[INFO] Why do you have to leave so soon?!?" + System.lineSeparator()), out);
	}

	@Test
	void swifthelpListsTheCommands() throws Exception {
		String out = run("Alice", "Alice /swifthelp");
		assertTrue(out.contains("to Alice: \u00a7aSwiftHelp V. 0.3!"), out);
		assertTrue(out.contains("to Alice: \u00a7aKey: <REQUIERD> [OPTIONAL]"), out);
	}

	@Test
	void tptThenTpaMovesTheAskerToTheTarget() throws Exception {
		// Bob joined second, so Alice lands on his x 20.
		String out = run("Alice Bob", "Alice /tpt Bob", "Bob /tpa");
		assertTrue(out.contains("to Alice: asked Bob"), out);
		assertTrue(out.contains("Alice teleported to world (20.0, 64.0, 0.0)"), out);
	}

	@Test
	void tphIsAcceptedOnlyByThePlayerItNames() throws Exception {
		// Carol's /tpa must print nothing at all, her echo being directly followed by Bob's; only
		// Bob, whom the request names, is moved, to Alice's x 10.
		String out = run("Alice Bob Carol:tpa", "Alice /tph Bob", "Carol /tpa", "Bob /tpa");
		assertTrue(out.contains("> Carol /tpa" + System.lineSeparator() + "> Bob /tpa" + System.lineSeparator() + "Bob teleported to world (10.0, 64.0, 0.0)"), out);
		assertFalse(out.contains("Alice teleported"), out);
		assertFalse(out.contains("Carol teleported"), out);
	}

	@Test
	void tptRefusesANameNotOnline() throws Exception {
		String out = run("Alice", "Alice /tpt Zed");
		assertTrue(out.contains("to Alice: Zed is not online or doese not exist!"), out);
	}

	@Test
	void spawnSpawnsAtTheSenderOrRefusesANameNotInTheTable() throws Exception {
		String out = run("Alice", "Alice /spawn zombie", "Alice /spawn unicorn");
		assertTrue(out.contains("spawned ZOMBIE at world (10.0, 64.0, 0.0)"), out);
		assertTrue(out.contains("to Alice: Not a valid entity!"), out);
	}

	@Test
	void openTriesEachSubcommandAgainstItsOwnPermission() throws Exception {
		// A name that is not online after inv is expected to open the sender's own inventory,
		// Alice's, right before Carol's command is echoed.
		String out = run("Alice Bob Carol:tpa", "Alice /open smelt", "Alice /open ender Bob", "Alice /open inv Zed", "Carol /open craft");
		assertTrue(out.contains("Alice opened \"Furnace\" (FURNACE) of Alice"), out);
		assertTrue(out.contains("Alice opened Bob's ender chest" + System.lineSeparator() + "to Alice: Opened Bob's Ender Chest!"), out);
		assertTrue(out.contains("Alice opened Alice's inventory" + System.lineSeparator() + "to Alice: Opened Alice's Inventory!" + System.lineSeparator() + "> Carol"), out);
		assertTrue(out.contains("to Carol: Use: /open... craft, brew, enchant, smelt or anvil"), out);
		assertFalse(out.contains("Carol opened"), out);
	}

	@Test
	void spGoesToTheWorldSpawnOrTheBed() throws Exception {
		String out = run("Alice", "Alice /sp", "Alice /sp bed");
		assertTrue(out.contains("Alice teleported to world (0.0, 64.0, 0.0)" + System.lineSeparator() + "> Alice /sp bed" + System.lineSeparator() + "Alice teleported to world (10.0, 64.0, 0.0)"), out);
		out = run("--no-beds Alice", "Alice /sp bed");
		assertTrue(out.contains("to Alice: You have no bed spawn!"), out);
	}

	@Test
	void feedAndHealTheNamedPlayerWithoutTheUsage() throws Exception {
		String out = run("Alice Bob", "Alice /feed Bob", "Alice /heal Bob");
		// No usage line may appear after either command; dispatch would print one if onCommand
		// returned false.
		assertTrue(out.contains("Bob food level 20" + System.lineSeparator() + "> Alice /heal Bob" + System.lineSeparator() + "Bob health 20.0" + System.lineSeparator() + "Disabling"), out);
	}

	@Test
	void colourChatsTheTextInThatColour() throws Exception {
		String out = run("Alice", "Alice /colour blue hi");
		assertTrue(out.contains("<Alice> \u00a79 hi"), out);
	}

	@Test
	void aCommandWhosePermissionTheSenderLacksShowsItsUsage() throws Exception {
		// Carol holds only tpa, so she gets the usage and nothing spawns.
		String out = run("Alice Carol:tpa", "Carol /spawn cow");
		assertTrue(out.contains("to Carol: /spawn <animal/entity>"), out);
		assertFalse(out.contains("spawned"), out);
	}
}
