package own.worlddrag.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3965;

import own.worlddrag.Paste;
import own.worlddrag.client.i.ClientPlayerEntityI;
import own.worlddrag.client.modes.AllFeaturesMode;
import own.worlddrag.client.modes.InteractionMode;
import own.worlddrag.client.modes.VanillaCompatibleMode;
import own.worlddrag.collector.BlockInfo;
import own.worlddrag.payloads.CheckInstalledAndFieldsRequestPayload;
import own.worlddrag.safe.CompressedSafe;
import own.worlddrag.safe.EmptySafe;
import own.worlddrag.safe.RASafe;
import own.worlddrag.safe.Safe;
import own.worlddrag.selection.MutableSelection;
import own.worlddrag.util.IDTransform;

@Environment(EnvType.CLIENT)
public class SelectionHandler {
    /**
     * The outline is static, so it is shared by every handler instance.
     */
    private static final ParticleLines LINES = new ParticleLines();
    private final double maxRange = 256;
    private final MutableSelection selection = new MutableSelection();
    private boolean hasSelection; // if the user marks a selection by clicking

    private boolean dragReady; // if the user highlighted a block inside the selection, will be true until the mouse gets released

    private boolean drag;
    private boolean lastAttack;
    private boolean lastUse;
    public final class_310 client = class_310.method_1551();
    private final class_304 attackKey = client.field_1690.field_1886;
    private final class_304 configKey = WorldDragClient.CONFIG;
    private final class_304 useKey = client.field_1690.field_1904;
    private boolean requirements;
    private boolean lastRequirements;

    public Safe selectedBlocks;
    // the blocks that the dragged blocks currently cover
    private RASafe overlaySafe;

    private float startPitch;
    private class_243 startOffset;
    private double startDistance;

    private class_2338 attackPos;
    private class_2338 startDistantBlock;

    private InteractionMode interaction = new VanillaCompatibleMode();
    private boolean redirectUpdatesInSelection;

    // where the look ray of the player hits the selection, or a point right in front of the eyes when the player stands inside it
    // null if the selection isn't looked at
    private class_243 selectionHit;

    public IDTransform lastTransform;

    public SelectionHandler() {
        // The server is asked once for each handler instance created.
        ClientPlayNetworking.send(CheckInstalledAndFieldsRequestPayload.STATIC);
        updateRequirements();
    }

    public double getMaxRange() {
        return maxRange;
    }

    public void tick() {
        updateRequirements();
        if (configKey.method_1436())
            openConfig();
        // When the requirements are lost while they were met, any running drag ends and the
        // dragged blocks are pasted.
        if (requirements) {
            tickFeatures();
        } else if (lastRequirements)
            endDrag();
    }

    private void openConfig() {
        // Every queued press is consumed here, so several presses open only one screen.
        while (configKey.method_1436())
            ; // drain the queued presses
        client.method_1507(new ConfigScreen(((ClientPlayerEntityI) client.field_1724).getProperties()));
    }

    private void tickFeatures() {
        // Input is only handled while field_1755 is null, but the outline below is still drawn.
        if (client.field_1755 == null) {
            boolean attack = attackKey.method_1434();
            boolean use = useKey.method_1434();

            // dragReady only survives while one of the two buttons stays held.
            dragReady &= (attack || use);

            // start the drag once the target position moved away or the selection got rotated
            if (!drag && dragReady && (!startDistantBlock.equals(getSelectionTargetMinPos()) || interaction.getRotation() != 0))
                startDrag(use);

            // if not ready for drag, check for normal selection of the user clicked somewhere to select a sub-selection
            if (!dragReady) {
                if (drag) {
                    // releasing both buttons ends the drag, otherwise keep moving
                    if (!attack && !use)
                        endDrag();
                    else
                        tickDrag();
                } else {
                    // handle update to selection on right click
                    if (use) {
                        // Holding use extends the selection every tick; the very first target sets
                        // it.
                        var result = getTargetBlockPos();
                        if (result != null)
                            if (hasSelection)
                                selection.include(result);
                            else {
                                hasSelection = true;
                                selection.set(result);
                            }
                    } else // this will draw a highlighted range as long as the player pressed and held the left-click button
                        if (attack) {
                            var result = getTargetBlockPos();
                            if (result != null) {
                                // attackPos is where the attack press started, so the selection
                                // spans from there to the current target.
                                selection.set(attackPos, result);
                                hasSelection = true;
                            }
                        }
                }
            }

            // remember the key states for the next tick
            lastAttack = attackKey.method_1434();
            lastUse = useKey.method_1434();
        }

        // update the selection visually
        LINES.drawSelection(selection, selection.cutChanged() || !lastRequirements);
    }

