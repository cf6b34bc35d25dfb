// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.server;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	/** The advancement read from data/<namespace>/advancements/<path>.json of a data pack, or null when there is none. */
	public Advancement m_136041_(ResourceLocation id) {
		return advancements.computeIfAbsent(id, ServerAdvancementManager::load);
	}

	private static Advancement load(ResourceLocation id) {
		try {
			// A data pack is a classpath root holding a pack.mcmeta.
			for (URL pack : Collections.list(ServerAdvancementManager.class.getClassLoader().getResources("pack.mcmeta"))) {
				// Here the first pack found wins; Minecraft takes the highest-priority pack.
				URL file = new URL(pack, "data/" + id.namespace + "/advancements/" + id.path + ".json");
				try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
					return new Advancement(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("criteria").keySet());
				} catch (FileNotFoundException notInThisPack) {
				}
			}
			return null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
