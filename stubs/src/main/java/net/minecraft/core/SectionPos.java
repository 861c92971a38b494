// Stand-in.
package net.minecraft.core;

public class SectionPos {
    public static long m_175568_(BlockPos pos) {
        long x = pos.getX() >> 4, y = pos.getY() >> 4, z = pos.getZ() >> 4;
        return (x & 0x3FFFFF) << 42 | (y & 0xFFFFF) | (z & 0x3FFFFF) << 20;
    }
}
