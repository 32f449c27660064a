/*
 * Drives the mod's split panel through client events. A shift right click on a chest slot opens
 * the panel. Its amount box and slider stay in step and within the stack. Apply moves the chosen
 * amount to the hand or the slot once the game runs its queued tasks, and Cancel and Escape return
 * to the chest. All tests share one Minecraft instance, so each opens a fresh chest through
 * chest(), which also waits out the window in which a closed panel swallows clicks.
 */
package com.telnenia.splititem.client;

import static example.ExampleHost.openContainer;
import static example.ExampleHost.widget;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.telnenia.splititem.SplitItemMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SplitItemClientTest {
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final ItemStack EMPTY = ItemStack.f_41583_;
    /**
     * One instance for the whole game, so the screen, the shift flag and queued tasks carry over
     * from test to test.
     */
    private final Minecraft game = Minecraft.m_91087_();

    @BeforeAll
    static void load() throws Exception {
        MinecraftForge.load(SplitItemMod.class);
    }

    private static ItemStack stone(int count) {
        return new ItemStack("Stone", count, 64);
    }

    private static boolean press(Screen screen, int button) throws Exception {
        // Returns what MinecraftForge.post gives, which these tests read as whether the mod took
        // the click.
        return MinecraftForge.post(new ScreenEvent.MouseButtonPressed.Pre(screen, button));
    }

    private static boolean release(Screen screen, int button) throws Exception {
        return MinecraftForge.post(new ScreenEvent.MouseButtonReleased.Pre(screen, button));
    }

    /** Waits out the 250 ms in which an earlier panel swallows clicks, then opens a chest with shift held. */
    private AbstractContainerScreen<?> chest(ItemStack inSlot, ItemStack carried) throws Exception {
        // A little over the 250 ms window, so a panel closed by an earlier test cannot swallow
        // this test's clicks.
        Thread.sleep(260);
        game.shiftDown = true;
        return openContainer(inSlot, carried);
    }

    private Screen panel(Screen chest) throws Exception {
        // The mod must take both the press and the release of a shift right click; the panel is
        // then the open screen.
        assertTrue(press(chest, RIGHT));
        assertTrue(release(chest, RIGHT));
        return game.screen;
    }

    @Test
    void shiftRightClickOpensThePanelInTheModsEnglish() throws Exception {
        GuiGraphics graphics = new GuiGraphics();
        panel(chest(stone(10), EMPTY)).m_88315_(graphics, 0, 0, 0.0F);

        // For a stack of 10, the box and the slider both start at 5; the cancel label stays as its
        // key because only the mod's own texts are loaded.
        assertEquals(List.of("[10 Stone]", "Stone", "Split Stack", "Available: 10", "Amount",
                "[5]", "[5]", "[Target: Hand]", "[Apply]", "[gui.cancel]"), graphics.drawn);
    }

    @Test
    void clicksThatAreNoSplitAreLeftToTheGame() throws Exception {
        AbstractContainerScreen<?> chest = chest(stone(10), EMPTY);
        // The game gets the click when shift is up, when the left button is used, when the slot is
        // outside the menu, when it holds a single item, and when it is empty.
        game.shiftDown = false;
        assertFalse(press(chest, RIGHT));
        game.shiftDown = true;
        assertFalse(press(chest, LEFT));
        chest.hoveredSlot = new Slot();
        chest.hoveredSlot.m_5852_(stone(10));
        assertFalse(press(chest, RIGHT));
        assertFalse(press(chest(stone(1), EMPTY), RIGHT));
        assertFalse(press(chest(EMPTY, stone(1)), RIGHT));

        chest = chest(stone(10), EMPTY);
        assertTrue(press(chest, RIGHT));
        // Neither a release on a newly opened chest nor a late release on the first chest is
        // taken, and no panel opens.
        assertFalse(release(chest(stone(10), EMPTY), RIGHT));
        assertFalse(release(chest, RIGHT));
        assertFalse(game.screen instanceof SplitItemScreen);
    }

    @Test
    void amountStaysWithinTheStackAndSliderAndBoxFollowEachOther() throws Exception {
        Screen panel = panel(chest(stone(10), EMPTY));
        EditBox box = widget(panel, EditBox.class, "Amount");

        // Amounts clamp to 1 through 10 for a stack of 10; text that is not a number keeps the
        // last amount, but the box may be left empty.
        box.m_94144_("0");
        assertEquals("1", box.m_94155_());
        box.m_94144_("99");
        assertEquals("10", box.m_94155_());
        box.m_94144_("4");
        box.m_94144_("ab");
        assertEquals("4", box.m_94155_());
        box.m_94144_("");
        assertEquals("", box.m_94155_());
        // The slider is found by its label 4, which follows the box; moving it to the end sets the
        // box to 10.
        widget(panel, AbstractSliderButton.class, "4").setValue(1.0D);
        assertEquals("10", box.m_94155_());
    }

    private String applyThree(ItemStack inSlot, ItemStack carried, boolean targetSlot) throws Exception {
        AbstractContainerScreen<?> chest = chest(inSlot, carried);
        Screen panel = panel(chest);
        widget(panel, EditBox.class, "Amount").m_94144_("3");
        if (targetSlot) {
            // One press moves the target from the hand to the slot.
            widget(panel, CycleButton.class, "Target: Hand").onPress();
        }
        widget(panel, Button.class, "Apply").onPress();
        assertSame(panel, game.screen);
        game.runTasks();
        assertSame(chest, game.screen);
        return chest.m_6262_().m_142621_() + " on the cursor, " + chest.hoveredSlot.m_7993_() + " in the slot";
    }

    @Test
    void applyLeavesTheAmountInTheTargetFromEitherSource() throws Exception {
        // Whether the 10 Stone start in the slot or on the cursor, 3 end in the target and the
        // other 7 in the other place.
        assertEquals("3 Stone on the cursor, 7 Stone in the slot", applyThree(stone(10), EMPTY, false));
        assertEquals("7 Stone on the cursor, 3 Stone in the slot", applyThree(stone(10), EMPTY, true));
        assertEquals("3 Stone on the cursor, 7 Stone in the slot", applyThree(EMPTY, stone(10), false));
        assertEquals("7 Stone on the cursor, 3 Stone in the slot", applyThree(EMPTY, stone(10), true));
    }

    @Test
    void cancelAndEscapeGoBackWithoutAClickAndSwallowClicksFor250Ms() throws Exception {
        for (boolean escape : new boolean[] {false, true}) {
            AbstractContainerScreen<?> chest = chest(stone(10), EMPTY);
            Screen panel = panel(chest);
            if (escape) {
                panel.m_7379_();
            } else {
                widget(panel, Button.class, "gui.cancel").onPress();
            }
            // A click on the panel just after it closes is not taken.
            assertFalse(press(panel, LEFT));
            game.runTasks();

            // The close is queued as well, and it returns to the chest without clicking, so the
            // slot still holds its 10 Stone.
            assertSame(chest, game.screen);
            assertEquals("10 Stone", chest.hoveredSlot.m_7993_().toString());
            // For 250 ms after closing, the mod swallows left clicks on the chest; after the wait
            // they go to the game again.
            assertTrue(press(chest, LEFT));
            assertTrue(release(chest, LEFT));
            Thread.sleep(260);
            assertFalse(press(chest, LEFT));
        }
    }
}
