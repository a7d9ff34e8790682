// Stand-in for Minecraft's ResourceKey of a registry (stubs/, not the game); it also holds the
// registry's entries in order of registration.
package net.minecraft.resources;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceKey<T> {
    public final String name;
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public ResourceKey(String name) {
        this.name = name;
    }

    public ResourceLocation keyOf(Object value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
