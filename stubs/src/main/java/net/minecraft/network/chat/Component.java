// Stand-in for Minecraft 1.20.1 (stubs/, see README): literal or translated text, with %s arguments.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class Component {
    private final String text;
    private final boolean translatable;
    private final Object[] args;

    private Component(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public static Component m_237119_() {
        return m_237113_("");
    }

    public static Component m_237113_(String text) {
        return new Component(text, false, new Object[0]);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, true, args);
    }

    public String getString() {
        // String.format throws on a bad pattern or missing argument, where Minecraft shows the
        // translation unfilled.
        return translatable ? String.format(Language.m_128107_().m_6834_(text), args) : text;
    }

    @Override
    public String toString() {
        return getString();
    }
}
