/*
 * Runs the plug-in end to end through the stub server. Each test first sets up or deletes
 * config.yml, then builds a Server over target/classes, which loads and enables the plug-in. It
 * then feeds console lines and checks two things: what players received on standard output and
 * what the server logger recorded. clean swaps standard output for the buffer and empties the
 * shared log, so it must run before start, and type resets the buffer for each batch of lines.
 */
package qualetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in's jobs through the stand-in server, as it loads the built classes.
 */
class MainTest {
	/**
	 * Static and shared by all tests because the filter is installed once; clean empties it before
	 * each test.
	 */
	static final List<String> log = new ArrayList<>();
	static {
		// Set in a static block so it is in place before any Server logs its start line; the
		// lambda returns add's true, so records still reach the handlers.
		Bukkit.getLogger().setFilter(record -> log.add(record.getLevel() + ": " + record.getMessage()));
	}
	/**
	 * The "1" values come back as 1.0 in the player's sound line because playSound takes floats.
	 */
	static final String SOUND = "sound: BLOCK_NOTE_BLOCK_PLING\nsoundvolume: 1\nsoundtone: 1\n";
	/**
	 * Output of one help request to Sam, reused where help is asked more than once.
	 */
	static final String HELP = "to Sam: §aQualetra is a plugin to notify players when they are mentioned in chat with a sound\nto Sam: \n"
			+ "to Sam: §c§lQualetra commands:\nto Sam: §a/qualetra help\nto Sam: §a/qualetra reload\n";
	/**
	 * Server puts the data folder beside target/classes under the plugin.yml name, so this is
	 * where the plug-in's config.yml lives.
	 */
	final Path config = Path.of("target/Qualetra/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void clean() throws Exception {
		// Deleting first lets start(null) check that the plug-in writes its default config.
		Files.deleteIfExists(config);
		log.clear();
		// Autoflush sends each println of the stub Player straight into out.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void cleanUp() throws Exception {
		Files.deleteIfExists(config);
	}

	/**
	 * With null no file is written, so the plug-in must supply its own default; otherwise this
	 * text is the config it reads on enable.
	 */
	void start(String yaml) throws Exception {
		if (yaml != null) {
			Files.createDirectories(config.getParent());
			Files.writeString(config, yaml);
		}
		// Building the Server enables the plug-in at once, so the config must already be on disk
		// here.
		server = new Server(new File("target/classes"));
	}

