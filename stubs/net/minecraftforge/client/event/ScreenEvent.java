// Stand-in for this Forge 1.20.1 class.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

/** A mouse press or release on a screen, posted before the screen gets it; cancelled, the screen never sees it. */
public class ScreenEvent extends Event {
    private final Screen screen;
    private final int button;

    private ScreenEvent(Screen screen, int button) {
        this.screen = screen;
        this.button = button;
    }

    public Screen getScreen() {
        return screen;
    }

    public int getButton() {
        return button;
    }

    public static class MouseButtonPressed {
        public static class Pre extends ScreenEvent {
            public Pre(Screen screen, int button) {
                super(screen, button);
            }
        }
    }

    public static class MouseButtonReleased {
        public static class Pre extends ScreenEvent {
            public Pre(Screen screen, int button) {
                super(screen, button);
            }
        }
    }
}
