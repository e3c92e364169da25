/*
 * Value copy of a Rect's four edges with field-wise equals and hashCode, so equal rectangles match
 * as hash keys. The fields are public and mutable, and changing one after the key is stored in a
 * hash container changes its hash.
 */
package drug.vokrug.views.shape;

import android.graphics.Rect;

public class RectKey {
    public int left;
    public int top;
    public int right;
    public int bottom;

    RectKey(Rect rect) {
        left = rect.left;
        top = rect.top;
        right = rect.right;
        bottom = rect.bottom;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final RectKey rectKey = (RectKey) o;
        return left == rectKey.left &&
                top == rectKey.top &&
                right == rectKey.right &&
                bottom == rectKey.bottom;
    }

    @Override
    public int hashCode() {
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }
}
