// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.util;

public final class Mth {
    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
