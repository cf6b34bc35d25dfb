// Stand-in for the host, Forge 47: only the members that skilltreemkp and the stand-in server use.
package net.minecraftforge.fml.config;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	public enum Type {
		COMMON
	}

	public final ForgeConfigSpec spec;
	/** <modid>-<type>.toml, in the game's config folder. */
	public final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.spec = spec;
		this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
	}
}
