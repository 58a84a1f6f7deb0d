// Stand-in for Minecraft's DefaultPosArgument.
package net.minecraft;

public class class_2280 implements class_2267 {
    private final double x;
    private final boolean relativeX;
    private final double y;
    private final boolean relativeY;
    private final double z;
    private final boolean relativeZ;

    public class_2280(double x, boolean relativeX, double y, boolean relativeY, double z, boolean relativeZ) {
        this.x = x;
        this.relativeX = relativeX;
        this.y = y;
        this.relativeY = relativeY;
        this.z = z;
        this.relativeZ = relativeZ;
    }

    @Override
    public class_2338 method_9704(class_2168 source) {
        class_243 pos = source.method_9222();
        return class_2338.method_49638(new class_243(
                relativeX ? pos.field_1352 + x : x,
                relativeY ? pos.field_1351 + y : y,
                relativeZ ? pos.field_1350 + z : z));
    }
}
