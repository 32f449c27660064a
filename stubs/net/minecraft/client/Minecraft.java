// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public MultiPlayerGameMode f_91072_;
    public LocalPlayer f_91074_;
    public Screen screen;
    public boolean shiftDown;
    private final Font font = new Font();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /**
     * Uses a fixed 427 by 240 size; the game sizes the screen from the window and calls removed on
     * the old one.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(font, 427, 240);
        }
    }

    public void m_6937_(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            task.run();
        }
    }
}
