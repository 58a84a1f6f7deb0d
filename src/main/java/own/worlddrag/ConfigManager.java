/*
 * Stores a map of PlayerProperties values in a name=value .properties file inside a worlddrag
 * folder under the loader's config directory. load parses each line into the map and then calls
 * save to rewrite the whole file from the map. As a result, bad or unknown lines disappear from
 * the file, and defaults that are missing from the file are written back.
 */
package own.worlddrag;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.HashMap;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {
	/**
	 * Resolved once at class load; the static block creates the folder, or throws if something
	 * other than a directory is there.
	 */
	private static final File configDir = FabricLoader.getInstance().getConfigDir().resolve("worlddrag").toFile();
	static {
		if (!configDir.exists()) {
			configDir.mkdirs();
		} else if (!configDir.isDirectory()) {
			throw new RuntimeException("wrong file type: " + configDir + " shouldn't exist as a non-directory");
		}
	}
	private final File file;
	
	public ConfigManager(String fileName) {
		// For example, the name "player" resolves to worlddrag/player.properties.
		this(configDir.toPath().resolve(fileName + ".properties").toFile());
	}
	
	public ConfigManager(File file) {
		this.file = file;
	}
	
	private void ensureFile() {
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				if (!file.createNewFile()) {
					throw new RuntimeException("abc");
				}
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		} else if (!file.isFile()) {
			throw new RuntimeException("expected " + file + " to be a file");
		}
	}
	
	public void save(HashMap<String, PlayerProperties.Property> values) {
		this.ensureFile();
		PrintWriter writer;
		
		try {
			writer = new PrintWriter(this.file);
		} catch (FileNotFoundException e) {
			throw new RuntimeException("Won't happen");
		}
		
		// HashMap iteration order decides the order of the lines, so that order is not stable.
		values.forEach((name, property) -> {
			writer.println(name + "=" + property.asText());
		});
		
		writer.close();
	}
	
	public void load(HashMap<String, PlayerProperties.Property> values) {
		this.ensureFile();
		try (BufferedReader reader = Files.newBufferedReader(this.file.toPath())) {
			String line;
			while ((line = reader.readLine()) != null) {
				this.load(values, line);
			}
		} catch (IOException e) {
			throw new RuntimeException("Won't happen");
		}
		this.save(values); // TODO always?
	}
	
	public void load(HashMap<String, PlayerProperties.Property> values, String line) {
		// The line is split at the first '=', so a value may itself contain '='.
		int equalsI = line.indexOf("=");
		if (equalsI < 0) {
			WorldDrag.LOGGER.info("bad line. deleting: {}", line);
			return;
		}
		String name = line.substring(0, equalsI).trim();
		// Only names that are already in the map are accepted, so defaults must be registered
		// before load.
		if (values.get(name) == null) {
			WorldDrag.LOGGER.info("unknown name of field. deleting: {}", line);
			return;
		}
		String value = line.substring(equalsI + 1).trim();
		try {
			// The type is inferred from the text and not from the existing default, so "5" read
			// for a boolean key replaces that key with an INTEGER property.
			values.put(name, PlayerProperties.Property.parseToProperty(value));
		} catch (IllegalArgumentException e) {
			WorldDrag.LOGGER.info("bad line. deleting: {}", line);
		}
	}
}
