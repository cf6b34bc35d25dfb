// Stand-in for the host, Forge 47: only the members that skilltreemkp and the stand-in server use.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	/**
	 * Loads each mod of each classpath folder that holds a META-INF/mods.toml, in Forge's order, and returns the
	 * attributes that each living entity type was given.
	 */
	public static Map<EntityType<?>, List<Attribute>> load(Path gameDir) throws Exception {
		ClassLoader loader = ModLoader.class.getClassLoader();
		Map<EntityType<?>, List<Attribute>> attributes = new LinkedHashMap<>();
		ForgeRegistries.ENTITY_TYPES.getValues().forEach(type -> attributes.put(type, new ArrayList<>()));
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class")).sorted()::iterator) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.');
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
				}
			}
			// Every step runs for one mod before the next mod starts, while Forge runs each step
			// across all mods before moving to the next step.
			for (Config mod : new TomlParser().parse(modsToml).<List<Config>>get("mods")) {
				ModLoadingContext context = new ModLoadingContext(mod.get("modId"));
				for (Class<?> modClass : classes) {
					if (modClass.isAnnotationPresent(Mod.class) && modClass.getAnnotation(Mod.class).value().equals(context.modId))
						modClass.getConstructor().newInstance();
				}
				for (Class<?> subscriber : classes) {
					if (subscriber.isAnnotationPresent(Mod.EventBusSubscriber.class))
						(subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? context.modEventBus : MinecraftForge.EVENT_BUS)
								.register(subscriber);
				}
				// RegisterEvent is posted once per mod here and names no registry, while Forge
				// posts it once for each registry.
				context.modEventBus.post(new RegisterEvent());
				for (ModConfig config : context.configs)
					config.spec.load(gameDir.resolve("config").resolve(config.fileName));
				context.modEventBus.post(new EntityAttributeModificationEvent(attributes));
			}
		}
		return attributes;
	}
}
