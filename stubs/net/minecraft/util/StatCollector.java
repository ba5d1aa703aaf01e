/* Stand-in for the host (Minecraft 1.6.4): translations from the loaded mods' language files; an unknown key stays the key. */
package net.minecraft.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class StatCollector {
    private static final Properties translations = new Properties();

    public static void load(InputStream lang) throws IOException {
        translations.load(new InputStreamReader(lang, StandardCharsets.UTF_8));
    }

    public static String func_74838_a(String key) { return translations.getProperty(key, key); }

    public static String func_74837_a(String key, Object... args) { return String.format(func_74838_a(key), args); }
}
