// Stand-in for the host, Forge 47: only the members that skilltreemkp and the stand-in server use.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

/** The mod being loaded: its id, its MOD bus and its configs. */
public class ModLoadingContext {
	private static ModLoadingContext active;
	public final String modId;
	public final IEventBus modEventBus = new EventBus();
	final List<ModConfig> configs = new ArrayList<>();

	ModLoadingContext(String modId) {
		this.modId = modId;
		active = this;
	}

	public static ModLoadingContext get() {
		// The last context made; Forge keeps one per thread.
		return active;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		configs.add(new ModConfig(type, spec, modId));
	}
}
