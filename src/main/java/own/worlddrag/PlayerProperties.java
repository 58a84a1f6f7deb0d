/*
 * Holds one player's settings as a map from names to Property objects, backed by a ConfigManager
 * file. The constructor lets the subclass register defaults through createExpectedFields before it
 * calls load, because ConfigManager.load keeps only names that are already in the map. load then
 * replaces those defaults from the file and rewrites it. Each Property pairs a Type with a value
 * of exactly that Type's class, and Type both infers a type from text and turns values back into
 * text, so save and load round-trip.
 */
package own.worlddrag;

import java.util.HashMap;

// TODO add field description and field describtions in /help
public abstract class PlayerProperties {
	private final HashMap<String, Property> values = new HashMap<>();
	private final ConfigManager configManager;
	
	public PlayerProperties(String fileName) {
		this.configManager = new ConfigManager(fileName);
		// TODO could add something like 'registerKey'
		this.createExpectedFields();
		// Fields must exist before loading, so this order cannot be swapped.
		this.load();
	}
	
	protected abstract void createExpectedFields();
	
	public void load() {
		this.configManager.load(this.values);
	}
	
	public void save() {
		this.configManager.save(this.values);
	}
	
	public void put(String key, String value) {
		this.values.put(key, Property.createProperty(value));
	}
	
	public Object get(String key) {
		// A key that was never registered makes values.get return null, and reading .value then
		// throws a NullPointerException.
		return this.values.get(key).value;
	}
	
	public void put(String key, int value) {
		this.values.put(key, Property.createProperty(value));
	}
	
	public void put(String key, boolean value) {
		this.values.put(key, Property.createProperty(value));
	}
	
	public void put(String key, long value) {
		this.values.put(key, Property.createProperty(value));
	}
	
	/**
	 * getType tries the constants in declaration order and returns the first match.
	 */
	public enum Type {
		BOOLEAN(Boolean.class) {
			public Object parseValue(String string) {
				// Any text other than "true" parses as false, but isType only lets "true" or
				// "false" through, in any letter case.
				return string.equalsIgnoreCase("true");
			}
			
			public String valueToText(Object value) {
				return value.toString();
			}
			
			public boolean isType(String text) {
				return super.isType(text) && (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false"));
			}
		},
		INTEGER(Integer.class) {
			public Object parseValue(String string) {
				// "12" matches INTEGER, while "12L" fails here and falls through to LONG.
				return Integer.parseInt(string);
			}
			
			public String valueToText(Object value) {
				return value.toString();
			}
			
			public boolean isType(String text) {
				if (!super.isType(text)) {
					return false;
				} else {
					try {
						Integer.parseInt(text);
						return true;
					} catch (Exception e) {
						return false;
					}
				}
			}
		},
		LONG(Long.class) {
			public Object parseValue(String string) {
				// Drops the trailing L or l before parsing, so "5L" gives 5L.
				return Long.parseLong(string.substring(0, string.length() - 1));
			}
			
			public String valueToText(Object value) {
				return value.toString() + "L";
			}
			
			public boolean isType(String text) {
				if (super.isType(text) && Character.toLowerCase(text.charAt(text.length() - 1)) == 'l') {
					try {
						Long.parseLong(text.substring(0, text.length() - 1));
						return true;
					} catch (Exception e) {
						return false;
					}
				} else {
					return false;
				}
			}
		},
		STRING(String.class) {
			public Object parseValue(String string) {
				// Strips the first and last character, so a quoted abc gives abc.
				return string.substring(1, string.length() - 1);
			}
			
			public String valueToText(Object value) {
				return "\"" + value.toString() + "\"";
			}
			
			public boolean isType(String text) {
				return super.isType(text) && text.charAt(0) == '"' && text.charAt(text.length() - 1) == '"';
			}
		};
		
		/**
		 * values() is cached here once so it is not copied on every getType call.
		 */
		private static final Type[] values = values();
		private final Class<?> typeClass;
		
		private Type(Class<?> typeClass) {
			this.typeClass = typeClass;
		}
		
		public abstract Object parseValue(String string);
		
		public Class<?> getTypeClass() {
			return this.typeClass;
		}
		
		public boolean isType(String text) {
			// The base check rejects null and blank text, and every override calls it first.
			return text != null && !text.isBlank();
		}
		
		public abstract String valueToText(Object value);
		
		public static Type getType(String string) {
			for (int i = 0; i < values.length; ++i) {
				if (values[i].isType(string)) {
					return values[i];
				}
			}
			
			// A null result is turned into an IllegalArgumentException by parseToProperty.
			return null;
		}
	}
	
	public static class Property {
		private final Type type;
		private Object value;
		
		public Property(Type type, Object value) {
			this.type = type;
			this.setValue(value);
		}
		
		public Type getType() {
			return this.type;
		}
		
		public Object getValue() {
			return this.value;
		}
		
		public String asText() {
			return this.type.valueToText(this.value);
		}
		
		public void setValue(Object value) {
			// The check compares exact classes, so a Long given to an INTEGER property throws; a
			// null value throws a NullPointerException from getClass.
			if (this.type.getTypeClass() != value.getClass()) {
				throw new IllegalArgumentException("value is the wrong type");
			} else {
				this.value = value;
			}
		}
		
		public static Property parseToProperty(String value) {
			// For example, " 7 " trims to "7" and becomes INTEGER 7, "7L" becomes LONG 7, and
			// "maybe" matches no type and throws, which ConfigManager catches.
			value = value.trim();
			Type type = Type.getType(value);
			if (type == null) {
				throw new IllegalArgumentException("Couldn't find a fitting type");
			} else {
				return new Property(type, type.parseValue(value));
			}
		}
		
		public static Property createProperty(String value) {
			return new Property(Type.STRING, value);
		}
		
		/**
		 * Auto-boxing produces Boolean, Integer or Long, which match each Type's class for the
		 * check in setValue.
		 */
		public static Property createProperty(boolean value) {
			return new Property(Type.BOOLEAN, value);
		}
		
		public static Property createProperty(int value) {
			return new Property(Type.INTEGER, value);
		}
		
		public static Property createProperty(long value) {
			return new Property(Type.LONG, value);
		}
	}
}
