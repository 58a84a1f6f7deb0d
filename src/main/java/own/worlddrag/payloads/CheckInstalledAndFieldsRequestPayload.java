/*
 * Defines a client-to-server query that carries no data, so its codec is built from the single
 * STATIC instance and has no fields to write or read.
 */
package own.worlddrag.payloads;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import own.worlddrag.WorldDrag;

/**
 * Sent by the client to ask whether WorldDrag is installed on the server.
 *
 * @see CheckInstalledAndFieldsResponsePayload
 */
public class CheckInstalledAndFieldsRequestPayload implements class_8710 {
    public static final CheckInstalledAndFieldsRequestPayload STATIC = new CheckInstalledAndFieldsRequestPayload();
    /**
     * The id joins MOD_ID with this path. method_56479 returns it so that a payload is matched to
     * the codec and receiver registered under the same id.
     */
    public static final class_8710.class_9154<CheckInstalledAndFieldsRequestPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(WorldDrag.MOD_ID, "check_installed_and_fields_request"));
    public static final class_9139<class_9129, CheckInstalledAndFieldsRequestPayload> CODEC = class_9139.method_56431(STATIC);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
