/*
 * Walks NBT trees depth first, entering compounds through VersionDependent.CURRENT.forEach and
 * lists by iteration, while other tags stop the descent. The named variant reports only compound
 * entries with their keys, and the unnamed one reports every element, root included.
 */
package own.worlddrag.util;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;

import own.worlddrag.VersionDependent;

public class NbtUtil {

    /**
     * Neither the root nor list elements reach the consumer here; list elements are only descended
     * into.
     */
    public static void deepSearch(class_2520 nbt, BiConsumer<String, class_2520> consumer) {
        if (nbt instanceof class_2487 nbtCompound)
            VersionDependent.CURRENT.forEach(nbtCompound, (string, nbtElement) -> deepSearch(string, nbtElement, consumer));
        else if (nbt instanceof class_2499 nbtList)
            for (var element : nbtList)
                deepSearch(element, consumer);
    }

    public static void deepSearch(String name, class_2520 nbt, BiConsumer<String, class_2520> consumer) {
        consumer.accept(name, nbt);
        deepSearch(nbt, consumer);
    }

    public static void deepSearch(class_2520 nbt, Consumer<class_2520> consumer) {
        // Reporting before descending makes a parent always precede its children.
        consumer.accept(nbt);
        if (nbt instanceof class_2487 nbtCompound)
            VersionDependent.CURRENT.forEach(nbtCompound, (string, nbtElement) -> deepSearch(nbtElement, consumer));
        else if (nbt instanceof class_2499 nbtList)
            for (var element : nbtList)
                deepSearch(element, consumer);
    }

}
