// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Keeps what is drawn, in order; items and widgets in brackets. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Records nothing; the game fills the rectangle.
     */
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add("[" + stack + "]");
    }

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add(text.getString());
    }
}
