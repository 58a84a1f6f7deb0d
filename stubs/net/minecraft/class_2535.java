// Stand-in for Minecraft's ClientConnection (intermediary class_2535): what each side sends, run by the other side on its tick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_2535 {
    public final Queue<Runnable> serverbound = new ArrayDeque<>();
    public final Queue<Runnable> clientbound = new ArrayDeque<>();
    public class_3222 player;

    public static void drain(Queue<Runnable> queue) {
        Runnable task;
        while ((task = queue.poll()) != null) task.run();
    }
}
