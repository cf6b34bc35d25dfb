// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.world.phys;

/** A position; only passed on here, so it holds nothing. */
public class Vec3 {
}
