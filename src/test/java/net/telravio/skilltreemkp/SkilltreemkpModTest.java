/*
 * Runs the mod on the stub server and checks the rewritten config file, the player's five
 * attribute base values in FIVE's order, and the server log. start gives each test its own edited
 * config, and value reads one base value back. Worked numbers rest on the vanilla health in the
 * stub EntityType, such as 20 for a zombie, and on the config defaults.
 */
package net.telravio.skilltreemkp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.telravio.skilltreemkp.init.SkilltreemkpModAttributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Each test starts the stand-in server, which loads the mod as Forge does, and plays actions as its command line would. */
class SkilltreemkpModTest {
	private static final List<RegistryObject<Attribute>> FIVE = List.of(SkilltreemkpModAttributes.RAMPUP, SkilltreemkpModAttributes.DAMAGE_DEALT,
			SkilltreemkpModAttributes.MULTIPLIER, SkilltreemkpModAttributes.POINTS, SkilltreemkpModAttributes.RAMP_UP_DMG);

	@TempDir
	Path gameDir;

	/** Starts once to write the default config, applies the edits (pairs of text and its replacement) and starts again. */
	private MinecraftServer start(String... edits) throws Exception {
		Path file = gameDir.resolve("config/skilltreemkp-common.toml");
		// Deleting the file first matters when one test starts several servers, as
		// rampUpFollowsItsSettings does; otherwise the previous edits would stay in the file.
		Files.deleteIfExists(file);
		new MinecraftServer(gameDir);
		String config = Files.readString(file);
		// Edits are plain text replacements given in pairs, so each search text must match the
		// default file exactly, e.g. "Points = 1.0"; a text that is not found changes nothing.
		for (int i = 0; i < edits.length; i += 2)
			config = config.replace(edits[i], edits[i + 1]);
		Files.writeString(file, config);
		return new MinecraftServer(gameDir);
	}

	private static double value(MinecraftServer server, RegistryObject<Attribute> attribute) {
		return server.player.m_21051_(attribute.get()).m_22115_();
	}

