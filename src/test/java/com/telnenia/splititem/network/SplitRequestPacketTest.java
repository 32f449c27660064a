/*
 * Checks the server side of the split. Loading the mod registers the request on its channel.
 * Receiving a SplitRequestPacket from a player moves items between the carried stack and slot 0 of
 * container 7. send() builds a fresh player and menu for each request, delivers the packet and
 * describes both stacks afterwards, because receive reports true even when the request is refused.
 */
package com.telnenia.splititem.network;

import static example.ExampleHost.menu;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telnenia.splititem.SplitItemMod;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SplitRequestPacketTest {
    private static final ItemStack EMPTY = ItemStack.f_41583_;
    /**
     * What sendToFiveAndThree leaves when a request is refused: the 3 carried pearls and the 5 in
     * the slot.
     */
    private static final String UNCHANGED = "3 Ender Pearl in hand, 5 Ender Pearl in the slot";

    @BeforeAll
    static void load() throws Exception {
        MinecraftForge.load(SplitItemMod.class);
    }

    @Test
    void loadingTheModRegistersTheSplitRequestOnItsChannel() {
        assertEquals("splititem:main, protocol 1, messages [SplitRequestPacket]", SplitItemNetwork.CHANNEL.toString());
    }

    private static ItemStack pearls(int count) {
        return new ItemStack("Ender Pearl", count, 16);
    }

    private static SplitRequestPacket slotToHand(int amount) {
        // Container 7, slot 0 and both flags true, the form that pools the slot with the carried
        // stack.
        return new SplitRequestPacket(7, 0, amount, true, true);
    }

    /** Sends the packet on the mod's channel from a player whose menu 7 has the one slot. */
    private static String send(SplitRequestPacket packet, Slot slot, ItemStack inSlot, ItemStack carried) {
        ServerPlayer player = new ServerPlayer();
        player.f_36096_ = menu(7, slot, inSlot, carried);
        assertTrue(SplitItemNetwork.CHANNEL.receive(packet, player));
        return player.f_36096_.m_142621_() + " in hand, " + slot.m_7993_() + " in the slot";
    }

    private static String sendToFiveAndThree(SplitRequestPacket packet, Slot slot) {
        return send(packet, slot, pearls(5), pearls(3));
    }

    @Test
    void splitFromTheSlotPoolsItWithTheCarriedStack() {
        // The 5 in the slot and the 3 carried make 8; 6 go to the hand and 2 stay in the slot.
        assertEquals("6 Ender Pearl in hand, 2 Ender Pearl in the slot", sendToFiveAndThree(slotToHand(6), new Slot()));
    }

    @Test
    void splitFromTheCarriedStackMayEmptyTheHand() {
        // All 8 carried pearls go to the slot and the hand ends empty; then 1 of the 4 in the slot
        // goes to an empty hand, leaving 3.
        assertEquals("empty in hand, 8 Ender Pearl in the slot", send(new SplitRequestPacket(7, 0, 8, false, false), new Slot(), EMPTY, pearls(8)));
        assertEquals("1 Ender Pearl in hand, 3 Ender Pearl in the slot", send(new SplitRequestPacket(7, 0, 1, true, false), new Slot(), pearls(4), EMPTY));
    }

    @Test
    void anOutputSlotIsOnlyTakenWholeAndRefillsOnTake() {
        Slot output = new Slot() {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                m_5852_(pearls(4));
            }
        };
        // Asking for 2 of its 4 moves nothing, since only the whole stack can leave this slot;
        // with 2 carried, asking for 6 takes all 4, and the slot refills.
        assertEquals("empty in hand, 4 Ender Pearl in the slot", send(slotToHand(2), output, pearls(4), EMPTY));
        assertEquals("6 Ender Pearl in hand, 4 Ender Pearl in the slot", send(new SplitRequestPacket(7, 0, 6, true, false), output, pearls(4), pearls(2)));
    }

    @Test
    void refusedRequestsLeaveBothStacksAsTheyWere() {
        // A request with no player is still handled, and no error is thrown.
        assertTrue(SplitItemNetwork.CHANNEL.receive(slotToHand(6), null));
        // A wrong container id, then the slots 1 and -1, which the menu does not have.
        assertEquals(UNCHANGED, sendToFiveAndThree(new SplitRequestPacket(8, 0, 6, true, true), new Slot()));
        assertEquals(UNCHANGED, sendToFiveAndThree(new SplitRequestPacket(7, 1, 6, true, true), new Slot()));
        assertEquals(UNCHANGED, sendToFiveAndThree(new SplitRequestPacket(7, -1, 6, true, true), new Slot()));
        assertEquals("3 Ender Pearl in hand, empty in the slot", send(slotToHand(1), new Slot(), EMPTY, pearls(3)));
        assertEquals("3 Ender Pearl in hand, 5 Stone in the slot", send(slotToHand(6), new Slot(), new ItemStack("Stone", 5, 64), pearls(3)));
        assertEquals("empty in hand, 1 Ender Pearl in the slot", send(slotToHand(1), new Slot(), pearls(1), EMPTY));
        // The 20 pooled pearls would split as 17 and 3, or as 2 and 18, which puts more than 16 in
        // one place either way.
        assertEquals("10 Ender Pearl in hand, 10 Ender Pearl in the slot", send(slotToHand(17), new Slot(), pearls(10), pearls(10)));
        assertEquals("10 Ender Pearl in hand, 10 Ender Pearl in the slot", send(slotToHand(2), new Slot(), pearls(10), pearls(10)));
        // A slot that accepts no items, and then one that refuses pickup, leave both stacks as
        // they were.
        assertEquals(UNCHANGED, sendToFiveAndThree(slotToHand(1), new Slot() {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        }));
        assertEquals(UNCHANGED, sendToFiveAndThree(slotToHand(6), new Slot() {
            @Override
            public boolean m_8010_(Player player) {
                return false;
            }
        }));
    }
}
