/*
 * Node for a vector group whose final fields hold a name, a transform, clip path data and child
 * nodes. The transform is rotation, pivot, scale and translation. Equality and hashing cover every
 * field, and iteration is handed to a GroupIterator built on this group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VectorGroup extends VectorNode implements Iterable, GroupMarker {
    public final String name;
    public final float rotate;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translateX;
    public final float translateY;
    public final List clipPathData;
    /**
     * Holds the list passed to the constructor, which is assigned here without a copy.
     */
    public final ArrayList children;

    public VectorGroup(
            String name,
            float rotation,
            float pivotX,
            float pivotY,
            float scaleX,
            float scaleY,
            float translateX,
            float translateY,
            List clipPathData,
            ArrayList children
    ) {
        this.name = name;
        this.rotate = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
        this.clipPathData = clipPathData;
        this.children = children;
    }

    @Override
    public final boolean equals(Object other) {
        // Floats are compared with ==, so a NaN field makes two groups unequal, while 0.0 and -0.0
        // count as equal. Children are compared with ArrayList equality.
        if (this != other) {
            if (other != null && other instanceof VectorGroup) {
                VectorGroup o = (VectorGroup) other;
                return Intrinsics.areEqual(this.name, o.name)
                        && ((this.rotate) == o.rotate)
                        && ((this.pivotX) == o.pivotX)
                        && ((this.pivotY) == o.pivotY)
                        && ((this.scaleX) == o.scaleX)
                        && ((this.scaleY) == o.scaleY)
                        && ((this.translateX) == o.translateX)
                        && ((this.translateY) == o.translateY)
                        && Intrinsics.areEqual(this.clipPathData, o.clipPathData)
                        && this.children.equals(o.children);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from name's hash times 31. Each float, then the clip data, is folded in through
        // Snippets.hashFloat and HashHelpers.hashWith with multiplier 31. The children hash is
        // added last, with no further multiply.
        int result = this.name.hashCode() * 31;
        result = Snippets.hashFloat(this.rotate, result, 31);
        result = Snippets.hashFloat(this.pivotX, result, 31);
        result = Snippets.hashFloat(this.pivotY, result, 31);
        result = Snippets.hashFloat(this.scaleX, result, 31);
        result = Snippets.hashFloat(this.scaleY, result, 31);
        result = Snippets.hashFloat(this.translateX, result, 31);
        result = Snippets.hashFloat(this.translateY, result, 31);
        result = HashHelpers.hashWith(this.clipPathData, result, 31);
        return this.children.hashCode() + result;
    }

    @Override
    public final Iterator iterator() {
        return new GroupIterator(this);
    }
}
