/*
 * Runs one of two actions on an ActionOwner, chosen by classId, and always returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionRunner implements Thunk {
    public final byte classId;
    public final ActionOwner owner;

    public ActionRunner(ActionOwner owner, byte classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object run() {
        byte classId = this.classId;
        UnitValue unit = UnitValue.INSTANCE;
        ActionOwner owner = this.owner;
        switch (classId) {
            case 0:
                DrawCanvas shape = owner.shape;
                // Throws NullPointerException when the owner has no shape, before apply is called.
                shape.getClass();
                owner.apply(shape, owner.type);
                return unit;
            default:
                // Any other id releases the parent, and does nothing when there is no parent.
                ActionOwner parent = owner.parent;
                if (parent != null) {
                    parent.release();
                }
                return unit;
        }
    }
}
