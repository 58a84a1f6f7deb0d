// Stand-in for Minecraft's ParticleManager (intermediary class_702).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_702 {
    public final List<class_703> particles = new ArrayList<>();

    public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Only one type gets an animated particle; Minecraft uses registered factories.
        class_703 particle = parameters == class_2398.field_11207 ? new class_708(x, y, z, velocityX, velocityY, velocityZ) : new class_703(x, y, z, velocityX, velocityY, velocityZ);
        particles.add(particle);
        return particle;
    }

    public void tick() {
        particles.forEach(class_703::method_3070);
        particles.removeIf(particle -> !particle.method_3086());
    }
}