	@Test
	void loadingRegistersTheFiveAttributes() throws Exception {
		start();
		for (String name : List.of("rampup", "damage_dealt", "multiplier", "points", "ramp_up_dmg"))
			assertNotNull(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("skilltreemkp:" + name)), name);
	}

	@Test
	void playerCarriesAllFiveAndEveryOtherMobTheMultiplier() throws Exception {
		Map<EntityType<?>, List<Attribute>> attributes = ModLoader.load(gameDir);
		assertEquals(FIVE.stream().map(RegistryObject::get).toList(), attributes.get(EntityType.f_20532_));
		assertEquals(List.of(SkilltreemkpModAttributes.MULTIPLIER.get()), attributes.get(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("zombie"))));
	}

	@Test
	void configIsWrittenWithDefaultsAndEditedValuesAreUsed() throws Exception {
		// With Points 2 and MinRampUpValue 10, one 10-damage hit on a zombie reaches the threshold
		// once, and the player is given 2 points by command.
		MinecraftServer server = start("Points = 1.0", "Points = 2.0", "MinRampUpValue = 100.0", "MinRampUpValue = 10.0");
		String config = Files.readString(gameDir.resolve("config/skilltreemkp-common.toml"));
		assertTrue(config.contains("[RampUp.Booleans]\n\t\t#if true, the damage needed to get the set amount of points will go up every time you get points\n\t\tRampUp = true"), config);
		assertTrue(config.contains("MaxRampUpValue = 1.0E9") && config.contains("MobMultipliers = [\"minecraft:creeper\", \"1\"]") && config.contains("Points = 2.0"), config);
		server.play("join", "hit", "zombie", "10");
		assertTrue(server.log.contains("[Dev ran] /skilltree points add @s 2"), String.join("\n", server.log));
	}

	@Test
	void firstLoginSetsUpThePlayerOnce() throws Exception {
		// With Debug on, the mod sends chat lines to the player, which the stub prints as "[Dev
		// chat] ..." and which the asserts below match.
		MinecraftServer server = start("Debug = false", "Debug = true", "DefaultPoints = 0.0", "DefaultPoints = 3.0", "RampUpDamage = 10.0", "RampUpDamage = 7.0");
		server.play("join");
		// After the first login: rampup equals the default MinRampUpValue of 100, no damage has
		// been dealt, multiplier is 1, points holds the 3 DefaultPoints, and ramp_up_dmg holds the
		// edited RampUpDamage of 7.
		assertEquals(List.of(100.0, 0.0, 1.0, 3.0, 7.0), FIVE.stream().map(attribute -> value(server, attribute)).toList());
		assertTrue(server.player.m_8960_().m_135996_(server.m_129889_().m_136041_(new ResourceLocation("skilltreemkp:transfem"))).m_8193_());
		// The hit hands the 3 points out; a second login must not give them again.
		server.play("hit", "zombie", "5", "leave", "join");
		assertEquals(List.of(100.0, 5.0, 1.0, 0.0, 7.0), FIVE.stream().map(attribute -> value(server, attribute)).toList());
		assertEquals(1, server.log.stream().filter("[Dev chat] added hidden advancement \"Transfem\" to player"::equals).count());
		assertTrue(server.log.contains("[Dev chat] set attribute \"points\" to 3.0"));
	}

	@Test
	void hitsAccrueRoundedCappedDamageAndTurnItIntoPoints() throws Exception {
		// With MinRampUpValue at 20, the zombie's 20 health is enough to earn one point over two
		// hits.
		MinecraftServer server = start("MinRampUpValue = 100.0", "MinRampUpValue = 20.0", "Debug = false", "Debug = true");
		server.play("join", "hit", "zombie", "15.456");
		assertEquals(15.46, value(server, SkilltreemkpModAttributes.DAMAGE_DEALT));
		// Only the zombie's remaining 4.544 health counts.
		server.play("hit", "zombie", "15");
		// The two counted amounts, 15.46 and 4.54, add up to exactly 20.0, which is the threshold.
		assertTrue(server.log.contains("[Dev chat] added 4.54 to attribute \"DamageDealt\", value is now 20.0"), String.join("\n", server.log));
		assertTrue(server.log.contains("[Dev ran] /skilltree points add @s 1"));
		// Reaching 20 puts damage_dealt back to 0, moves rampup from 20 to 30 and ramp_up_dmg from
		// 10 to 20; points stays 0 because the stub only logs the add command.
		assertEquals(List.of(30.0, 0.0, 1.0, 0.0, 20.0), FIVE.stream().map(attribute -> value(server, attribute)).toList());
	}

	@Test
	void damageWithoutAttackerOrByAPlayerNotSetUpIsIgnored() throws Exception {
		MinecraftServer server = start();
		// The player has not joined yet, so it has not been set up and this zombie hit adds
		// nothing.
		server.play("hit", "zombie", "5");
		assertEquals(0.0, value(server, SkilltreemkpModAttributes.DAMAGE_DEALT));
		// A hurt action deals damage with no attacking entity, and that damage is not counted
		// either.
		server.play("join", "hurt", "5");
		assertEquals(0.0, value(server, SkilltreemkpModAttributes.DAMAGE_DEALT));
	}

	/** rampup and ramp_up_dmg after one point, starting from MinRampUpValue 20 and RampUpDamage 10. */
	private List<Double> rampAfterOnePoint(String... edits) throws Exception {
		String[] all = new String[edits.length + 2];
		all[0] = "MinRampUpValue = 100.0";
		all[1] = "MinRampUpValue = 20.0";
		System.arraycopy(edits, 0, all, 2, edits.length);
		MinecraftServer server = start(all);
		// 20 damage equals both the zombie's health and the threshold, so exactly one point is
		// earned.
		server.play("join", "hit", "zombie", "20");
		assertEquals(1, server.log.stream().filter("[Dev ran] /skilltree points add @s 1"::equals).count());
		return List.of(value(server, SkilltreemkpModAttributes.RAMPUP), value(server, SkilltreemkpModAttributes.RAMP_UP_DMG));
	}

	@Test
	void rampUpFollowsItsSettings() throws Exception {
		// The defaults take rampup from 20 to 30 (20 + 10). RampUpMultiply gives 200 (20 × 10)
		// instead, and RampUpSquared gives ramp_up_dmg 100 (10 × 10). With RampUp off or
		// MaxRampUpValue at 20, both values stay as they were.
		assertEquals(List.of(30.0, 20.0), rampAfterOnePoint());
		assertEquals(List.of(20.0, 10.0), rampAfterOnePoint("RampUp = true", "RampUp = false"));
		assertEquals(List.of(200.0, 20.0), rampAfterOnePoint("RampUpMultiply = false", "RampUpMultiply = true"));
		assertEquals(List.of(30.0, 100.0), rampAfterOnePoint("RampUpSquared = false", "RampUpSquared = true"));
		assertEquals(List.of(20.0, 10.0), rampAfterOnePoint("MaxRampUpValue = 1.0E9", "MaxRampUpValue = 20.0"));
	}

	@Test
	void respawnResetsDamageDealtOnlyAfterADeathWhenResetOnDeathIsOn() throws Exception {
		MinecraftServer server = start("ResetOnDeath = false", "ResetOnDeath = true");
		server.play("join", "hit", "zombie", "5", "end");
		assertEquals(5.0, value(server, SkilltreemkpModAttributes.DAMAGE_DEALT));
		server.play("die");
		// die respawns the player after a death, and with ResetOnDeath on, damage_dealt goes back
		// to 0; the earlier end respawn kept it.
		assertEquals(0.0, value(server, SkilltreemkpModAttributes.DAMAGE_DEALT));
	}

	@Test
	void respawnedPlayerKeepsTheOldPlayersFiveBaseValues() throws Exception {
		MinecraftServer server = start();
		server.play("join");
		ServerPlayer original = server.player;
		for (int i = 0; i < FIVE.size(); i++)
			original.m_21051_(FIVE.get(i).get()).m_22100_(i + 0.5);
		server.play("die");
		assertNotSame(original, server.player);
		assertEquals(List.of(0.5, 1.5, 2.5, 3.5, 4.5), FIVE.stream().map(attribute -> value(server, attribute)).toList());
	}

	@Test
	void mobMultipliersScaleTheDamageEachMobGives() throws Exception {
		// Replaces the default creeper pair with zombie 2 and pig 0.5, which leaves the creeper
		// unlisted.
		MinecraftServer server = start("\"minecraft:creeper\", \"1\"", "\"minecraft:zombie\", \"2\", \"minecraft:pig\", \"0.5\"");
		server.play("join", "hit", "zombie", "10");
		assertEquals(20.0, value(server, SkilltreemkpModAttributes.DAMAGE_DEALT));
		server.play("hit", "pig", "4");
		assertEquals(22.0, value(server, SkilltreemkpModAttributes.DAMAGE_DEALT));
		server.play("hit", "creeper", "5");
		// Zombie 10 × 2 = 20, pig 4 × 0.5 = 2, and the unlisted creeper keeps multiplier 1, so the
		// total is 20 + 2 + 5 = 27. Every total stays under rampup 100, so no point resets it.
		assertEquals(27.0, value(server, SkilltreemkpModAttributes.DAMAGE_DEALT));
	}
}
