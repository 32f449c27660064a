/*
 * Watches container screens for a right-button press that passes the Screen.m_96638_ check over a
 * slot, records a pending split on the press, and opens SplitItemScreen on the matching release.
 * Press and release share pendingParent and pendingContext, so a press must be followed by a
 * release on the same screen, and a release on any other screen drops the pending state. The split
 * screen raises suppressContainerMouseUntilMs as it closes, and until that time passes both
 * handlers cancel every mouse press and release on container screens.
 */
package com.telnenia.splititem.client;

import com.telnenia.splititem.SplitItemMod;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = SplitItemMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SplitItemClientEvents {
    /**
     * Set together on press and cleared together on release, so both are null whenever no split is
     * pending.
     */
    private static AbstractContainerScreen<?> pendingParent;
    private static SplitActionContext pendingContext;
    /**
     * Deadline in Util.m_137550_ time before which container mouse events are swallowed; it only
     * ever moves later.
     */
    private static long suppressContainerMouseUntilMs;

    private SplitItemClientEvents() {}

    @SubscribeEvent
    public static void onMousePressed(ScreenEvent.MouseButtonPressed.Pre event) {
        if (isMouseSuppressed(event.getScreen())) {
            event.setCanceled(true);
            return;
        }

        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_RIGHT || !Screen.m_96638_()) {
            return;
        }
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> containerScreen)) {
            return;
        }

        Slot slot = containerScreen.getSlotUnderMouse();
        if (slot == null) {
            return;
        }

        AbstractContainerMenu menu = containerScreen.m_6262_();
        // The menu slot list index is what the click calls in SplitItemScreen take as the slot id,
        // so a slot missing from that list is ignored.
        int menuSlotId = menu.f_38839_.indexOf(slot);
        if (menuSlotId < 0) {
            return;
        }

        ItemStack carried = menu.m_142621_();
        SplitActionContext context = null;

        // Two cases qualify: the slot side (slot.m_6657_ true, carried m_41619_) with a count of
        // at least 2, or the carried side (carried not m_41619_, count above 1, slot.m_6657_
        // false); anything else leaves context null and the click passes through.
        if (slot.m_6657_() && carried.m_41619_()) {
            int total = slot.m_7993_().m_41613_();
            if (total <= 1) {
                return;
            }
            context = new SplitActionContext(menuSlotId, total, true, slot.m_7993_());
        } else if (!carried.m_41619_() && carried.m_41613_() > 1 && !slot.m_6657_()) {
            context = new SplitActionContext(menuSlotId, carried.m_41613_(), false, carried);
        }

        if (context == null) {
            return;
        }

        // The split screen is opened on release so the release doesn't reach the container.
        event.setCanceled(true);
        pendingParent = containerScreen;
        pendingContext = context;
    }

    @SubscribeEvent
    public static void onMouseReleased(ScreenEvent.MouseButtonReleased.Pre event) {
        if (isMouseSuppressed(event.getScreen())) {
            event.setCanceled(true);
            return;
        }

        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
            return;
        }
        if (pendingParent == null || pendingContext == null) {
            return;
        }
        // A release over a different screen abandons the pending split instead of keeping it for a
        // later release.
        if (event.getScreen() != pendingParent) {
            pendingParent = null;
            pendingContext = null;
            return;
        }

        // Cancelling the release as well keeps the container from seeing either half of the click.
        event.setCanceled(true);
        Minecraft.m_91087_().m_91152_(new SplitItemScreen(pendingParent, pendingContext));

        pendingParent = null;
        pendingContext = null;
    }

    /**
     * Only extends the deadline: with the clock at 1000, calling with 250 and then 100 leaves it
     * at 1250, and a negative duration counts as zero.
     */
    public static void suppressContainerMouseFor(long millis) {
        suppressContainerMouseUntilMs = Math.max(
            suppressContainerMouseUntilMs,
            Util.m_137550_() + Math.max(0L, millis)
        );
    }

    private static boolean isMouseSuppressed(Screen screen) {
        // Only container screens are affected, so the split screen itself still receives clicks
        // while suppression runs.
        return screen instanceof AbstractContainerScreen<?> && Util.m_137550_() < suppressContainerMouseUntilMs;
    }

}
