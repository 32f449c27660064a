/*
 * Carries a client request to divide one stack between the cursor and a container slot, and
 * carries it out on the server. handle checks the open menu and the slot index, then passes the
 * work to splitFromSlot or splitFromCarried depending on sourceIsSlot. Both split methods pool the
 * two counts and work out the hand and slot shares. They drop the request if any slot or stack
 * limit fails, and only then write the new cursor and slot stacks.
 */
package com.telnenia.splititem.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public record SplitRequestPacket(int containerId, int slotId, int amount, boolean targetHand, boolean sourceIsSlot) {
    public static void encode(SplitRequestPacket packet, FriendlyByteBuf buf) {
        // The packet is written as three ints and then two booleans, and decode reads them back in
        // this exact order, so any reordering must be made on both sides.
        buf.m_130130_(packet.containerId);
        buf.m_130130_(packet.slotId);
        buf.m_130130_(packet.amount);
        buf.writeBoolean(packet.targetHand);
        buf.writeBoolean(packet.sourceIsSlot);
    }

    public static SplitRequestPacket decode(FriendlyByteBuf buf) {
        return new SplitRequestPacket(
                buf.m_130242_(),
                buf.m_130242_(),
                buf.m_130242_(),
                buf.readBoolean(),
                buf.readBoolean()
        );
    }

    public static void handle(SplitRequestPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work is queued rather than run on the network thread, and every check below runs
        // inside it, so the checks see the same menu state that the split then changes.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                return;
            }

            AbstractContainerMenu menu = player.f_36096_;
            // A request whose containerId no longer matches menu.f_38840_ is dropped, so a stale
            // click cannot act on a different menu.
            if (menu == null || menu.f_38840_ != packet.containerId) {
                return;
            }

            // slotId comes from the client, so it is bounds-checked against menu.f_38839_ before
            // m_38853_ indexes it.
            if (packet.slotId < 0 || packet.slotId >= menu.f_38839_.size()) {
                return;
            }

            Slot slot = menu.m_38853_(packet.slotId);
            if (packet.sourceIsSlot) {
                splitFromSlot(player, menu, slot, packet.amount, packet.targetHand);
            } else {
                splitFromCarried(player, menu, slot, packet.amount, packet.targetHand);
            }
        });
        context.setPacketHandled(true);
    }

    private static void splitFromSlot(
            ServerPlayer player,
            AbstractContainerMenu menu,
            Slot slot,
            int amount,
            boolean targetHand
    ) {
        if (!slot.m_6657_()) {
            return;
        }

        ItemStack slotStack = slot.m_7993_();
        ItemStack carried = menu.m_142621_();

        if (!carried.m_41619_() && !ItemStack.m_150942_(slotStack, carried)) {
            return;
        }

        // Counts from the slot and the cursor are pooled, and with a total of 0 or 1 there is
        // nothing to divide.
        int total = slotStack.m_41613_() + carried.m_41613_();
        if (total <= 1) {
            return;
        }

        // Example: slot 10, cursor empty, amount 3. With targetHand the cursor gets 3 and the slot
        // 7; without it the cursor gets 7 and the slot 3. Any amount above 10 clamps to 10.
        int clampedAmount = clamp(amount, 1, total);
        int toHand = targetHand ? clampedAmount : total - clampedAmount;
        int toSlot = total - toHand;
        if (toHand > slotStack.m_41741_() || toSlot > slot.m_5866_(slotStack)) {
            return;
        }

        // Growing the slot must pass m_5857_ and shrinking it must pass m_8010_ for this player,
        // so each check applies only in the direction the split actually moves items.
        if (toSlot > slotStack.m_41613_() && !slot.m_5857_(slotStack)) {
            return;
        }

        if (toSlot < slotStack.m_41613_() && !slot.m_8010_(player)) {
            return;
        }

        ItemStack newHand = copyWithCount(slotStack, toHand);
        ItemStack newSlot = toSlot > 0 ? copyWithCount(slotStack, toSlot) : ItemStack.f_41583_;

        // Items leaving the slot go through its take path, so an output slot refuses a partial take
        // and uses up its ingredients on a whole one.
        int taken = slotStack.m_41613_() - toSlot;
        // Example: slot 10 and toSlot 7 give taken 3, which goes through the take path. When the
        // slot only grows, taken is zero or negative and the new stack is set directly.
        if (taken <= 0) {
            slot.m_5852_(newSlot);
        } else if (slot.m_150647_(taken, taken, player).m_41619_()) {
            return;
        }
        // The cursor is written only after the slot step succeeds, so a refused take leaves both
        // stacks untouched.
        menu.m_142503_(newHand);
        slot.m_6654_();
        menu.m_38946_();
    }

    private static void splitFromCarried(
            ServerPlayer player,
            AbstractContainerMenu menu,
            Slot slot,
            int amount,
            boolean targetHand
    ) {
        ItemStack carried = menu.m_142621_();
        ItemStack slotStack = slot.m_7993_();

        if (carried.m_41619_() && slotStack.m_41619_()) {
            return;
        }

        // When one side is empty, the other stack is the template for both results; when both are
        // filled they must pass m_150942_.
        ItemStack reference = !carried.m_41619_() ? carried : slotStack;
        if (!carried.m_41619_() && !slotStack.m_41619_() && !ItemStack.m_150942_(carried, slotStack)) {
            return;
        }

        // Example: cursor 5, slot empty, amount 2 with targetHand. The cursor gets 2 and the slot
        // 3, and taken is -3, so the slot is set directly.
        int total = carried.m_41613_() + slotStack.m_41613_();
        if (total <= 1) {
            return;
        }

        int clampedAmount = clamp(amount, 1, total);
        int toHand = targetHand ? clampedAmount : total - clampedAmount;
        int toSlot = total - toHand;

        if (toSlot > 0 && !slot.m_5857_(reference)) {
            return;
        }

        if (toHand > reference.m_41741_() || toSlot > slot.m_5866_(reference)) {
            return;
        }

        if (toSlot < slotStack.m_41613_() && !slot.m_8010_(player)) {
            return;
        }

        // A zero share becomes ItemStack.f_41583_ instead of a zero-count copy.
        ItemStack newHand = toHand > 0 ? copyWithCount(reference, toHand) : ItemStack.f_41583_;
        ItemStack newSlot = toSlot > 0 ? copyWithCount(reference, toSlot) : ItemStack.f_41583_;

        int taken = slotStack.m_41613_() - toSlot;
        if (taken <= 0) {
            slot.m_5852_(newSlot);
        } else if (slot.m_150647_(taken, taken, player).m_41619_()) {
            return;
        }
        menu.m_142503_(newHand);
        slot.m_6654_();
        menu.m_38946_();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Both split methods build their new stacks from a template here, changing only the count on
     * the result of m_41777_.
     */
    private static ItemStack copyWithCount(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(count);
        return copy;
    }
}
