// Stand-in.
package net.minecraft.network.chat;

public record Style(Integer getColor, boolean isObfuscated) {
    public static final Style f_131099_ = new Style(null, false);

    public Style m_178520_(int rgb) { return new Style(rgb, isObfuscated); }
    public Style m_178524_(Boolean obfuscated) { return new Style(getColor, obfuscated); }
}
