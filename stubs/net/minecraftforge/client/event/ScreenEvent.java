// Stand-in for this Forge 1.20.1 class.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
    private final Screen screen;
    private final int button;
    private boolean canceled;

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

    /**
     * Any subclass can be cancelled here, unlike Forge, which throws for events not marked
     * cancelable.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return canceled;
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
