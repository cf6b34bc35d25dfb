// Stand-in for the host, Forge 47: only the members that skilltreemkp and the stand-in server use.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private CommentedFileConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	/**
	 * Host side: reads the TOML file, puts each value's default in place of a missing or invalid one, writes
	 * the file back with its sections and comments when anything was put, and from then on serves the values.
	 */
	public void load(Path file) throws IOException {
		Files.createDirectories(file.getParent());
		CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
		config.load();
		boolean corrected = false;
		for (ConfigValue<?> value : values) {
			if (!value.valid.test(config.get(value.path))) {
				config.set(value.path, value.defaultValue);
				corrected = true;
			}
			config.setComment(value.path, value.comment);
		}
		if (corrected)
			config.save();
		this.config = config;
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final List<String> path = new ArrayList<>();
		private String comment;

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			return define(name, defaultValue, defaultValue.getClass()::isInstance);
		}

		public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return define(name, defaultValue, value -> value instanceof List<?> list && list.stream().allMatch(elementValidator));
		}

		private <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> valid) {
			List<String> valuePath = new ArrayList<>(path);
			valuePath.add(name);
			ConfigValue<T> value = new ConfigValue<>(valuePath, defaultValue, comment, valid);
			values.add(value);
			comment = null;
			return value;
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
			values.forEach(value -> value.spec = spec);
			return spec;
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private final Predicate<Object> valid;
		private ForgeConfigSpec spec;

		private ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> valid) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.valid = valid;
		}

		/**
		 * This stub reads the loaded config afresh on each call, whereas Forge caches the value
		 * until the config reloads.
		 */
		public T get() {
			if (spec == null || spec.config == null)
				throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
			return spec.config.get(path);
		}
	}
}
