// Stand-in for Minecraft's AnimatedParticle (intermediary class_708).
package net.minecraft;

public class class_708 extends class_703 {
    public int color;
    public int targetColor;

    public class_708(double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(x, y, z, velocityX, velocityY, velocityZ);
    }

    /**
     * Only stores the int, while Minecraft splits it into red, green and blue.
     */
    public void method_3093(int color) {
        this.color = color;
    }

    public void method_3092(int targetColor) {
        this.targetColor = targetColor;
    }
}
