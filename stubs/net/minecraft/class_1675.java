// Stand-in for Minecraft's ProjectileUtil (intermediary class_1675).
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public final class class_1675 {
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        class_1297 found = null;
        class_243 foundPos = null;
        double best = maxDistance;
        for (class_1297 other : entity.method_73183().entities) {
            if (other == entity || !other.method_5829().method_994(box) || !predicate.test(other)) continue;
            // Entity boxes are used as they are here, without growing them by each target's margin
            // as Minecraft's raycast does.
            class_238 otherBox = other.method_5829();
            Optional<class_243> hit = otherBox.method_992(min, max);
            if (otherBox.method_1006(min)) {
                if (best >= 0) {
                    found = other;
                    foundPos = hit.orElse(min);
                    best = 0;
                }
            } else if (hit.isPresent()) {
                double distance = min.method_1025(hit.get());
                if (distance < best || best == 0) {
                    found = other;
                    foundPos = hit.get();
                    best = distance;
                }
            }
        }
        return found == null ? null : new class_3966(found, foundPos);
    }
}
