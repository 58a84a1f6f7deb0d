// Stand-in for Minecraft's Item (intermediary class_1792).
package net.minecraft;

public class class_1792 {
    private final String name;

    public class_1792(String name) {
        this.name = name;
    }

    /**
     * Gives the literal name from the constructor, whereas Minecraft gives a translatable text.
     */
    public class_2561 method_63680() {
        return class_2561.method_30163(name);
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }
}
