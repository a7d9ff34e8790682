// Stand-in for Minecraft's ResourceLocation (stubs/, not the game).
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace, path;

    /**
     * Nothing is validated here; the game throws on invalid characters.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String getNamespace() {
        return namespace;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
