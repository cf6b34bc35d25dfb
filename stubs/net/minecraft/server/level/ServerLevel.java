// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	/** Host side: the entities in this level. */
	public final List<Entity> entities = new ArrayList<>();

	public ServerLevel(MinecraftServer server) {
		super(false, server);
	}
}
