/*
 * Image view that scales its drawable with a matrix so it covers the whole padded area. Tall
 * images keep their top edge and wide ones are centered horizontally. The matrix is rebuilt from
 * the measured size before every frame change and layout.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropTopImageView extends ImageView {
	
	public CropTopImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// MATRIX is required so that the matrix built in updateMatrix is the one applied when
		// drawing.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		updateMatrix();
		return super.setFrame(l, t, r, b);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		updateMatrix();
		super.onLayout(changed, left, top, right, bottom);
	}

	private void updateMatrix() {
		Drawable d = getDrawable();
		if(d == null) return;
		
		Matrix m = getImageMatrix();
		if(m == null) {
			m = new Matrix();
		}
				
		int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        
        float scale;
        
        // Scale so the image fills the view; the overflowing side gets cropped
        boolean keepWidth = dw * viewHeight > viewWidth * dh;
        // Example: a 200x100 drawable in a 100x100 area gives 20000 > 10000, so scale is 100/100 =
        // 1 and the width overflows by 100.
        if(keepWidth) {
        	scale = (float)viewHeight / (float)dh;
        } else {
        	scale = (float)viewWidth / (float)dw;
        }
        
        m.setScale(scale, scale);
        
        // Landscape images are centered horizontally
        if(dw > dh) {
        	// With that example, the overflow is (200 - 100) / 2 = 50, so the image shifts 50
        	// pixels left.
        	float overflow = (dw * scale - viewWidth) / 2F;
        	m.postTranslate(-overflow, 0);
        }
        
        setImageMatrix(m);
	}
}
