/*
 * Static logging helpers that turn a String.format pattern and its arguments into a message for
 * one java.util.logging Logger named Util.modName. info, warning and severe pass through log with
 * no Throwable attached.
 */
package syvara.ic2.chargepads;

import java.util.logging.Level;
import java.util.logging.Logger;

import syvara.ic2.chargepads.util.Util;

/** The mod's log. Messages are String.format patterns with their arguments. */
public final class CPLog {
	private static final Logger logger = Logger.getLogger(Util.modName);

	public static void info(String format, Object... args) {
		log(Level.INFO, null, format, args);
	}

	public static void warning(String format, Object... args) {
		log(Level.WARNING, null, format, args);
	}

	public static void severe(String format, Object... args) {
		log(Level.SEVERE, null, format, args);
	}

	public static void log(Level level, Throwable thrown, String format, Object... args) {
		// The message is formatted before the logger checks the level, so a pattern that does not
		// match its arguments throws even when that level is filtered out.
		logger.log(level, String.format(format, args), thrown);
	}
}
