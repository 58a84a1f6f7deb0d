// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634).
package net.minecraft;

public class class_634 extends class_8673 {
    public class_634(class_2535 connection) {
        super(connection);
    }
}
