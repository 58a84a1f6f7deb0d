// Stand-in for Minecraft's Positioner (intermediary class_7847).
package net.minecraft;

public class class_7847 {
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public float relativeX;
    public float relativeY;

    public class_7847 method_46461() {
        relativeX = 0.0f;
        return this;
    }

    public class_7847 method_46467() {
        relativeX = 0.5f;
        return this;
    }

    public class_7847 method_46474() {
        relativeY = 0.5f;
        return this;
    }

    public class_7847 method_46466(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    public class_7847 method_46471(int top) {
        marginTop = top;
        return this;
    }

    public class_7847 method_46475(int bottom) {
        marginBottom = bottom;
        return this;
    }

    public class_7847 copy() {
        var copy = new class_7847();
        copy.method_46466(marginLeft, marginTop, marginRight, marginBottom);
        copy.relativeX = relativeX;
        copy.relativeY = relativeY;
        return copy;
    }
}