    // simple hand swing animation
    public void swingHand() {
        if (client.field_1724 != null)
            client.field_1724.method_6104(class_1268.field_5808);
    }

    // end drag
    public void endDrag() {
        // Redirecting is switched off first, so tryRedirectUpdate stops diverting changes inside
        // the selection while the covered blocks are restored.
        setRedirectUpdatesInSelection(false);
        if (drag) {
            paste(overlaySafe);
            // The rotation is applied to the original bounds from selectedBlocks, so repeated
            // rotations do not add up.
            if (interaction.getRotationListener().cutChanged()) {
                selection.set(selectedBlocks.selection);
                selection.rotate(interaction.getRotation());
            }
            selection.moveMinTo(getSelectionTargetMinPos());
            // send the client-side block updates
            swingHand();
            interaction.executePaste(selection);
            interaction.reset();
        }
        // Both keys are forced to read as released, so a held button cannot start a new action
        // right away.
        attackKey.method_23481(false);
        useKey.method_23481(false);
        drag = false;
        dragReady = false;
        // Both safes are dropped only after redirecting is off, because tryRedirectUpdate writes
        // to overlaySafe.
        overlaySafe = null;
        selectedBlocks = null;
    }

    private void paste(Safe safe, class_2338 destination, int rotation, boolean entities) {
        assert client.field_1687 != null;
        // Every paste records its transform in lastTransform.
        Paste.at(safe, lastTransform = IDTransform.create(client.field_1687, safe.selection, destination, rotation), interaction.doesIncludeBlocks(), entities);
    }

    private void paste(Safe safe, boolean entities) {
        paste(safe, safe.selection.minPos(), 0, entities);
    }

    private void tickDrag() {
        // The change flag is read once here and reused below.
        boolean rotationChanged = interaction.getRotationListener().cutChanged();

        if (rotationChanged) {
            selection.set(selectedBlocks.selection);
            selection.rotate(interaction.getRotation());
        }
        selection.moveMinTo(getSelectionTargetMinPos());

        // Blocks are only swapped when the position, the block inclusion or the rotation changed.
        if (selection.hasChanged() || interaction.getIncludeBlocksListener().cutChanged() || rotationChanged) {
            // first paste back, then safe again. This is important because the safe might be a compressed one. Which would lead to a mash of both blocks
            setRedirectUpdatesInSelection(false);
            paste(overlaySafe);
            overlaySafe = new CompressedSafe(selection, client.field_1687);
            overlaySafe.save();
            paste(selectedBlocks, selection.minPos(), interaction.getRotation());
            setRedirectUpdatesInSelection(true);
        }
    }

    private class_2338 getSelectionTargetMinPos() {
        class_243 distantPos = distantPosRelative();
        class_243 half = selection.getHalf();

        // The target center minus half the extent, rounded, gives the min corner. startOffset must
        // already be set, or distantPosRelative returns null.
        return new class_2338((int) Math.round(distantPos.field_1352 - half.field_1352), (int) Math.round(distantPos.field_1351 - half.field_1351), (int) Math.round(distantPos.field_1350 - half.field_1350));
    }

