// Stand-in for Minecraft's Uuids (intermediary class_4844).
package net.minecraft;

import java.util.UUID;

public class class_4844 {
    public static UUID method_26276(int[] ints) {
        return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
    }

    public static int[] method_26275(UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        return new int[]{(int) (most >>> 32), (int) most, (int) (least >>> 32), (int) least};
    }
}
