/*
 * Carries one split request from the mouse handler to the split screen.
 */
package com.telnenia.splititem.client;

import net.minecraft.world.item.ItemStack;

public record SplitActionContext(int slotId, int totalCount, boolean sourceIsSlot, ItemStack displayStack) {
    public SplitActionContext {
        displayStack = displayStack.m_41777_();
    }
}
