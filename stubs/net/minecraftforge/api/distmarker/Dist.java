// Stand-in for this Forge 1.20.1 class.
package net.minecraftforge.api.distmarker;

/**
 * Only CLIENT exists here; Forge also has DEDICATED_SERVER.
 */
public enum Dist {
    CLIENT
}
