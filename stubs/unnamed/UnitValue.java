/*
 * Stand-in for kotlin.Unit under the name the lowered lambdas give their result type; INSTANCE is
 * the value they return.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
