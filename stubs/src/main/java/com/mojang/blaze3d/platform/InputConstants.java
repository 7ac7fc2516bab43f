// Stand-in for Mojang's blaze3d (stubs/, see README): keys, and the physical key states that the
// game's part sets (no native GLFW).
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InputConstants {
    private static final Map<String, Key> KEYS = new HashMap<>();
    private static final Set<Integer> HELD = new HashSet<>();

    public static final Key f_84822_ = Type.KEYSYM.m_84895_(-1);

    public static Key m_84851_(String name) {
        return KEYS.getOrDefault(name, f_84822_);
    }

    public static boolean m_84830_(long window, int key) {
        return HELD.contains(key);
    }

    /** Stand-in only: the player presses or releases a physical key. */
    public static void setKeyDown(int key, boolean down) {
        if (down) {
            HELD.add(key);
        } else {
            HELD.remove(key);
        }
    }

    public enum Type {
        KEYSYM;

        /** Letter and digit keys are named by their character, as in "key.keyboard.s". */
        public Key m_84895_(int keyCode) {
            String name = keyCode < 0 ? "key.keyboard.unknown" : "key.keyboard." + Character.toLowerCase((char) keyCode);
            return KEYS.computeIfAbsent(name, n -> new Key(n, keyCode));
        }
    }

    public static final class Key {
        private final String name;
        private final int value;

        private Key(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public int m_84873_() {
            return value;
        }

        public String m_84874_() {
            return name;
        }
    }
}
