// Stand-in for Minecraft 1.20.1 (stubs/, see README): values by id, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<T, ResourceLocation> keys = new LinkedHashMap<>();

    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        // Repeated ids or values are accepted here; Minecraft's registry throws.
        registry.keys.put(value, id);
        return value;
    }

    public Stream<T> m_123024_() {
        return keys.keySet().stream();
    }

    public ResourceLocation m_7981_(T value) {
        return keys.get(value);
    }
}
