// The example host: does what Minecraft and Forge do to run splititem, on the stand-in in stubs/.
package example;

import com.telnenia.splititem.SplitItemMod;
import com.telnenia.splititem.network.SplitItemNetwork;
import com.telnenia.splititem.network.SplitRequestPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

/**
 * Runs the mod once from the client side and once from the server side, printing both stacks after
 * each step; the tests also use its menu, openContainer and widget helpers.
 */
public final class ExampleHost {
    private ExampleHost() {}

    public static void main(String[] args) throws Exception {
        // Loads the mod first, so the events posted and the packet received below reach its code.
        MinecraftForge.load(SplitItemMod.class);
        System.out.println("Loaded splititem; channel " + SplitItemNetwork.CHANNEL);

        // The player holds shift and right clicks a stack of 10 in a chest, then splits 3 to the hand.
        AbstractContainerScreen<AbstractContainerMenu> chest = openContainer(new ItemStack("Cobblestone", 10, 64), ItemStack.f_41583_);
        Minecraft game = Minecraft.m_91087_();
        // Screen.m_96638_ reads this flag, and the client tests show that a right click without it
        // is left to the game.
        game.shiftDown = true;
        // The press and the release on the chest together put the split panel in game.screen.
        MinecraftForge.post(new ScreenEvent.MouseButtonPressed.Pre(chest, GLFW.GLFW_MOUSE_BUTTON_RIGHT));
        MinecraftForge.post(new ScreenEvent.MouseButtonReleased.Pre(chest, GLFW.GLFW_MOUSE_BUTTON_RIGHT));
        GuiGraphics graphics = new GuiGraphics();
        game.screen.m_88315_(graphics, 0, 0, 0.0F);
        System.out.println("The panel draws " + graphics.drawn);
        widget(game.screen, EditBox.class, "Amount").m_94144_("3");
        // Apply only queues work on the game, so the panel stays the open screen until runTasks
        // runs that work.
        widget(game.screen, Button.class, "Apply").onPress();
        game.runTasks();
        // With 10 in the slot and 3 asked for the hand, this prints 7 in the slot, 3 on the cursor
        // and the chest as the open screen.
        System.out.println("After Apply: the slot holds " + chest.hoveredSlot.m_7993_() + ", the cursor "
                + chest.m_6262_().m_142621_() + "; open screen: " + (game.screen == chest ? "the chest" : game.screen));

        // A client asks the server for the same split: 5 in a slot and 3 carried, 6 to the hand.
        ServerPlayer player = new ServerPlayer();
        player.f_36096_ = menu(2, new Slot(), new ItemStack("Cobblestone", 5, 64), new ItemStack("Cobblestone", 3, 64));
        // Container 2 and slot 0 match the menu above; the 5 in the slot and the 3 carried make 8,
        // so 6 in the hand leaves 2 in the slot.
        SplitItemNetwork.CHANNEL.receive(new SplitRequestPacket(2, 0, 6, true, true), player);
        System.out.println("After the SplitRequestPacket: the hand holds " + player.f_36096_.m_142621_()
                + ", the slot " + player.f_36096_.m_38853_(0).m_7993_());
    }

    /**
     * Builds a menu with the given id whose only slot, index 0, holds inSlot, with carried on the
     * cursor; tests pass Slot subclasses to change what the slot allows.
     */
    public static AbstractContainerMenu menu(int containerId, Slot slot, ItemStack inSlot, ItemStack carried) {
        AbstractContainerMenu menu = new AbstractContainerMenu(containerId);
        slot.m_5852_(inSlot);
        menu.f_38839_.add(slot);
        menu.m_142503_(carried);
        return menu;
    }

    /** Joins a world and opens a chest with one slot, under the mouse. */
    public static AbstractContainerScreen<AbstractContainerMenu> openContainer(ItemStack inSlot, ItemStack carried) {
        Minecraft game = Minecraft.m_91087_();
        // Each call replaces the game mode, the player and the menu, so nothing from an earlier
        // chest carries over.
        game.f_91072_ = new MultiPlayerGameMode();
        game.f_91074_ = new LocalPlayer();
        game.f_91074_.f_36096_ = menu(1, new Slot(), inSlot, carried);
        AbstractContainerScreen<AbstractContainerMenu> chest = new AbstractContainerScreen<>(game.f_91074_.f_36096_, Component.m_237113_("Chest"));
        // Nothing tracks the mouse here, so the slot under it is set directly to the menu's only
        // slot.
        chest.hoveredSlot = game.f_91074_.f_36096_.m_38853_(0);
        game.m_91152_(chest);
        return chest;
    }

    /**
     * Finds the first drawn widget of the type whose label reads text, such as "Target: Hand" or a
     * slider's current number, and throws NoSuchElementException when there is none.
     */
    public static <T extends AbstractWidget> T widget(Screen screen, Class<T> type, String text) {
        return screen.renderables.stream()
                .filter(widget -> type.isInstance(widget) && widget.getMessage().getString().equals(text))
                .map(type::cast).findFirst().orElseThrow();
    }
}
