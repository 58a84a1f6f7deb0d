// Stand-in for Minecraft's Particle (intermediary class_703): it moves, ages and dies at its max age.
package net.minecraft;

public class class_703 {
    public double x, y, z;
    protected final double velocityX, velocityY, velocityZ;
    private int age;
    private int maxAge = 60;
    private boolean dead;

    public class_703(double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.velocityZ = velocityZ;
    }

    public void method_3077(int maxAge) {
        this.maxAge = maxAge;
    }

    public void method_3085() {
        dead = true;
    }

    public boolean method_3086() {
        return !dead;
    }

    public void method_3070() {
        if (age++ >= maxAge) {
            method_3085();
            return;
        }
        // Moves at constant velocity, unlike Minecraft's Particle, which also applies drag and
        // collides with blocks.
        x += velocityX;
        y += velocityY;
        z += velocityZ;
    }
}
