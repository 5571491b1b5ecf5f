// Stand-in for the Bukkit API: config.yml, each whole dotted path kept as one key.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration(final File file) throws IOException {
		this.file = file;
		if (file.exists()) values.putAll(new Yaml().load(Files.readString(file.toPath())));
	}

	public void addDefault(final String path, final Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(final boolean copy) {
		if (copy) defaults.forEach(values::putIfAbsent);
	}

	/**
	 * get, getString and getInt read only stored values, while Bukkit falls back to addDefault
	 * values that were not copied.
	 */
	public Object get(final String path) {
		return values.get(path);
	}

	/**
	 * A non-string value throws here, where Bukkit returns its text.
	 */
	public String getString(final String path, final String def) {
		return (String) values.getOrDefault(path, def);
	}

	public int getInt(final String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	// null removes the path and every path under it
	public void set(final String path, final Object value) {
		values.keySet().removeIf(key -> key.equals(path) || key.startsWith(path + "."));
		if (value != null) values.put(path, value);
	}

	public void save() {
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dump(values));
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
