// Stand-in for this Minecraft 1.20.1 class.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
    public AbstractContainerMenu f_36096_;
}
