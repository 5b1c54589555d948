/*
 * Runs the plug-in end to end: each test scripts worlds, entities, players, waits and commands as
 * input lines for a StandInServer, which enables the plug-in, carries the lines out, disables it
 * and prints every message. The test then checks that printed text or the files written into the
 * plug-in folder.
 */
package dev.gartenix.clearlag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.gartenix.clearlag.managers.Messages;
import dev.gartenix.clearlag.managers.Utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Drives the plug-in through the stand-in server, in a working folder under target/. */
class AdvancedClearLagTest {

	private static final Path FOLDER = Path.of("plugins/AdvancedClearLag");
	private static final String PREFIX = "§8[§6AdvancedClearLag§8] §r";
	private static final String ENABLED = "[console] " + PREFIX + "§2Plugin successfully enabled!";
	private static final String DISABLED = "[console] " + PREFIX + "§4Plugin successfully disabled!";

	/**
	 * Both files outlive a run because enabling writes them, so each test starts from the built-in
	 * defaults unless it writes config.yml itself.
	 */
	@BeforeEach
	void noPluginFiles() throws Exception {
		Files.deleteIfExists(FOLDER.resolve("config.yml"));
		Files.deleteIfExists(FOLDER.resolve("messages.yml"));
	}

	/**
	 * Output is captured as UTF-8 so the § colour signs come back intact; the plug-in is enabled
	 * before the first line and disabled after the last, so the text always ends with DISABLED.
	 */
	private static String serve(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer server = new StandInServer(new PrintStream(out, true, StandardCharsets.UTF_8));
		server.enable();
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString(StandardCharsets.UTF_8);
	}

	private static String output(String... lines) {
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
	}

	private static void config(String yaml) throws Exception {
		Files.createDirectories(FOLDER);
		Files.writeString(FOLDER.resolve("config.yml"), yaml);
	}

	@Test
	void enableWritesDefaultsAndKeepsWhatTheUserSet() throws Exception {
		// Only the main command is renamed: /clearlag must now be unknown, /purge clears the
		// arrow, and saving keeps purge while adding missing defaults such as the 900-second
		// delay.
		config("Commands:\n  ClearLag:\n    MainCommand: purge\n");
		String out = serve("world world", "spawn world ARROW", "join Steve acl.clearlag", "as Steve /clearlag", "as Steve /purge");
		assertTrue(out.startsWith(ENABLED), out);
		assertTrue(out.contains("[Steve] Unknown command."), out);
		assertTrue(out.contains("You removed §61 §aentities"), out);
		String config = Files.readString(FOLDER.resolve("config.yml"));
		assertTrue(config.contains("MainCommand: purge") && config.contains("ClearDelayInSeconds: 900"), config);
		assertTrue(Files.readString(FOLDER.resolve("messages.yml")).contains("Prefix: '&8[&6AdvancedClearLag&8] &r'"));
	}

	@Test
	void disablePrintsToTheConsole() throws Exception {
		assertEquals(output(ENABLED, DISABLED), serve());
	}

	@Test
	void clearlagClearsEveryWorldAndRestartsTheCountdown() throws Exception {
		// Of five entities, the plain and the named zombie, the ground item and the arrow go, 4 in
		// all, and only the item spawned in the air stays; Alex lacks the permission but still
		// gets the broadcast.
		String out = serve("world world", "world world_nether", "spawn world ZOMBIE", "spawn world ZOMBIE Fluffy",
				"spawn world DROPPED_ITEM", "spawn world DROPPED_ITEM air", "spawn world_nether ARROW",
				"join Steve acl.clearlag", "join Alex", "wait 3", "as Steve /clearlag", "entities");
		assertEquals(output(ENABLED,
				"[Steve] " + PREFIX + "§aYou removed §64 §aentities in the world(s): §e§6world§7, §6world_nether",
				"[Steve] " + PREFIX + "§2§lA total amount of §6§l4 entities §2§lhas been removed!",
				"[Alex] " + PREFIX + "§2§lA total amount of §6§l4 entities §2§lhas been removed!",
				"world: [DROPPED_ITEM (air)]", "world_nether: []", DISABLED), out);
		// The manager is static, so the restarted countdown can still be read after serve returns.
		assertEquals(901, AdvancedClearLag.getManager().getSeconds());
	}