    public void paste(Safe safe) {
        paste(safe, safe.selection.minPos(), 0);
    }

    public void paste(Safe safe, class_2338 destination, int rotation) {
        paste(safe, destination, rotation, interaction.doesIncludeEntities());
    }

    /**
     * If the user is looking at the selection, this prepares a drag that starts once the target position moves.
     * Otherwise this begins a new selection at the block the user is looking at.
     */

    public void startStickAttack() {
        if (!lastAttack) {
            if (getSelectionHit() != null)
                dragReady();
            else {
                var pos = getTargetBlockPos();
                if (pos != null) {
                    attackPos = pos;
                    selection.set(pos);
                }
            }
        }
    }

    public void startStickUse() {
        if (!lastUse) {
            if (getSelectionHit() != null)
                dragReady();
            else {
                var pos = getTargetBlockPos();
                if (pos != null)
                    selection.include(pos);
            }
        }
    }

    private void setRedirectUpdatesInSelection(boolean value) {
        redirectUpdatesInSelection = value && interaction.doesIncludeBlocks();
    }

    private void dragReady() {
        dragReady = true;
        saveStartRelatives();
        startDistantBlock = getSelectionTargetMinPos();
    }

    private void startDrag(boolean copy) {
        dragReady = false;
        setRedirectUpdatesInSelection(true);

        // The overlay starts as the selection itself, because the blocks cover their own origin.
        // When cutting in AllFeaturesMode the origin is treated as emptied.
        selectedBlocks = overlaySafe = new CompressedSafe(selection, client.field_1687);
        selectedBlocks.save();
        if (interaction.getClass() == AllFeaturesMode.class && !copy) {
            overlaySafe = new EmptySafe(selection);
        }

        if (copy)
            interaction.executeCopy(selection);
        else
            interaction.executeCut(selection);
        drag = true;
    }

    public void updateIncludes(boolean blocks, boolean entities) {
        // The first inclusion change upgrades the mode. A move during a drag then leaves the
        // origin empty, just as startDrag does.
        if (interaction instanceof VanillaCompatibleMode vanilla) {
            interaction = vanilla.upgradeToAllFeatures();
            if (drag && vanilla.isMove())
                overlaySafe = new EmptySafe(selectedBlocks.selection);
        }
        interaction.include(blocks, entities);
    }

    boolean requirementsMet() {
        return requirements;
    }

    // the player will try to pull the center of the relative selection (with reference point at center, not corner) back to the corresponding eye ray (offset)
    // this function stores the relative position and the style at which the selection will be moved
    public void saveStartRelatives() {
        class_243 center = selection.getCenter();
        assert client.field_1724 != null;
        class_243 eye = client.field_1724.method_33571();
        class_243 closest = calcClosestPoint(eye, client.field_1724.method_5720(), center);
        // The pitch offset stays fixed during the drag, so tilting the view moves the selection up
        // and down.
        startPitch = pitchRotationTo(closest) - client.field_1724.method_36455();
        startOffset = closest.method_1020(center);
        startDistance = closest.method_1022(eye);
    }

    private class_243 calcClosestPoint(class_243 from, class_243 direction, class_243 target) {
        // This projects target onto the ray: from + direction * ((target - from)·direction /
        // direction·direction). Example: from (0,0,0), direction (1,0,0), target (3,4,0) gives
        // (3,0,0).
        return direction.method_1021((target.method_1026(direction) - direction.method_1026(from)) / direction.method_1026(direction)).method_1019(from);
    }

    // returns the position where the player is trying to drag the object to
    public class_243 distantPosRelative() {
        if (startOffset == null)
            return null;
        assert client.field_1724 != null;
        return distantPos(new class_241(client.field_1724.method_36455() + startPitch, client.field_1724.method_36454()), startDistance).method_1020(startOffset);
    }

    public void stickRotation(int clockWise) {
        interaction.rotate(clockWise);
    }

