// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
	private final boolean isClientSide;
	private final MinecraftServer server;

	protected Level(boolean isClientSide, MinecraftServer server) {
		this.isClientSide = isClientSide;
		this.server = server;
	}

	public boolean m_5776_() {
		return isClientSide;
	}

	public MinecraftServer m_7654_() {
		return server;
	}
}
