/*
 * Declares the mod's settings as a Forge config spec, built once in a static initializer. Each
 * push opens a named section and the matching pop closes it, so the handles defined between them
 * are filed under that path. The three top-level sections are the unnamed first one, RampUp
 * (holding Booleans and Floats) and OtherSettings, then Debug. SPEC is built only after every
 * define call, and the typed handles read their values once Forge loads the file.
 */
package net.telravio.skilltreemkp.configuration;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigConfiguration {
	/**
	 * Shared by the whole static block. Each push and pop changes its current section path, so the
	 * order of the calls below decides where each key lands.
	 */
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	/**
	 * Assigned last, from build(), so it contains every value defined above it.
	 */
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> DEFAULTPOINTS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> RESET;
	public static final ForgeConfigSpec.ConfigValue<Boolean> RAMPUP;
	public static final ForgeConfigSpec.ConfigValue<Boolean> RAMPUPMULT;
	public static final ForgeConfigSpec.ConfigValue<Boolean> RAMPUPSQ;
	public static final ForgeConfigSpec.ConfigValue<Double> RAMPUPMIN;
	public static final ForgeConfigSpec.ConfigValue<Double> RAMPUPMAX;
	public static final ForgeConfigSpec.ConfigValue<Double> RAMPUPDMG;
	public static final ForgeConfigSpec.ConfigValue<Double> RAMPUPSQDMG;
	public static final ForgeConfigSpec.ConfigValue<Double> POINTS;
	public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOBMULTIPLIERS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> DEBUG;

	static {
		// This long text is the name of the first section, not a comment on it, so DefaultPoints
		// and ResetOnDeath sit under it.
		BUILDER.push(
				"READ THE COMMENTS THEY EXPLAIN EVERYTHING, CREATE A POST IN MY DISCORD FOR QUESTIONS/ASSISTANCE (LINK CAN BE FOUND ON THE MOD PAGE)");
		DEFAULTPOINTS = BUILDER
				.comment("the number of points to give the player upon joining a world for the first time (any number)")
				.define("DefaultPoints", 0d);
		RESET = BUILDER.comment("whether to reset the current progress when you die").define("ResetOnDeath", false);
		BUILDER.pop();
		BUILDER.push("RampUp"); // ramp up is the increase in the damage needed for points as you get more points
		BUILDER.push("Booleans"); // booleans go first then the floats
		RAMPUP = BUILDER
				.comment(
						"if true, the damage needed to get the set amount of points will go up every time you get points")
				.define("RampUp", true);
		RAMPUPMULT = BUILDER.comment(
				"if set to true, the needed damage will be multiplied instead of having a fixed number added to it")
				.define("RampUpMultiply", false);
		RAMPUPSQ = BUILDER.comment(
				"if true, the amount of damage added (or the multiplier) will be multiplied instead of increased ")
				.define("RampUpSquared", false);
		BUILDER.pop();
		BUILDER.push("Floats");
		RAMPUPMIN = BUILDER
				.comment(
						"what is the default amount of damage needed to get points (will stay to what you set if RampUp is false)")
				.define("MinRampUpValue", 100d);
		RAMPUPMAX = BUILDER.comment("when will the rampup stop (any number from 0 to 1E9)")
				.define("MaxRampUpValue", 1000000000d);
		RAMPUPDMG = BUILDER.comment(
				"the value that RampUp uses, if RampUpMultiply is set to false then it will be added to the damage needed and if it's set to true the damage needed will be multiplied by this value (any number)")
				.define("RampUpDamage", 10d);
		RAMPUPSQDMG = BUILDER
				.comment("if RampUpSquared is set to true, then RampupDamage will be increased by this number each time")
				.define("RampUpSquaredDamage", 10d);
		BUILDER.pop();
		// Second pop in a row: the first leaves Floats, this one leaves RampUp, so OtherSettings
		// becomes a top-level section rather than a child of RampUp.
		BUILDER.pop();
		BUILDER.push("OtherSettings");
		POINTS = BUILDER
				.comment("the amount of points given each time you deal the needed amount of damage (any number)")
				.define("Points", 1d);
		// Stored as one flat list of strings where a mob id is followed by its multiplier, as in
		// the default pair of creeper and 1. The validator returns true for every element, so
		// numbers are not checked here.
		MOBMULTIPLIERS = BUILDER
				.comment(
						"add mobs to this followed by a multiplier to make them give you more or less damage when attacking them")
				.defineList("MobMultipliers", List.of("minecraft:creeper", "1"), entry -> true);
		BUILDER.pop();
		BUILDER.push("Debug");
		DEBUG = BUILDER.comment(
				"the mod will send messages for everything it does so you can see what goes wrong if there's a bug")
				.define("Debug", false);
		BUILDER.pop();
		// Must follow the final pop; any define after this point would be missing from SPEC.
		SPEC = BUILDER.build();

	}
}
