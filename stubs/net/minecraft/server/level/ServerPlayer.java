// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.server.level;

import java.util.Collection;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	private final PlayerAdvancements advancements;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, Collection<Attribute> attributes, PlayerAdvancements advancements) {
		super(level, name, attributes);
		this.f_8924_ = server;
		this.advancements = advancements;
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}
}
