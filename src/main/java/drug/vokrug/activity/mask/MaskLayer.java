/*
 * Holds how one mask is placed over a view (position, scale, rotation and mirroring) and turns
 * that into a Matrix and its inverse, rebuilt after every change. setBase records the mask and
 * view sizes. The first time, it centers the mask at half the fit scale; later it rescales the
 * position and scale in proportion to the view's size change. translate, scale, rotate and mirror
 * each change one quantity and rebuild the matrices. The Parcel and copy constructors carry the
 * numbers but not the matrices, which stay null until the next change.
 */
package drug.vokrug.activity.mask;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

public class MaskLayer implements Parcelable {

    Matrix matrix = null;
    Matrix invertMaskMatrix = null;
    boolean mirror;
    private float rotation;
    /**
     * scale is the value applied, clamped from below by getMinScale; realScale is the unclamped
     * product of gestures, so shrinking past the minimum and then growing returns to the same
     * size.
     */
    float scale = 1;
    private float realScale = 1;
    float x;
    float y;

    private float maskWidth;
    private float maskHeight;
    private float viewWidth;
    private float viewHeight;

    public final Long maskId;

    protected MaskLayer(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them.
        this.maskId = in.readLong();
        this.rotation = in.readFloat();
        this.scale = in.readFloat();
        this.realScale = in.readFloat();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.maskWidth = in.readFloat();
        this.maskHeight = in.readFloat();
        this.viewWidth = in.readFloat();
        this.viewHeight = in.readFloat();
        this.mirror = in.readInt() != 0;
    }

	MaskLayer(MaskLayer layer) {
		this.rotation = layer.rotation;
		this.scale = layer.scale;
		this.realScale = layer.realScale;
		this.x = layer.x;
		this.y = layer.y;
		this.maskWidth = layer.maskWidth;
		this.maskHeight = layer.maskHeight;
		this.viewWidth = layer.viewWidth;
		this.viewHeight = layer.viewHeight;
		this.mirror = layer.mirror;
		this.maskId = layer.maskId;
	}

	public MaskLayer(Long maskId) {
		this.maskId = maskId;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.maskId);
        dest.writeFloat(this.rotation);
        dest.writeFloat(this.scale);
        dest.writeFloat(this.realScale);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeFloat(this.maskWidth);
        dest.writeFloat(this.maskHeight);
        dest.writeFloat(this.viewWidth);
        dest.writeFloat(this.viewHeight);
        dest.writeInt(this.mirror ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MaskLayer> CREATOR = new Creator<MaskLayer>() {
	    @Override
	    public MaskLayer createFromParcel(Parcel in) {
	        return new MaskLayer(in);
	    }

	    @Override
	    public MaskLayer[] newArray(int size) {
	        return new MaskLayer[size];
	    }
    };

	public void setBase(float maskWidth, float maskHeight, float viewWidth, float viewHeight) {
		// When the view size is unchanged this returns at once, so repeated layout passes don't
		// compound the rescale.
		if(this.viewHeight == viewHeight && this.viewWidth == viewWidth) {
			return;
		}
		// A zero view size means first setup. Example: mask 100x100, view 400x800 gives realScale
		// min(4,8)/2 = 2, scale 2, x 150, y 350. That centers the unscaled box, and scaling about
		// the mask center keeps it centered.
		if(this.viewHeight == 0 || this.viewWidth == 0) {
			this.maskWidth = maskWidth;
			this.maskHeight = maskHeight;
			this.viewWidth = viewWidth;
			this.viewHeight = viewHeight;
			this.realScale = (float) Math.min(viewWidth / maskWidth, viewHeight / maskHeight) / 2;
			this.scale = Math.max(this.realScale, getMinScale(maskWidth, maskHeight));
			this.x = (viewWidth - maskWidth) / 2;
			this.y = (viewHeight - maskHeight) / 2;
		} else {
			// Example: the view going from 400x800 to 200x400 gives diffScale 0.5. The offset from
			// the old centered position is halved and added to the new centered position.
			float diffScale = Math.min(viewWidth / this.viewWidth, viewHeight / this.viewHeight);
			this.realScale = this.realScale * diffScale;
			this.scale = Math.max(this.realScale, getMinScale(maskWidth, maskHeight));
			this.x = ((this.x - (this.viewWidth - maskWidth) / 2) * diffScale) + (viewWidth - maskWidth) / 2;
			this.y = ((this.y - (this.viewHeight - maskHeight) / 2) * diffScale) + (viewHeight - maskHeight) / 2;
			this.maskWidth = maskWidth;
			this.maskHeight = maskHeight;
			this.viewWidth = viewWidth;
			this.viewHeight = viewHeight;
		}
		invalidateMatrix();
	}

	private float getMinScale(float maskWidth, float maskHeight) {
		// The shorter mask side may never scale below 50: for 100x200, max(0.5, 0.25) gives 0.5.
		return Math.max(50 / maskWidth, 50 / maskHeight);
	}

	public void translate(float x, float y) {
		this.x += x;
		this.y += y;
		invalidateMatrix();
	}

	public void scale(float diffScale) {
		// abs keeps a negative gesture factor from flipping the sign of the scale.
		this.realScale *= Math.abs(diffScale);
		this.scale = Math.max(this.realScale, getMinScale(maskWidth, maskHeight));
		invalidateMatrix();
	}

	public void rotate(float angle) {
		rotation += angle;
		invalidateMatrix();
	}

	private void invalidateMatrix() {
		if(matrix == null) {
			matrix = new Matrix();
		} else {
			matrix.reset();

		}
		// The matrix rotates and scales about the mask center, applies any mirror first in the
		// mask's own frame, then shifts by x and y, so x and y are the top-left corner of the
		// unscaled box.
		matrix.setRotate(rotation, maskWidth / 2, maskHeight / 2);
		matrix.postScale(scale, scale, maskWidth / 2, maskHeight / 2);
		if(mirror) {
			matrix.preScale(-1, 1, maskWidth / 2, maskHeight / 2);
		}
		matrix.postTranslate(x, y);
		if(invertMaskMatrix == null) {
			invertMaskMatrix = new Matrix();
		}
		// The inverse maps view coordinates back into mask coordinates.
		matrix.invert(invertMaskMatrix);
	}

	public void mirror() {
		mirror = !mirror;
		invalidateMatrix();
	}

}
