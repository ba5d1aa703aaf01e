/*
 * Builds namespaced texture paths by prefixing the lowercased mod name and substituting "default"
 * for empty names.
 */
package syvara.ic2.chargepads.util;

import java.util.Locale;

public final class Util {

    public static final String modName = "ChargePads";
    public static final String fancyName = "Charge Pads";

    private static final boolean debug = false;

    public static final String getTextureNameGUI(String textureName) {
        // For example, "pad" yields "chargepads:textures/gui/pad.png".
        return getTextureNameQ(String.format("textures/gui/%s.png", textureName.isEmpty() ? "default": textureName));
    }

    public static final String getTextureNameQ(String textureName) {
        // Locale.ENGLISH keeps lowercasing independent of the system locale.
        return String.format("%s:%s", modName.toLowerCase(Locale.ENGLISH), textureName.isEmpty() ? "default": textureName);
    }
}
