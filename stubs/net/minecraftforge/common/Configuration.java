/*
 * Stand-in for the host (Forge for Minecraft 1.6.4): a configuration file in the stand-in's own format,
 * "# comment" lines and "category.key=value" lines. A property missing from the file takes its default
 * and marks the configuration changed; save writes every property asked for.
 */
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, String> read = new HashMap<String, String>();
    private final Map<String, Property> properties = new LinkedHashMap<String, Property>();
    private boolean changed;

    public Configuration(File file) { this.file = file; }

    public void load() throws IOException {
        read.clear();
        if (!file.exists())
            return;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (!line.trim().startsWith("#") && eq > 0)
                read.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
    }

    /**
     * The default id is returned even when that block id is taken, whereas Forge looks for a free
     * id instead.
     */
    public Property getBlock(String key, int defaultId, String comment) { return get("block", key, Integer.toString(defaultId), comment); }
    public Property getItem(String key, int defaultId, String comment) { return get("item", key, Integer.toString(defaultId), comment); }
    public Property get(String category, String key, boolean defaultValue, String comment) { return get(category, key, Boolean.toString(defaultValue), comment); }
    public Property get(String category, String key, double defaultValue, String comment) { return get(category, key, Double.toString(defaultValue), comment); }

    private Property get(String category, String key, String defaultValue, String comment) {
        String name = category + "." + key, value = read.get(name);
        changed |= value == null;
        Property property = new Property(value == null ? defaultValue : value, comment, value != null);
        properties.put(name, property);
        return property;
    }

    public boolean hasChanged() { return changed; }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            for (Map.Entry<String, Property> p : properties.entrySet())
                out.printf("# %s%n%s=%s%n", p.getValue().comment, p.getKey(), p.getValue().value);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + file, e);
        }
    }
}
