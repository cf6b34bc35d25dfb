// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.world.entity;

import java.util.Collection;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final AttributeMap attributes;
	/** Host side: the health that a hit takes off, starting at the type's vanilla health. */
	public float health;

	public LivingEntity(EntityType<?> type, Level level, Collection<Attribute> attributes) {
		super(type, level);
		this.attributes = new AttributeMap(attributes);
		this.health = type.health;
	}

	public AttributeMap m_21204_() {
		return attributes;
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.getInstance(attribute);
	}

	public float m_21223_() {
		return health;
	}
}
