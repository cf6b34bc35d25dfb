/*
 * On player login, checks a progress flag on the player's "skilltreemkp:transfem" advancement and,
 * while it is unset, awards that advancement's remaining criteria and resets the RAMPUP,
 * RAMP_UP_DMG and POINTS attributes from config values. The public execute overload lets other
 * code run the same logic without an event.
 */
package net.telravio.skilltreemkp.procedures;

import javax.annotation.Nullable;

import net.telravio.skilltreemkp.configuration.ConfigConfiguration;
import net.telravio.skilltreemkp.init.SkilltreemkpModAttributes;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TransmascProcedure {
	/**
	 * Fires on the server's player-login event, so the reset is attempted on every login.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The whole block runs only while the progress flag is false; once the criteria loop has
		// set it, later logins skip it. Entities that are not server players also enter the block,
		// but only the advancement step is limited to server players.
		if (!(entity instanceof ServerPlayer _plr
				&& _plr.m_9236_() instanceof ServerLevel
				&& _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("skilltreemkp:transfem")))
						.m_8193_())) {
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("skilltreemkp:transfem"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					// Passes each criterion still listed for the advancement to the player's
					// advancement tracker.
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
			// Each attribute is written only if the entity's attribute map contains it, so
			// entities without it are left alone.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.m_21204_()
					.m_22171_(SkilltreemkpModAttributes.RAMPUP.get()))
				_livingEntity.m_21051_(SkilltreemkpModAttributes.RAMPUP.get())
						.m_22100_(ConfigConfiguration.RAMPUPMIN.get());
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.m_21204_()
					.m_22171_(SkilltreemkpModAttributes.RAMP_UP_DMG.get()))
				_livingEntity.m_21051_(SkilltreemkpModAttributes.RAMP_UP_DMG.get())
						.m_22100_(ConfigConfiguration.RAMPUPDMG.get());
			// A configured value of 0 leaves the POINTS attribute unchanged.
			if (ConfigConfiguration.DEFAULTPOINTS.get() != 0) {
				if (entity instanceof LivingEntity _livingEntity && _livingEntity.m_21204_()
						.m_22171_(SkilltreemkpModAttributes.POINTS.get()))
					_livingEntity.m_21051_(SkilltreemkpModAttributes.POINTS.get())
							.m_22100_(ConfigConfiguration.DEFAULTPOINTS.get());
			}
			// Debug chat is sent only on a non-client level, and the points line is still sent
			// when the configured value is 0.
			if (ConfigConfiguration.DEBUG.get()) {
				if ((entity instanceof Player _player && !_player.m_9236_().m_5776_()))
					_player.m_5661_(Component.m_237113_("added hidden advancement \"Transfem\" to player"), (false));
				if ((entity instanceof Player _player && !_player.m_9236_().m_5776_()))
					_player.m_5661_(
							Component.m_237113_("set attribute \"Rampup\" to " + ConfigConfiguration.RAMPUPMIN.get()),
							(false));
				if ((entity instanceof Player _player && !_player.m_9236_().m_5776_()))
					_player.m_5661_(
							Component.m_237113_("set attribute \"Rampupdmg\" to " + ConfigConfiguration.RAMPUPDMG.get()),
							(false));
				if ((entity instanceof Player _player && !_player.m_9236_().m_5776_()))
					_player.m_5661_(Component
							.m_237113_("set attribute \"points\" to " + ConfigConfiguration.DEFAULTPOINTS.get()),
							(false));
			}
		}
	}
}