	/**
	 * Returns only what these lines printed, since out is reset first; lines run in order, so a
	 * player must join before he chats.
	 */
	String type(String... lines) {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void enableWritesConfigAndLogsStart() throws Exception {
		start(null);
		assertTrue(Files.exists(config));
		assertEquals(List.of("INFO: Qualetra V 0.2-STABLE is starting!"), log);
	}

	@Test
	void mentionPlaysConfiguredSoundAndNotifiesOnlyTheNamed() throws Exception {
		start("language: en\nsound: BLOCK_NOTE_BLOCK_PLING\nsoundvolume: 0.5\nsoundtone: 2\n");
		// Alex's message names Sam, so only Sam hears the sound and gets the notice; Alex gets
		// nothing.
		assertEquals("sound for Sam: BLOCK_NOTE_BLOCK_PLING volume 0.5 pitch 2.0\nto Sam: §aThe player §bAlex§a mentioned you!\n",
				type("join Alex", "join Sam", "Alex: hi Sam"));
	}

	@Test
	void info() throws Exception {
		start(null);
		assertEquals("to Sam: §c§lQualetra V 0.2.0 by ExampleDev (ExamplePlayer ingame)\nto Sam: §b/qualetra ? to see plugin usage and commands\n"
				+ "to Sam: §ewww.youtube.com/user/ExampleDev\n", type("join Sam", "Sam: /qualetra"));
	}

	@Test
	void help() throws Exception {
		start(null);
		assertEquals(HELP, type("join Sam", "Sam: /qualetra help"));
	}

	@Test
	void reloadByOperatorRereadsConfig() throws Exception {
		start(null);
		type("join Sam", "op Sam");
		// The file changes after enable, so the Spanish reply shows reload rereads it.
		Files.writeString(config, "language: es\n");
		assertEquals("to Sam: §aQualetra V 1.0-ALPHA esta recargando la configuracion!\n", type("Sam: /qualetra reload"));
		assertTrue(log.contains("INFO: Qualetra V 1.0-ALPHA esta recargando la configuracion!"));
	}

	@Test
	void notValid() throws Exception {
		start(null);
		assertEquals("to Sam: §e[§aQualetra§e]§c Oops, I think this command is not valid!\nto Sam: §e[§aQualetra§e]§b /qualetra ? for help\n",
				type("join Sam", "Sam: /qualetra a b"));
	}

	@Test
	void serverReloadSavesConfigAndWarns() throws Exception {
		start(null);
		Files.writeString(config, "language: es\n");
		type("reload");
		// The server reload writes the config held in memory back to disk, overwriting the Spanish
		// edit made after enable.
		assertTrue(Files.readString(config).contains("language: en\n"));
		assertTrue(log.contains("WARNING: reloading can cause issues with Qualetra config. Avoid using it."));
	}

	@Test
	void stopLogs() throws Exception {
		start(null);
		type("stop");
		assertEquals("INFO: Qualetra V 0.2-STABLE was disabled!", log.get(log.size() - 1));
	}

	@Test
	void customTextsTranslateCodesButNotTheLog() throws Exception {
		start("language: custom\n" + SOUND + "onmention: '&aHi &x'\nmentionerhelp: ['&cOne', '&lTwo']\nreload: '&bDone'\nreloadlog: '&bDone'\n"
				+ "novalidarg: '&cNo'\nmentionerenable: '&aOn'\n");
		// "&x" stays literal because x is no colour code for translateAlternateColorCodes.
		assertEquals("sound for Sam: BLOCK_NOTE_BLOCK_PLING volume 1.0 pitch 1.0\nto Sam: §aHi &x\nto Sam: §cOne\nto Sam: §lTwo\nto Sam: §bDone\nto Sam: §cNo\n",
				type("join Sam", "op Sam", "Sam: hi Sam", "Sam: /qualetra help", "Sam: /qualetra reload", "Sam: /qualetra a b"));
		// Log lines keep their & codes untranslated.
		assertEquals(List.of("INFO: &aOn", "INFO: &bDone"), log);
	}

	@Test
	void helpTakesQuestionMarkOnlyExactlyAndHelpInAnyCase() throws Exception {
		start(null);
		// "?x" matches nothing and gets no reply, so only two help blocks appear.
		assertEquals(HELP + HELP, type("join Sam", "Sam: /qualetra ?", "Sam: /qualetra HeLp", "Sam: /qualetra ?x"));
	}

	@Test
	void reloadWithoutPermissionRefusedInLanguageSet() throws Exception {
		start("language: es\n");
		assertEquals("to Sam: §e[§aQualetra§e]§4 Lo siento, pero no tienes permisos para ejecutar este comando!!\n",
				type("join Sam", "Sam: /qualetra reload"));
	}

	@Test
	void otherLanguageGivesSoundButNoText() throws Exception {
		start("language: fr\n" + SOUND);
		// Language fr has no texts, so only the sound plays.
		assertEquals("sound for Sam: BLOCK_NOTE_BLOCK_PLING volume 1.0 pitch 1.0\n", type("join Alex", "join Sam", "Alex: Sam"));
	}

	@Test
	void unknownSoundSendsNoNoticeAndServerGoesOn() throws Exception {
		start("language: custom\nsound: NOPE\nsoundvolume: 1\nsoundtone: 1\nonmention: Hi\nnovalidarg: Bad\n");
		assertEquals("to Sam: Bad\n", type("join Alex", "join Sam", "Alex: Sam", "Sam: /qualetra a b"));
		// The handler's failure reaches the logger as SEVERE through PluginManager, and the later
		// command still answers.
		assertTrue(log.get(log.size() - 1).startsWith("SEVERE: "));
	}

	@Test
	void existingConfigIsKept() throws Exception {
		start("language: es\n");
		assertEquals("language: es\n", Files.readString(config));
		assertEquals(List.of("INFO: Qualetra V 0.2-ESTABLE se esta iniciando!"), log);
	}
}
