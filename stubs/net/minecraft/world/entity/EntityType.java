// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
	/** Host side: every kind here, each a living one with its vanilla health. */
	public static final List<EntityType<?>> TYPES = new ArrayList<>();
	public static final EntityType<Player> f_20532_ = new EntityType<>("player", 20);

	static {
		new EntityType<LivingEntity>("zombie", 20);
		new EntityType<LivingEntity>("skeleton", 20);
		new EntityType<LivingEntity>("creeper", 20);
		new EntityType<LivingEntity>("spider", 16);
		new EntityType<LivingEntity>("enderman", 40);
		new EntityType<LivingEntity>("pig", 10);
		new EntityType<LivingEntity>("cow", 10);
		new EntityType<LivingEntity>("sheep", 8);
		new EntityType<LivingEntity>("chicken", 4);
	}

	public final ResourceLocation id;
	public final float health;

	private EntityType(String name, float health) {
		this.id = new ResourceLocation(name);
		this.health = health;
		TYPES.add(this);
	}
}
