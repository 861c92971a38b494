// Stand-in.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String m_135815_) {
    /**
     * Any string is taken without the character checks the game's ResourceLocation throws on.
     */
    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    @Override public String toString() { return getNamespace + ":" + m_135815_; }
}