    public void updateRequirements() {
        var player = client.field_1724;
        lastRequirements = requirements;
        // Both the player and the world must exist before the later checks can run.
        requirements = player != null && client.field_1687 != null &&
                player.method_24518(((ClientPlayerEntityI) player).getProperties().getControllingItemItem()) &&
                player.method_64475(2);
    }

    public class_239 getCrosshairTarget() {
        return client.field_1765;
    }

    public class_2338 getTargetBlockPos() {
        class_239 hitResult = getCrosshairTarget();
        if (hitResult == null)
            return null;
        if (hitResult instanceof class_3965 blockHitResult)
            return blockHitResult.method_17777();
        // A hit that is not a block resolves to the block containing the hit point.
        return class_2338.method_49638(hitResult.method_17784());
    }

    public class_243 distantPos(class_241 rotation, double distance) {
        var player = client.field_1724;
        assert player != null;
        class_243 rotationVec = player.method_5631(rotation.field_1343, rotation.field_1342);
        return new class_243(player.method_23317() + rotationVec.method_10216() * distance, player.method_23320() + rotationVec.method_10214() * distance, player.method_23321() + rotationVec.method_10215() * distance);
    }

    // pitch the player would need to look at the target
    public float pitchRotationTo(class_243 target) {
        assert client.field_1724 != null;
        class_243 eye = client.field_1724.method_33571();
        double dx = target.field_1352 - eye.field_1352;
        double dz = target.field_1350 - eye.field_1350;
        // atan2 is converted from radians to degrees, negated and wrapped.
        return class_3532.method_15393((float) -(class_3532.method_15349(target.field_1351 - eye.field_1351, Math.sqrt(dx * dx + dz * dz)) * 57.2957763671875));
    }

    public boolean getsDragged() {
        return drag || dragReady;
    }

    public InteractionMode getInteraction() {
        return interaction;
    }

    public boolean selectionContains(class_243 pos) {
        return selection.contains(pos);
    }

    private final BlockInfo temp = new BlockInfo();
    public boolean tryRedirectUpdate(class_2338 pos, class_2680 state) {
        // temp is a single reused instance that every call overwrites.
        if (selection.contains(pos) && redirectUpdatesInSelection) {
            temp.state = state;
            temp.pos = pos;
            overlaySafe.set(temp);
            return true;
        }
        return false;
    }

    public class_243 getSelectionHit() {
        return selectionHit;
    }

    // initialize the selectionHit variable with the last raycast and the corresponding eye position
    public void updateEyePos(class_239 hit, class_243 eye) {
        final double minRange = 0.5;

        var player = client.field_1724;
        assert player != null;
        class_243 rotation = player.method_5720();
        class_243 to = eye.method_1031(rotation.field_1352 * maxRange, rotation.field_1351 * maxRange, rotation.field_1350 * maxRange);
        class_243 selectionHit = selection.raycast(eye, to);
        // The hit is cleared before any early return, so a stale hit is never kept.
        this.selectionHit = null;
        if (selectionHit == null)
            return;
        // The distance is shrunk slightly so a selection face lying on the hit block's surface
        // still counts as in front of it.
        double selectionHitDistance = selectionHit.method_1022(eye) * 0.999999d;
        if (hit.method_17783() == class_239.class_240.field_1333 || selectionHitDistance <= eye.method_1022(hit.method_17784())) {
            // Hits within 0.5 are treated as the eye being inside the selection. A reverse ray
            // from the far end then checks that the selection extends past minRange.
            if (selectionHitDistance > minRange)
                this.selectionHit = selectionHit;
            // check if the selection has an intersection with the player very close up behind the player, if so then allow dragging while in selection
            else if (selection.raycast(to, eye).method_1022(eye) > minRange)
                this.selectionHit = eye.method_1031(rotation.field_1352 * minRange, rotation.field_1351 * minRange, rotation.field_1350 * minRange);
        }
    }

    public void removeEyePos() {
        this.selectionHit = null;
    }
}
