// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
}
