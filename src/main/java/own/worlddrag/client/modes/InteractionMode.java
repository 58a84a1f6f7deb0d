/*
 * Contract shared by AllFeaturesMode and VanillaCompatibleMode: cut, copy and paste a Selection,
 * track a rotation and include flags, expose listeners for changes to the rotation and to the
 * block flag, and reset between operations.
 */
package own.worlddrag.client.modes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import own.worlddrag.ChangeListener;
import own.worlddrag.selection.Selection;

/**
 * What the {@link own.worlddrag.selection.Selection} can do.
 *
 * @see AllFeaturesMode
 * @see VanillaCompatibleMode
 */
@Environment(EnvType.CLIENT)
public interface InteractionMode {

    void executeCut(Selection selection);

    void executeCopy(Selection selection);

    void executePaste(Selection selection);

    void rotate(int clockWise);

    int getRotation();

    ChangeListener getRotationListener();

    ChangeListener getIncludeBlocksListener();

    void reset();

    void include(boolean blocks, boolean entities);

    boolean doesIncludeBlocks();

    boolean doesIncludeEntities();
}
