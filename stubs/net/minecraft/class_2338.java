// Stand-in for Minecraft's BlockPos (intermediary class_2338).
package net.minecraft;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 v) {
        this(v.method_10263(), v.method_10264(), v.method_10260());
    }

    public static Iterable<class_2338> method_10094(int x1, int y1, int z1, int x2, int y2, int z2) {
        int minX = Math.min(x1, x2), minY = Math.min(y1, y2), minZ = Math.min(z1, z2);
        long sx = Math.max(x1, x2) - (long) minX + 1, sy = Math.max(y1, y2) - (long) minY + 1;
        long total = sx * sy * (Math.max(z1, z2) - (long) minZ + 1);
        // Each step returns a new position object; Minecraft's iterate reuses one mutable
        // position.
        return () -> new Iterator<>() {
            private long i;

            @Override
            public boolean hasNext() {
                return i < total;
            }

            @Override
            public class_2338 next() {
                if (i >= total) throw new NoSuchElementException();
                long n = i++;
                return new class_2338(minX + (int) (n % sx), minY + (int) (n / sx % sy), minZ + (int) (n / sx / sy));
            }
        };
    }

    public static class_2338 method_49638(class_2374 pos) {
        return new class_2338(class_3532.method_15357(pos.method_10216()), class_3532.method_15357(pos.method_10214()), class_3532.method_15357(pos.method_10215()));
    }

    public class_2338 method_10059(class_2382 v) {
        return method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260());
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public class_2339 method_10102(double x, double y, double z) {
            return method_10103(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
        }
    }
}
