// Stand-in for the Bukkit API: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	/**
	 * A missing name, version or main is not rejected here, unlike Bukkit.
	 */
	public PluginDescriptionFile(final InputStream stream) {
		yaml = new Yaml().load(stream);
	}

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getVersion() {
		return (String) yaml.get("version");
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yaml.get("commands");
	}
}
