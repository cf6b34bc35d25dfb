/*
 * Credits a qualifying player's attacks to a running damage total and turns that total into skill
 * points. Each hurt event reaches the private execute, which reads the attacker's and target's
 * attributes. It adds the capped, multiplied damage to DAMAGE_DEALT. Once the total reaches the
 * RAMPUP threshold, whole multiples of it move into POINTS, and the config may raise RAMPUP and
 * RAMP_UP_DMG. Whole points are then granted through the skilltree command, and only the fraction
 * stays in POINTS. All state lives in the attacker's attributes, read back after each write, so
 * the steps must keep this order; missing attributes read as 0.
 */
package net.telravio.skilltreemkp.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.telravio.skilltreemkp.configuration.ConfigConfiguration;
import net.telravio.skilltreemkp.init.SkilltreemkpModAttributes;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the static handler on the Forge event bus, so onEntityAttacked receives
 * hurt events without manual registration.
 */
@Mod.EventBusSubscriber
public class DamageProcedure {
	/**
	 * Passes the hurt amount and the entity taken from the damage source; when that entity is
	 * null, execute returns without doing anything.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	/**
	 * Entry point for callers that have no event; forwards with a null event.
	 */
	public static void execute(Entity entity, Entity sourceentity, double amount) {
		execute(null, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity, double amount) {
		if (entity == null || sourceentity == null)
			return;
		// All locals keep these defaults when the attacker fails the check below, and nothing else
		// runs in that case.
		boolean debug = false;
		double roundedhealth = 0;
		double roundedamount = 0;
		double roundeddamagedealt = 0;
		double rampupdmg = 0;
		// Damage is only tracked for server players who have the skilltreemkp:transfem advancement
		if (sourceentity instanceof ServerPlayer _plr0 && _plr0.m_9236_() instanceof ServerLevel
				&& _plr0.m_8960_().m_135996_(_plr0.f_8924_.m_129889_().m_136041_(new ResourceLocation("skilltreemkp:transfem"))).m_8193_()) {
			// Read once per call; it gates all debug chat messages below, which go only to a
			// Player attacker.
			debug = ConfigConfiguration.DEBUG.get();
			// Captured before any attribute changes, so RAMPUP growth later in this call uses the
			// RAMP_UP_DMG value from before this call's RAMP_UP_DMG increase.
			rampupdmg = ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMP_UP_DMG.get()) ? ((LivingEntity) sourceentity)
					.m_21051_(SkilltreemkpModAttributes.RAMP_UP_DMG.get()).m_22115_() : 0 : 0);
			// Target health is rounded to two decimals by multiplying by 100, rounding and
			// dividing, e.g. 13.337 becomes 13.34; a non-living target gives -1.
			roundedhealth = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).m_21223_() : -1) * 100;
			roundedhealth = Math.round(roundedhealth);
			roundedhealth = roundedhealth / 100;
			// Same two-decimal rounding for the hit amount, e.g. 7.456 becomes 7.46.
			roundedamount = amount * 100;
			roundedamount = Math.round(roundedamount);
			roundedamount = roundedamount / 100;
			// Credit is the smaller of rounded amount and rounded health, times the target's
			// MULTIPLIER, so damage beyond the remaining health does not count. It is added to the
			// attacker's current DAMAGE_DEALT and the sum is rounded to two decimals. Example:
			// amount 7.46, health 5.0, multiplier 1.5 and old total 2.25 give 2.25 + 7.5 = 9.75. A
			// target without MULTIPLIER, or a non-living one, adds 0.
			roundeddamagedealt = (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()) ? ((LivingEntity) sourceentity)
					.m_21051_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()).m_22115_() : 0 : 0) + (roundedamount <= roundedhealth ? roundedamount : roundedhealth)
					* ((entity instanceof LivingEntity) ? ((LivingEntity) entity).m_21204_().m_22171_(SkilltreemkpModAttributes.MULTIPLIER.get()) ? ((LivingEntity) entity)
							.m_21051_(SkilltreemkpModAttributes.MULTIPLIER.get())
							.m_22115_() : 0 : 0)) * 100;
			roundeddamagedealt = Math.round(roundeddamagedealt);
			roundeddamagedealt = roundeddamagedealt / 100;
			// Stored only if the attacker has the attribute; every later read of DAMAGE_DEALT in
			// this call sees the new total.
			if (sourceentity instanceof LivingEntity _livEnt2 && _livEnt2.m_21204_().m_22171_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()))
				_livEnt2.m_21051_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()).m_22100_(roundeddamagedealt);
			// The first message recomputes the credited amount from the rounded values and shows
			// the updated total.
			if (debug) {
				if (sourceentity instanceof Player && !sourceentity.m_9236_().m_5776_())
					((Player) sourceentity).m_5661_(Component.m_237113_(
							"added " + (roundedamount <= roundedhealth ? roundedamount : roundedhealth)
									* ((entity instanceof LivingEntity) ? ((LivingEntity) entity).m_21204_().m_22171_(SkilltreemkpModAttributes.MULTIPLIER.get())
											? ((LivingEntity) entity).m_21051_(SkilltreemkpModAttributes.MULTIPLIER.get()).m_22115_()
											: 0
											: 0)
									+ " to attribute \"DamageDealt\", value is now "
									+ ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.DAMAGE_DEALT.get())
											? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()).m_22115_()
											: 0
											: 0)),
							false);
				// Shows the raw and rounded amount and health side by side, with -1 for a
				// non-living target.
				if (sourceentity instanceof Player && !sourceentity.m_9236_().m_5776_())
					((Player) sourceentity)
							.m_5661_(Component.m_237113_("real damage dealt: " + amount + "\n" + "rounded damage dealt: " + roundedamount + "\nreal mob health: "
									+ ((entity instanceof LivingEntity) ? ((LivingEntity) entity).m_21223_() : -1) + "\n" + "rounded mob health: " + roundedhealth + "\n"),
									false);
			}
			// Conversion runs only once the total reaches the attacker's current RAMPUP value.
			if (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()) ? ((LivingEntity) sourceentity)
					.m_21051_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()).m_22115_() : 0 : 0) >= ((sourceentity instanceof LivingEntity)
							? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get()) ? ((LivingEntity) sourceentity)
									.m_21051_(SkilltreemkpModAttributes.RAMPUP.get()).m_22115_()
									: 0
							: 0)) {
				// POINTS grows by floor(DAMAGE_DEALT / RAMPUP) times the configured POINTS factor,
				// e.g. total 9.75 with RAMPUP 4 gives floor(2.4375) = 2, so 2 times the factor.
				// This must run before DAMAGE_DEALT is reduced below, because both steps use the
				// same quotient.
				if (sourceentity instanceof LivingEntity _livEnt14 && _livEnt14.m_21204_().m_22171_(SkilltreemkpModAttributes.POINTS.get()))
					_livEnt14.m_21051_(SkilltreemkpModAttributes.POINTS.get())
							.m_22100_(((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.POINTS.get())
									? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.POINTS.get()).m_22115_()
									: 0
									: 0)
									+ Math.floor((((sourceentity instanceof LivingEntity)
											? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.DAMAGE_DEALT.get())
													? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()).m_22115_()
													: 0
											: 0)
											/ ((sourceentity instanceof LivingEntity)
													? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get())
															? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMPUP.get()).m_22115_()
															: 0
													: 0)))
											* ConfigConfiguration.POINTS.get());
				// Logged after the update, so "value is now" shows the new POINTS.
				if (debug && sourceentity instanceof Player && !sourceentity.m_9236_().m_5776_())
					((Player) sourceentity).m_5661_(Component
							.m_237113_("added " + Math.floor(
									(((sourceentity instanceof LivingEntity)
											? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.DAMAGE_DEALT.get())
													? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()).m_22115_()
													: 0
											: 0)
											/ ((sourceentity instanceof LivingEntity)
													? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get())
															? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMPUP.get()).m_22115_()
															: 0
													: 0)))
											* ConfigConfiguration.POINTS.get()
									+ " to attribute \"points\", value is now "
									+ ((sourceentity instanceof LivingEntity)
											? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.POINTS.get())
													? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.POINTS.get()).m_22115_()
													: 0
											: 0)),
									false);
				// Removes exactly the consumed thresholds and keeps the remainder: 9.75 - 4 × 2 =
				// 1.75 carries over to the next hit.
				if (sourceentity instanceof LivingEntity _livEnt28 && _livEnt28.m_21204_().m_22171_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()))
					_livEnt28.m_21051_(SkilltreemkpModAttributes.DAMAGE_DEALT.get())
							.m_22100_(((sourceentity instanceof LivingEntity)
									? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.DAMAGE_DEALT.get())
											? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()).m_22115_()
											: 0
									: 0)
									- ((sourceentity instanceof LivingEntity)
											? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get())
													? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMPUP.get()).m_22115_()
													: 0
											: 0)
											* Math.floor(
													(((sourceentity instanceof LivingEntity)
															? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.DAMAGE_DEALT.get())
																	? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.DAMAGE_DEALT.get()).m_22115_()
																	: 0
															: 0)
															/ ((sourceentity instanceof LivingEntity)
																	? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get())
																			? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMPUP.get()).m_22115_()
																			: 0
																	: 0))));
				// Ramp-up growth happens at most once per hit that crosses the threshold, however
				// many multiples were consumed. It stops once RAMPUP reaches RAMPUPMAX, but the
				// check uses the value before growth, so one step can overshoot the maximum.
				if (ConfigConfiguration.RAMPUP.get()) {
					if (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get()) ? ((LivingEntity) sourceentity)
							.m_21051_(SkilltreemkpModAttributes.RAMPUP.get())
							.m_22115_() : 0 : 0) < ConfigConfiguration.RAMPUPMAX.get()) {
						// RAMPUP grows by the captured rampupdmg, multiplied or added: RAMPUP 4
						// with rampupdmg 2 becomes 8 when multiplying or 6 when adding.
						if (ConfigConfiguration.RAMPUPMULT.get()) {
							if (sourceentity instanceof LivingEntity _livEnt34 && _livEnt34.m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get()))
								_livEnt34.m_21051_(SkilltreemkpModAttributes.RAMPUP.get())
										.m_22100_(((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get())
												? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMPUP.get()).m_22115_()
												: 0
												: 0) * rampupdmg);
						} else {
							if (sourceentity instanceof LivingEntity _livEnt36 && _livEnt36.m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get()))
								_livEnt36.m_21051_(SkilltreemkpModAttributes.RAMPUP.get())
										.m_22100_(((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get())
												? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMPUP.get()).m_22115_()
												: 0
												: 0) + rampupdmg);
						}
						// RAMP_UP_DMG grows by RAMPUPSQDMG, multiplied or added, e.g. 2 with 0.5
						// becomes 1 or 2.5. The new value only affects later hits, since rampupdmg
						// was already captured.
						if (ConfigConfiguration.RAMPUPSQ.get()) {
							if (sourceentity instanceof LivingEntity _livEnt40 && _livEnt40.m_21204_().m_22171_(SkilltreemkpModAttributes.RAMP_UP_DMG.get()))
								_livEnt40.m_21051_(SkilltreemkpModAttributes.RAMP_UP_DMG.get())
										.m_22100_(((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMP_UP_DMG.get())
												? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMP_UP_DMG.get()).m_22115_()
												: 0
												: 0) * ConfigConfiguration.RAMPUPSQDMG.get());
						} else {
							if (sourceentity instanceof LivingEntity _livEnt43 && _livEnt43.m_21204_().m_22171_(SkilltreemkpModAttributes.RAMP_UP_DMG.get()))
								_livEnt43.m_21051_(SkilltreemkpModAttributes.RAMP_UP_DMG.get())
										.m_22100_(((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMP_UP_DMG.get())
												? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMP_UP_DMG.get()).m_22115_()
												: 0
												: 0) + ConfigConfiguration.RAMPUPSQDMG.get());
						}
						// Both messages read the attributes after the updates above, so they show
						// the new values.
						if (debug) {
							if (sourceentity instanceof Player && !sourceentity.m_9236_().m_5776_())
								((Player) sourceentity)
										.m_5661_(Component.m_237113_(ConfigConfiguration.RAMPUPMULT.get()
												? "multiplied attribute \"rampup\" by " + rampupdmg + ", value is now "
														+ ((sourceentity instanceof LivingEntity)
																? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get())
																		? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMPUP.get()).m_22115_()
																		: 0
																: 0)
												: ("added " + rampupdmg + " to attribute \"rampup\", value is now "
														+ ((sourceentity instanceof LivingEntity)
																? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMPUP.get())
																		? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMPUP.get()).m_22115_()
																		: 0
																: 0))),
												false);
							if (sourceentity instanceof Player && !sourceentity.m_9236_().m_5776_())
								((Player) sourceentity).m_5661_(Component.m_237113_(ConfigConfiguration.RAMPUPSQ.get()
										? "multiplied attribute \"rampupdmg\" by " + ConfigConfiguration.RAMPUPSQDMG.get() + ", value is now " + ((sourceentity instanceof LivingEntity)
												? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMP_UP_DMG.get())
														? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMP_UP_DMG.get()).m_22115_()
														: 0
												: 0) + "\n"
										: ("added " + ConfigConfiguration.RAMPUPSQDMG.get() + " to attribute \"rampupdmg\", value is now " + ((sourceentity instanceof LivingEntity)
												? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.RAMP_UP_DMG.get())
														? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.RAMP_UP_DMG.get()).m_22115_()
														: 0
												: 0) + "\n")),
										false);
						}
					}
				}
			}
			// Hand out whole points through the skilltree command and keep the fractional remainder
			if (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.POINTS.get())
					? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.POINTS.get()).m_22115_()
					: 0
					: 0) >= 1) {
				// The command gets floor(POINTS) formatted without decimals, e.g. 2.6 gives
				// "skilltree points add @s 2". The source stack runs it as the attacker at their
				// position with permission level 4, and only when a server is present.
				if (!sourceentity.m_9236_().m_5776_() && sourceentity.m_20194_() != null)
					sourceentity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, sourceentity.m_20182_(), sourceentity.m_20155_(),
									sourceentity.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, sourceentity.m_7755_().getString(),
									sourceentity.m_5446_(),
									sourceentity.m_9236_().m_7654_(), sourceentity),
							("skilltree points add @s " + new DecimalFormat("##")
									.format(Math.floor(((sourceentity instanceof LivingEntity)
											? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.POINTS.get())
													? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.POINTS.get()).m_22115_()
													: 0
											: 0)))));
				// Subtracts the whole part whether or not the command ran, leaving the fraction:
				// 2.6 becomes 0.6 and builds up with later hits.
				if (sourceentity instanceof LivingEntity _livEnt59 && _livEnt59.m_21204_().m_22171_(SkilltreemkpModAttributes.POINTS.get()))
					_livEnt59.m_21051_(SkilltreemkpModAttributes.POINTS.get())
							.m_22100_(((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.POINTS.get())
									? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.POINTS.get()).m_22115_()
									: 0
									: 0)
									- Math.floor(((sourceentity instanceof LivingEntity)
											? ((LivingEntity) sourceentity).m_21204_().m_22171_(SkilltreemkpModAttributes.POINTS.get())
													? ((LivingEntity) sourceentity).m_21051_(SkilltreemkpModAttributes.POINTS.get()).m_22115_()
													: 0
											: 0)));

			}
		}
	}
}
