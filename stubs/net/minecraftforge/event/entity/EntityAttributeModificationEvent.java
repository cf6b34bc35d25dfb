// Stand-in for the host, Forge 47: only the members that skilltreemkp and the stand-in server use.
package net.minecraftforge.event.entity;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the MOD bus with every living entity type and the attributes it has so far. */
public class EntityAttributeModificationEvent extends Event {
	/**
	 * A repeated attribute is listed twice; Forge keeps one.
	 */
	private final Map<EntityType<?>, List<Attribute>> attributes;

	public EntityAttributeModificationEvent(Map<EntityType<?>, List<Attribute>> attributes) {
		this.attributes = attributes;
	}

	public void add(EntityType<?> type, Attribute attribute) {
		attributes.get(type).add(attribute);
	}

	public List<EntityType<?>> getTypes() {
		return List.copyOf(attributes.keySet());
	}
}
