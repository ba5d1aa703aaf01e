/* Stand-in for the host (Minecraft 1.6.4): a chat message shown translated. */
package net.minecraft.util;

public class ChatMessageComponent {
    private final String key;

    private ChatMessageComponent(String key) { this.key = key; }

    public static ChatMessageComponent func_111077_e(String key) { return new ChatMessageComponent(key); }

    @Override
    public String toString() { return StatCollector.func_74838_a(key); }
}
