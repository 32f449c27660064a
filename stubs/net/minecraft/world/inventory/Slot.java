// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private ItemStack stack = ItemStack.f_41583_;

    public boolean m_6657_() {
        return !stack.m_41619_();
    }

    public ItemStack m_7993_() {
        return stack;
    }

    public int m_5866_(ItemStack stack) {
        return Math.min(64, stack.m_41741_());
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public void m_5852_(ItemStack stack) {
        this.stack = stack;
    }

    public void m_6654_() {
    }

    /** A slot that takes no items in gives only its whole stack. */
    public ItemStack m_150647_(int count, int decrement, Player player) {
        // Unlike the game, skips the pickup permission check and does not cap count at decrement.
        if (decrement < stack.m_41613_() && !m_5857_(stack)) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = stack.m_41777_();
        taken.m_41764_(count);
        stack.m_41764_(stack.m_41613_() - count);
        m_142406_(player, taken);
        return taken;
    }

    public void m_142406_(Player player, ItemStack stack) {
    }
}
