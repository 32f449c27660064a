// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component f_130656_ = Component.m_237115_("gui.cancel");
}
