/*
 * Gives each living mob that joins a level the multiplier listed for its type in the
 * MobMultipliers config, by setting the base value of its MULTIPLIER attribute. A mob type that is
 * not listed keeps the attribute's default.
 */
package net.telravio.skilltreemkp.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.telravio.skilltreemkp.configuration.ConfigConfiguration;
import net.telravio.skilltreemkp.init.SkilltreemkpModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sets a joining mob's multiplier from the MobMultipliers config list.
 */
@Mod.EventBusSubscriber
public class MobMultiplierProcedure {
	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The list holds a registry name, then the multiplier for that mob.
		List<? extends String> multipliers = ConfigConfiguration.MOBMULTIPLIERS.get();
		// Stepping by two while index + 1 < size skips a last name that has no number after it:
		// with five entries, only the pairs at 0 and 2 are checked.
		for (int index = 0; index + 1 < multipliers.size(); index += 2) {
			// The match is against the full "namespace:path" text, so entries need the namespace,
			// as in "minecraft:zombie". When a type is listed twice the later pair wins, since the
			// loop does not stop at a match.
			if (multipliers.get(index).equals(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString())) {
				if (entity instanceof LivingEntity _livingEntity && _livingEntity.m_21204_().m_22171_(SkilltreemkpModAttributes.MULTIPLIER.get()))
					_livingEntity.m_21051_(SkilltreemkpModAttributes.MULTIPLIER.get()).m_22100_(Double.parseDouble(multipliers.get(index + 1)));
			}
		}
	}
}
