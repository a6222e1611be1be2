package au.com.PelvoTia.SwiftHelp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import stubs.StandInServer;

/** SwiftHelp 0.3.1 as the stand-in server loads it from its plugin.yml. */
class SwiftHelpTest {

	/** Runs the server on this module's plugin with the given options and players, feeding it the lines. */
	static String run(String players, String... lines) throws Exception {
		return StandInServer.run(("target/classes " + players).split(" "), lines);
	}

	@Test
	void startsWithVaultAndStops() throws Exception {
		String out = run("Alice");
		assertTrue(out.contains("[INFO] \u00a7aSwiftHelp at your service!"), out);
		assertTrue(out.endsWith("[INFO] \u00a7cWhy do you have to leave so soon?!?" + System.lineSeparator()), out);
	}

	@Test
	void disabledWithoutVault() throws Exception {
		String out = run("--no-vault Alice", "Alice /swifthelp");
		assertTrue(out.contains("[SEVERE] [SwiftHelp] - Disabled due to no Vault dependency found!"), out);
		assertFalse(out.contains("at your service"), out);
		assertTrue(out.contains("to Alice: Cannot execute command 'swifthelp' in plugin SwiftHelp - plugin is disabled."), out);
	}

	@Test
	void swifthelpListsTheCommandsToPlayersAndConsole() throws Exception {
		String out = run("Alice", "console /swifthelp");
		assertTrue(out.contains("to console: \u00a7aSwiftHelp V. 0.3.1!"), out);
		assertTrue(out.contains("to console: \u00a7aKey: <REQUIERD> [OPTIONAL]"), out);
	}
}
