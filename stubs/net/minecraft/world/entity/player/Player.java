// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.world.entity.player;

import java.util.Collection;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final String name;

	public Player(Level level, String name, Collection<Attribute> attributes) {
		super(EntityType.f_20532_, level, attributes);
		this.name = name;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	/** Prints the message as the chat (or action bar) line that this player sees. */
	public void m_5661_(Component message, boolean actionBar) {
		m_20194_().log("[" + name + (actionBar ? " action bar] " : " chat] ") + message.getString());
	}
}
