/*
 * A TextView that recovers from an IndexOutOfBoundsException thrown while measuring or setting
 * styled text by falling back to the same characters as a plain String, which drops the spans.
 */
package drug.vokrug.uikit.hacks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JellyBeanSpanFixTextView extends AppCompatTextView {

	public JellyBeanSpanFixTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (IndexOutOfBoundsException e) {
			// Goes through the overridden setText below and then measures again; a second
			// exception is not caught.
			setText(getText().toString());
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		try {
			super.setText(text, type);
		} catch (IndexOutOfBoundsException e) {
			super.setText(text.toString(), type);
		}
	}
}
