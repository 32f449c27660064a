// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack("air", 0, 64);

    private final String item;
    private final int maxStackSize;
    private int count;

    public ItemStack(String item, int count, int maxStackSize) {
        this.item = item;
        this.count = count;
        this.maxStackSize = maxStackSize;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count, maxStackSize);
    }

    public boolean m_41619_() {
        // A stack of "air" with a positive count is not empty here, unlike Minecraft, which treats
        // air as empty.
        return this == f_41583_ || count <= 0;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public int m_41741_() {
        return maxStackSize;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public static boolean m_150942_(ItemStack first, ItemStack second) {
        return first.item.equals(second.item);
    }

    public Component m_41786_() {
        return Component.m_237113_(item);
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item;
    }
}
