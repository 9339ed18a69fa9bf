/*
 * Holds a shared empty pointer state and a helper that adds a PointerInputOp, built from key and
 * block, to a modifier.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputs {
    public static final EmptyPointerState EMPTY = new EmptyPointerState(NoElementsList.INSTANCE, null);

    public static final ModifierTarget pointerInput(ModifierTarget modifier, Object key, PointerInputEventHandler block) {
        return modifier.add(new PointerInputOp(key, null, block, 6));
    }
}
