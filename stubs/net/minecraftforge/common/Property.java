/* Stand-in for the host (Forge for Minecraft 1.6.4): one configuration value; a value that does not parse gives the default. */
package net.minecraftforge.common;

public class Property {
    final String value, comment;
    private final boolean wasRead;

    Property(String value, String comment, boolean wasRead) {
        this.value = value;
        this.comment = comment;
        this.wasRead = wasRead;
    }

    public boolean wasRead() { return wasRead; }

    public int getInt(int defaultValue) {
        try { return Integer.parseInt(value); }
        catch (NumberFormatException e) { return defaultValue; }
    }

    public double getDouble(double defaultValue) {
        try { return Double.parseDouble(value); }
        catch (NumberFormatException e) { return defaultValue; }
    }

    public boolean getBoolean(boolean defaultValue) {
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value) ? Boolean.parseBoolean(value) : defaultValue;
    }
}