	@Test
	void checkclearlagTellsTheTimeLeft() throws Exception {
		// /check reaches the command through an alias; 14 Minutes, 59 Seconds is 899 seconds, 840
		// plus 59.
		String out = serve("join Steve acl.checkclearlag", "wait 2", "as Steve /check");
		assertEquals(output(ENABLED, "[Steve] " + PREFIX + "§6Next entity-clear:",
				"[Steve] " + PREFIX + "§e14 Minutes, 59 Seconds", DISABLED), out);
	}

	@Test
	void countdownWarnsThenClearsAndStartsAgain() throws Exception {
		// With a 3-second delay and a warning at 2, the first wait shows only the warning; the
		// second holds the clear of the arrow and the next cycle's warning.
		config("ClearDelayInSeconds: 3\nWarningSeconds: [2]\n");
		String out = serve("world world", "spawn world ARROW", "join Steve", "wait 3", "entities", "wait 2", "entities");
		String warning = "[Steve] " + PREFIX + "§4§lWarning! §r§7The ClearLag appears in §e2 Seconds§7!";
		assertEquals(output(ENABLED, warning, "world: [ARROW]",
				"[Steve] " + PREFIX + "§2§lA total amount of §6§l1 entities §2§lhas been removed!", warning,
				"world: []", DISABLED), out);
	}

	@Test
	void onlyPlayersWithPermissionUseTheCommands() throws Exception {
		// Alex is denied twice, the console lines get no reply and leave the arrow, and Bob's
		// acl.* reaches the clear through the /acl alias.
		String out = serve("world world", "spawn world ARROW", "join Alex", "as Alex /clearlag", "as Alex /checkclearlag",
				"console clearlag", "console checkclearlag", "entities", "join Bob acl.*", "as Bob /acl");
		String denied = "[Alex] " + PREFIX + "§4Sorry, but you dont have permissions to do that!";
		assertTrue(out.startsWith(output(ENABLED, denied, denied, "world: [ARROW]")), out);
		assertTrue(out.contains("[Bob] " + PREFIX + "§aYou removed §61 §aentities"), out);
	}

	@Test
	void clearFollowsDisabledWorldsNamesAndItemFlags() throws Exception {
		// The nether is skipped and named mobs and ground items are kept, so only the unnamed
		// zombie and the item in the air go: 2 removed, and the message lists world alone.
		config("DisabledWorlds: [world_nether]\nToClear:\n  Mobs:\n    CustomNames: false\n"
				+ "  Items:\n    OnGround: false\n    InAir: true\n");
		String out = serve("world world", "world world_nether", "spawn world ZOMBIE", "spawn world COW Bessie",
				"spawn world DROPPED_ITEM", "spawn world DROPPED_ITEM air", "spawn world_nether ARROW",
				"join Steve acl.clearlag", "as Steve /cl", "entities");
		assertTrue(out.contains("You removed §62 §aentities in the world(s): §e§6world" + System.lineSeparator()), out);
		assertTrue(out.contains(output("world: [COW \"Bessie\", DROPPED_ITEM]", "world_nether: [ARROW]")), out);
	}

	@Test
	void formatTimeLeavesZeroPartsOut() throws Exception {
		serve();
		// Parts that are zero are dropped: 90005 is 86400 + 3600 + 5, so the minutes vanish; 86460
		// is one day and 60 seconds.
		assertEquals("Now!", new Utils().formatTime(0));
		assertEquals("1 Hours", new Utils().formatTime(3600));
		assertEquals("1 Days, 1 Hours, 5 Seconds", new Utils().formatTime(90005));
		assertEquals("1 Days, 1 Minutes", new Utils().formatTime(86460));
	}

	@Test
	void messagesSplitLinesAndFillPlaceholders() throws Exception {
		serve();
		// Splitting on #/# gives empty, a, empty, b and empty pieces; only the non-empty ones are
		// kept.
		assertEquals(List.of("a", "b"), new Messages().getMessages("#/#a#/##/#b#/#"));
		assertEquals("3 in w at t, 3", new Messages().translatePlaceholder("{count} in {worlds} at {time}, {count}", 3, "w", "t"));
	}
}
