/*
 * Draws the outline of a selection box as particles along its twelve edges and keeps every spawned
 * particle in a list so it can be removed later. drawSelection is called repeatedly. With refresh
 * it ends all tracked particles and respawns each edge densely. Otherwise it trims dead particles
 * and adds a sparse, moving set whose phase comes from the world time. Each particle gets the same
 * start and end colors.
 */
package own.worlddrag.client;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_703;
import net.minecraft.class_708;

import own.worlddrag.selection.Selection;

@Environment(EnvType.CLIENT)
public class ParticleLines {
    private ParticleList selectionParticles = new ParticleList();

    private static final class_310 client = class_310.method_1551();
    public static final int lerpStart = 0xec0050;

    private static final int startColor = lerpStart;
    private static final int endColor = 0xff5000;

    public void drawSelection(Selection selection, boolean refresh) {
        int minX = selection.minX();
        int minY = selection.minY();
        int minZ = selection.minZ();

        int maxX = selection.maxX();

        int maxY = selection.maxY();
        int maxZ = selection.maxZ();

        if (refresh)
            deleteParticles();
        else {
            // drop the leading particles that are no longer alive
            int i = 0;
            while (i < selectionParticles.size && !selectionParticles.get(i).method_3086()) i++;
            // Particles are appended in spawn order, so only the leading run is checked; a dead
            // particle behind a living one stays until a later call or a refresh.
            if (i != 0) {
                selectionParticles.removeFirst(i);
            }
        }

        // World time, cast to int, sets where along each edge this call's particles start.
        int time = (int) client.field_1687.method_8510();

        // bottom
        drawLine(minX, minY, minZ, maxX, minY, minZ, refresh, time);
        drawLine(maxX, minY, maxZ, minX, minY, maxZ, refresh, time);

        // top
        drawLine(maxX, maxY, minZ, minX, maxY, minZ, refresh, time);
        drawLine(minX, maxY, maxZ, maxX, maxY, maxZ, refresh, time);

        // corners
        drawLine(minX, minY, minZ, minX, maxY, minZ, refresh, time);
        drawLine(minX, maxY, maxZ, minX, minY, maxZ, refresh, time);
        drawLine(maxX, maxY, minZ, maxX, minY, minZ, refresh, time);
        drawLine(maxX, minY, maxZ, maxX, maxY, maxZ, refresh, time);

        // front
        drawLine(minX, minY, minZ, minX, minY, maxZ, refresh, time);
        drawLine(minX, maxY, maxZ, minX, maxY, minZ, refresh, time);

        // back
        drawLine(maxX, minY, maxZ, maxX, minY, minZ, refresh, time);
        drawLine(maxX, maxY, minZ, maxX, maxY, maxZ, refresh, time);
    }

    private void deleteParticles() {
        // Each tracked particle is ended through method_3085 before the list is replaced with an
        // empty one.
        for (int i = 0; i < selectionParticles.size; i++) {
            var particle = selectionParticles.get(i);
            particle.method_3085();
        }
        selectionParticles = new ParticleList();
    }

    private void drawLine(double x1, double y1, double z1, double x2, double y2, double z2, boolean full, int time) {
        // Refresh draws every 0.3 blocks; otherwise spacing is 2 and drift speed 0.03 per time
        // unit.
        drawLine(full, x1, y1, z1, x2, y2, z2, full ? 0.3 : 2d, 0.03, time);
    }

    private void drawLine(boolean full, double x1, double y1, double z1, double x2, double y2, double z2, double spacing, double speed, int time) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double dz = z2 - z1;

        // length of the line
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // normalize
        double normX = dx / length;
        double normY = dy / length;
        double normZ = dz / length;

        double offset = 0;
        double increase = spacing;

        if (!full) {
            // In sparse mode only every fifth slot is filled per call, and the offset cycles
            // through the five slots as time advances; for example, time 7 gives offset 2*(7%5) =
            // 4 and step 10.
            offset = spacing * (time % 5);
            increase *= 5;
        }

        // Start is drift plus offset: (7*0.03)%2 = 0.21 plus 4 gives 4.21, 14.21, 24.21. A
        // zero-length edge spawns nothing for non-negative time, since the start is not below 0.
        for (double i = ((time * speed) % spacing) + offset; i < length; i += increase) {
            double px = x1 + normX * i;
            double py = y1 + normY * i;
            double pz = z1 + normZ * i;

            createSelectionParticle(px, py, pz);
        }
    }

    // spawns a particle and keeps track of it so it can be removed later
    private void createSelectionParticle(double x, double y, double z) {
        class_708 particle = (class_708) client.field_1713.method_3056(class_2398.field_11207, x, y, z, 0, 0.01, 0.0);
        // A null result is not tracked, so the list only holds particles that can later be ended.
        if (particle == null)
            return;
        particle.method_3093(startColor);
        particle.method_3092(endColor);
        particle.method_3077(50);
        selectionParticles.add(particle);
    }

    @Environment(EnvType.CLIENT)
    private static class ParticleList {
        private class_703[] particles = new class_703[0];
        private int size = 0;

        public void add(class_703 particle) {
            ensureCapacity(++size);
            particles[size - 1] = particle;
        }

        private void ensureCapacity(int i) {
            if (i > particles.length) {
                particles = Arrays.copyOf(particles, Math.max(i, (particles.length * 3) >> 2));
            }
        }

        public void removeFirst(int amt) {
            // Shifts the remaining size-amt entries to the front and shrinks size in the same
            // call.
            System.arraycopy(particles, amt, particles, 0, size -= amt);
        }

        public class_703 get(int i) {
            return particles[i];
        }
    }

}
