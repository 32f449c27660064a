// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;

    public AbstractContainerMenu(int containerId) {
        this.f_38840_ = containerId;
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack carried) {
        this.carried = carried;
    }

    public Slot m_38853_(int slotId) {
        return f_38839_.get(slotId);
    }

    /**
     * Sends nothing; the game sends changed slots to clients.
     */
    public void m_38946_() {
    }
}
