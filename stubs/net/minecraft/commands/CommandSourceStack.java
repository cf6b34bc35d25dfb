// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	final String textName;
	final MinecraftServer server;

	/**
	 * Unlike Minecraft, keeps only name and server.
	 */
	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, @Nullable ServerLevel level, int permission, String textName, Component displayName,
			MinecraftServer server, @Nullable Entity entity) {
		this.textName = textName;
		this.server = server;
	}
}
