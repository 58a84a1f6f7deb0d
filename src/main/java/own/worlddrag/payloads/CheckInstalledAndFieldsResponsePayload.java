/*
 * Defines the server's reply payload, which holds two booleans. create copies them from a player's
 * properties, and the codec writes and reads them in a fixed order.
 */
package own.worlddrag.payloads;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import own.worlddrag.ServerPlayerProperties;
import own.worlddrag.WorldDrag;
import own.worlddrag.i.ServerPlayerEntityI;

/**
 * The server's answer to {@link CheckInstalledAndFieldsRequestPayload}, with the player's include fields.
 */
public record CheckInstalledAndFieldsResponsePayload(boolean includeBlocks, boolean includeEntities) implements class_8710 {
    public static final class_8710.class_9154<CheckInstalledAndFieldsResponsePayload> ID = new class_8710.class_9154<>(class_2960.method_60655(WorldDrag.MOD_ID, "check_installed_and_fields_response"));
    /**
     * The pair order fixes the wire format: includeBlocks is written first, then includeEntities,
     * and decoding passes them to the constructor in that order. Reordering the pairs or the
     * record components changes the format.
     */
    public static final class_9139<class_9129, CheckInstalledAndFieldsResponsePayload> CODEC = class_9139.method_56435(
            class_9135.field_48547, CheckInstalledAndFieldsResponsePayload::includeBlocks,
            class_9135.field_48547, CheckInstalledAndFieldsResponsePayload::includeEntities,
            CheckInstalledAndFieldsResponsePayload::new
    );

    /**
     * The properties are read once, here, so later changes to them are not reflected in a payload
     * that has already been created.
     */
    public static CheckInstalledAndFieldsResponsePayload create(ServerPlayerEntityI player) {
        ServerPlayerProperties properties = player.getProperties();
        return new CheckInstalledAndFieldsResponsePayload(properties.getIncludeBlocks(), properties.getIncludeEntities());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
