/*
 * Tests the config file's lifecycle in a temporary folder. A first load writes ChargePads.cfg with
 * defaults and logs "Config created". A second load reads it back without changing its text or
 * modification time. A partial file gets its missing keys added, and its edited values take effect
 * on the mod's static options and block id.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

/** The configuration file is created with defaults, read back, completed, and its options take effect. */
public class ConfigTest extends PadTestSupport {
	/**
	 * The log checks rely on the mod logging under this logger name.
	 */
	private static final Logger LOG = Logger.getLogger("ChargePads");
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	/**
	 * Only the latest message is kept, so each check sees what the most recent load logged.
	 */
	private String logged;
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) { logged = record.getMessage(); }
		public void flush() {}
		public void close() {}
	};

	@Before
	public void listen() {
		// The handler is added before each test and removed after it, so handlers do not pile up
		// on the shared static logger.
		LOG.addHandler(handler);
	}

	@After
	public void restore() {
		LOG.removeHandler(handler);
	}

	private String load() throws Exception {
		// Loads the mod with its config folder set to the temporary folder and returns the
		// resulting file's text.
		return new String(Files.readAllBytes(loadModWithConfig(dir.getRoot()).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void firstLoadCreatesDefaultsAndSecondReadsThemBack() throws Exception {
		File cfg = new File(dir.getRoot(), "ChargePads.cfg");
		String text = load();
		assertTrue(logged, logged.startsWith("Config created: "));
		for (String line : new String[] { "block.chargePads=3099", "general.fallingZap=true",
				"general.upgradeZapModifier=1.0", "item.upgradeKits=20008" })
			assertTrue(line, text.contains(line));
		// The file is back-dated to 1000 ms; finding the same time after the second load shows
		// that load did not rewrite the file.
		cfg.setLastModified(1000);
		assertEquals(text, load());
		assertTrue(logged, logged.startsWith("Config loaded from: "));
		assertEquals(1000, cfg.lastModified());
	}

	@Test
	public void missingEntriesAreAddedAndEditedOptionsTakeEffect() throws Exception {
		File cfg = dir.newFile("ChargePads.cfg");
		// Only three keys are written, so any other key in the result must have been added by the
		// load.
		Files.write(cfg.toPath(), "general.fallingZap=false\ngeneral.upgradeZapModifier=0.05\nblock.chargePads=3100\n".getBytes());
		String text = load();
		assertTrue(logged, logged.startsWith("Config updated: "));
		// dischargeZap was missing from the file, so the load must add it with its default true,
		// while the edited fallingZap=false stays as written.
		assertTrue(text.contains("general.fallingZap=false") && text.contains("general.dischargeZap=true"));
		assertFalse(ChargePads.FALLING_ZAP);
		// The 0.05 written to the file is expected to come back as 0.2 in the loaded option.
		assertEquals(0.2f, ChargePads.UPGRADE_ZAPMOD, 0);
		assertEquals(3100, ChargePads.blockChargePad.field_71990_ca);
	}
}
