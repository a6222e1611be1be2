package au.com.PelvoTia.SwiftHelp;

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
		assertTrue(out.startsWith("Enabling SwiftHelp v0.3" + System.lineSeparator() + "[INFO] SwiftHelp at your service!"), out);
		assertTrue(out.endsWith("[INFO] Why do you have to leave so soon?!?" + System.lineSeparator()), out);
	}

	@Test
	void swifthelpListsTheCommands() throws Exception {
		String out = run("Alice", "Alice /swifthelp");
		assertTrue(out.contains("to Alice: \u00a7aSwiftHelp V. 0.3!"), out);
		assertTrue(out.contains("to Alice: \u00a7aKey: <REQUIERD> [OPTIONAL]"), out);
	}
}
