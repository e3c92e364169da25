/*
 * Lays out two TextViews side by side on one line and swaps their sides for right-to-left layouts.
 * Measuring gives the first-measured label its full natural width and lets the other have only the
 * width that remains. Layout can shift the labels vertically so that their text baselines line up.
 * Views.inject in onFinishInflate sets both labels, and that must happen before the first measure.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.R;

@SuppressWarnings("UnusedDeclaration")
public class PairLabelView extends ViewGroup {
	TextView primaryLabel;
	TextView secondaryLabel;
	private final boolean alignBaselines;
	private boolean isRtl = false;

	public PairLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PairLabelView);
		// Index 0 of the PairLabelView styleable is read as the baseline alignment flag,
		// defaulting to false.
		alignBaselines = a.getBoolean(0, false);
		a.recycle();
		// Layout direction is checked only on API 17 and above, and only once. Older devices are
		// always treated as left-to-right.
		isRtl = Build.VERSION.SDK_INT >= 17 && getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		Views.inject(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

		TextView leftLabel = isRtl ? primaryLabel : secondaryLabel;
		TextView rightLabel = isRtl ? secondaryLabel : primaryLabel;

		// This label is measured with no width limit, so it always keeps its whole text width.
		leftLabel.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
		int height = leftLabel.getMeasuredHeight();
		int leftWidth = leftLabel.getMeasuredWidth();
		// For example, a limit of 300 with a first label of 120 leaves 180 for the other label. A
		// first label of 350 leaves 0, because the max stops the value going negative.
		int rightWidth = Math.max(0, maxWidth - leftWidth);
		// An UNSPECIFIED parent leaves the second label unbounded too. Any other mode caps it with
		// AT_MOST.
		int rightMode = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST;
		rightLabel.measure(MeasureSpec.makeMeasureSpec(rightWidth, rightMode), heightMeasureSpec);
		height = Math.max(height, rightLabel.getMeasuredHeight());
		// The view's width is the sum of both measured widths and its height is the taller of the
		// two. If the first label alone exceeds the limit, the width can go past it.
		setMeasuredDimension(leftWidth + rightLabel.getMeasuredWidth(), height);
	}

	public void setText(CharSequence text) {
		primaryLabel.setText(text);
	}

	public void setSecondaryText(CharSequence text) {
		secondaryLabel.setText(text);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		TextView leftLabel = isRtl ? secondaryLabel : primaryLabel;
		TextView rightLabel = isRtl ? primaryLabel : secondaryLabel;

		int leftLeft = 0;
		int rightLeft = leftLabel.getMeasuredWidth();
		int leftBaseline = leftLabel.getBaseline();
		int rightBaseline = rightLabel.getBaseline();
		int rightRight = rightLeft + rightLabel.getMeasuredWidth();
		int leftHeight = leftLabel.getMeasuredHeight();
		int rightHeight = rightLabel.getMeasuredHeight();
		// getBaseline returns -1 for a view without a baseline, and then both labels are placed at
		// the top.
		if (alignBaselines && leftBaseline != -1 && rightBaseline != -1) {
			int maxBaseline = Math.max(leftBaseline, rightBaseline);
			// For example, baselines of 20 and 14 give tops of 0 and 6, so both baselines sit at y
			// = 20.
			int leftTop = maxBaseline - leftBaseline;
			leftLabel.layout(leftLeft, leftTop, rightLeft, leftTop + leftHeight);
			int rightTop = maxBaseline - rightBaseline;
			rightLabel.layout(rightLeft, rightTop, rightRight, rightTop + rightHeight);
		} else {
			leftLabel.layout(leftLeft, 0, rightLeft, leftHeight);
			rightLabel.layout(rightLeft, 0, rightRight, rightHeight);
		}
	}
}
