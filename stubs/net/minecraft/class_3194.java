// Stand-in for Minecraft's ChunkLevelType (intermediary class_3194): INACCESSIBLE, FULL, BLOCK_TICKING, ENTITY_TICKING.
package net.minecraft;

public enum class_3194 {
    field_44853,
    field_44854,
    field_44856,
    field_44857;

    public boolean method_14014(class_3194 levelType) {
        return ordinal() >= levelType.ordinal();
    }
}
