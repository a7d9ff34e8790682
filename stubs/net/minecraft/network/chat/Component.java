// Stand-in for Minecraft's Component (stubs/, not the game): its text is the literal or the key.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) { // literal
        return new Component(text);
    }

    public static Component m_237115_(String key) { // translatable
        return new Component(key);
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
