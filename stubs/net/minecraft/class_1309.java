// Stand-in for Minecraft's LivingEntity (intermediary class_1309).
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1799 mainHandStack = class_1799.field_8037;
    public boolean field_6252;

    public class_1309(class_1299 type, class_1937 world) {
        super(type, world);
    }

    public boolean method_24518(class_1792 item) {
        return mainHandStack.method_7909() == item;
    }

    /**
     * This only sets the flag, while Minecraft's swing also records the hand and resets the swing
     * progress.
     */
    public void method_6104(class_1268 hand) {
        field_6252 = true;
    }
}
