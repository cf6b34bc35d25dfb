/*
 * Forge constructs this class when it loads the mod. The constructor registers the mod's
 * attributes on the mod event bus and registers ConfigConfiguration.SPEC as a COMMON config, which
 * the rest of the mod reads its settings from.
 */
package net.telravio.skilltreemkp;

import net.telravio.skilltreemkp.configuration.ConfigConfiguration;
import net.telravio.skilltreemkp.init.SkilltreemkpModAttributes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("skilltreemkp")
public class SkilltreemkpMod {
	public SkilltreemkpMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		SkilltreemkpModAttributes.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigConfiguration.SPEC);
	}
}
