// Stand-in for the host, Minecraft 1.20.1 with Forge 47 (not served by any registry here): a server that loads
// the mods as Forge does, then plays the actions on its command line for one player, printing after each the
// player's attribute values. Actions: join, leave, hit <mob> <damage>, hurt <damage>, die, end.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
	/** Every line this server printed. */
	public final List<String> log = new ArrayList<>();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Commands commands = new Commands();
	private final ServerLevel level = new ServerLevel(this);
	private final Map<EntityType<?>, List<Attribute>> attributes;
	public ServerPlayer player;

	public static void main(String[] args) throws Exception {
		new MinecraftServer(Path.of("run")).play(args);
	}

	public MinecraftServer(Path gameDir) throws Exception {
		attributes = ModLoader.load(gameDir);
		player = new ServerPlayer(this, level, "Dev", attributes.get(EntityType.f_20532_), new PlayerAdvancements());
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public Commands m_129892_() {
		return commands;
	}

	public void log(String line) {
		System.out.println(line);
		log.add(line);
	}

	public void play(String... actions) {
		for (int i = 0; i < actions.length; i++) {
			String action = actions[i];
			switch (action) {
				case "join" -> {
					join(player);
					MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
				}
				// Unlike Minecraft, leaving posts no PlayerLoggedOutEvent.
				case "leave" -> level.entities.remove(player);
				case "hit" -> {
					EntityType<?> type = Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(actions[++i])), "no mob named " + actions[i]);
					Entity alive = level.entities.stream().filter(entity -> entity.m_6095_() == type && entity != player).findFirst()
							.orElseGet(() -> join(new LivingEntity(type, level, attributes.get(type))));
					hurt((LivingEntity) alive, new DamageSource(player), Float.parseFloat(actions[++i]));
				}
				case "hurt" -> hurt(player, new DamageSource(null), Float.parseFloat(actions[++i]));
				case "die" -> respawn(false);
				case "end" -> respawn(true);
				default -> throw new IllegalArgumentException("unknown action " + action);
			}
			StringBuilder values = new StringBuilder("after " + action + ", " + player.m_7755_().getString() + " has");
			for (Attribute attribute : attributes.get(EntityType.f_20532_))
				values.append(" ").append(ForgeRegistries.ATTRIBUTES.getKey(attribute)).append("=").append(player.m_21051_(attribute).m_22115_());
			log(values.toString());
		}
	}

	private <T extends Entity> T join(T entity) {
		level.entities.add(entity);
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity));
		return entity;
	}

	/** LivingHurtEvent comes before the damage is taken off; at no health the target dies. */
	private void hurt(LivingEntity target, DamageSource source, float amount) {
		MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(target, source, amount));
		// Takes the original amount even when a handler changed or cancelled the event; Minecraft
		// uses the event's amount and skips a cancelled hit.
		target.health = Math.max(0, target.health - amount);
		log(target.m_7755_().getString() + " took " + amount + " damage, health " + target.health);
		if (target.health > 0)
			return;
		log(target.m_7755_().getString() + " died");
		// Respawns at once; in Minecraft a dead player respawns only when the client asks.
		if (target == player)
			respawn(false);
		else
			level.entities.remove(target);
	}

	/** After a death or a return from the End, a new player object takes the old one's place. */
	private void respawn(boolean endConquered) {
		ServerPlayer original = player;
		level.entities.remove(original);
		player = new ServerPlayer(this, level, original.m_7755_().getString(), attributes.get(EntityType.f_20532_), original.m_8960_());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original));
		join(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
	}
}
