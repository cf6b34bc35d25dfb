/*
 * Decides on each player respawn whether to clear the DAMAGE_DEALT total. A respawn flagged as
 * end-conquered keeps it, and any other respawn clears it when the RESET option is on. POINTS,
 * RAMPUP and RAMP_UP_DMG are never touched here.
 */
package net.telravio.skilltreemkp.procedures;

import javax.annotation.Nullable;

import net.telravio.skilltreemkp.configuration.ConfigConfiguration;
import net.telravio.skilltreemkp.init.SkilltreemkpModAttributes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ResetProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		// The event's end-conquered flag selects the branch in execute.
		execute(event, event.getEntity(), event.isEndConquered());
	}

	public static void execute(Entity entity, boolean endconquered) {
		execute(null, entity, endconquered);
	}

	private static void execute(@Nullable Event event, Entity entity, boolean endconquered) {
		if (entity == null)
			return;
		// As the debug message states, this branch covers a respawn through the end portal, and
		// the total is kept.
		if (endconquered) {
			if (ConfigConfiguration.DEBUG.get()) {
				if (entity instanceof Player && !entity.m_9236_().m_5776_())
					((Player) entity).m_5661_(Component.m_237113_("Respawn was triggered by entering the end portal, DamageDealt was not reset"), false);
			}
		} else {
			if (ConfigConfiguration.RESET.get()) {
				// Set to 0 only if the player has the attribute; progress toward the next RAMPUP
				// threshold is lost, while points already earned remain.
				if (entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21204_().m_22171_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()))
					_livEnt0.m_21051_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()).m_22100_(0);
				if (ConfigConfiguration.DEBUG.get()) {
					if (entity instanceof Player && !entity.m_9236_().m_5776_())
						((Player) entity).m_5661_(Component.m_237113_("Player respawned naturally, DamageDealt was reset"), false);
				}
			}
		}
	}
}
