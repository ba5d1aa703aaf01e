/*
 * Keeps the "version" property passed to init; version() returns null until init runs, or when the
 * key is absent.
 */
package syvara.ic2.chargepads.util;

import java.util.Properties;

/** The mod's version, read from version.properties. */
public final class Version {
	private static String version;

	public static void init(Properties properties) {
		version = properties.getProperty("version");
	}

	public static String version() {
		return version;
	}
}
