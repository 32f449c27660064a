// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    /** A PICKUP click: button 0 picks a whole stack up, button 1 puts one carried item down. */
    public void m_171799_(int containerId, int slotId, int button, ClickType clickType, Player player) {
        // Ignores clickType and sends no packet; the game applies the menu's full click rules,
        // which also swap or merge stacks.
        AbstractContainerMenu menu = player.f_36096_;
        if (menu.f_38840_ != containerId) {
            return;
        }
        Slot slot = menu.m_38853_(slotId);
        ItemStack carried = menu.m_142621_();
        ItemStack inSlot = slot.m_7993_();
        if (button == 0 && carried.m_41619_()) {
            menu.m_142503_(inSlot);
            slot.m_5852_(ItemStack.f_41583_);
        } else if (button == 1 && !carried.m_41619_() && (inSlot.m_41619_() || ItemStack.m_150942_(inSlot, carried))) {
            ItemStack placed = carried.m_41777_();
            placed.m_41764_(inSlot.m_41613_() + 1);
            slot.m_5852_(placed);
            carried.m_41764_(carried.m_41613_() - 1);
        }
    }
}
