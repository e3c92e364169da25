/*
 * Draws a round button that slides down out of view while a list scrolls down and slides back when
 * it scrolls up, and trades places with a message panel. It paints a background drawable, a filled
 * circle in the pressed or normal color and a centered icon, using positions computed in
 * onMeasure. attachScrollAndPanel either hides the button and shows the panel when floating is
 * off, or shows the button, opens the panel on click and closes it again on scroll. All show and
 * hide calls go through setVisibleState, which does nothing when floating is off.
 */
package drug.vokrug.activity.mian;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ImageButton;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import drug.vokrug.system.Config;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.views.IScrollProvider;
import drug.vokrug.views.MessagePanel;

import fr.im.R;

public class FloatingActionButton extends ImageButton {
	private final Paint		normalPaint;
	private final Paint		pressedPaint;
	/**
	 * Center of the circle and icon inside the padded area, recomputed in onMeasure and read by
	 * draw.
	 */
	private final int[]		centerXY;
	private final Matrix	iconMatrix;

	/**
	 * Left, top, right and bottom insets in pixels; the bottom inset is twice the others, so the
	 * circle sits one dp above the view's middle.
	 */
	private final int[]	padding;
	private Drawable	icon;
	private final Drawable	background;

	/**
	 * Hides the button when the first visible row index grows and shows it when it shrinks; an
	 * unchanged index leaves it alone. previousVisibleItem starts at 0.
	 */
	final AbsListView.OnScrollListener	scrollListener;

	/**
	 * Always on in the layout editor, so previews show the button; otherwise read from Config.
	 */
	private boolean	floatingEnabled;

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		normalPaint = new Paint();
		pressedPaint = new Paint();
		centerXY = new int[2];
		scrollListener = new AbsListView.OnScrollListener() {
			private int previousVisibleItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (firstVisibleItem > previousVisibleItem) {
					hide(true);
				} else if (firstVisibleItem < previousVisibleItem) {
					show(true, false);
				}
				previousVisibleItem = firstVisibleItem;
			}
		};

		TypedArray ta = context.obtainStyledAttributes(attrs, drug.vokrug.R.styleable.FloatingActionButton, 0, 0);

		int normalColor = ta.getColor(drug.vokrug.R.styleable.FloatingActionButton_normalColor, Color.WHITE);
		int pressedColor = ta.getColor(drug.vokrug.R.styleable.FloatingActionButton_pressedColor, Color.WHITE);
		int iconResource = ta.getResourceId(drug.vokrug.R.styleable.FloatingActionButton_icon, 0);
		ta.recycle();

		setupPaint(normalPaint, normalColor);
		setupPaint(pressedPaint, pressedColor);
		// Removes the platform background, since draw paints its own background drawable and
		// circle.
		setBackgroundResource(0);
		setIcon(iconResource);
		iconMatrix = new Matrix();
		background = getResources().getDrawable(R.drawable.bg_floating);
		padding = new int[]{dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(4)};
		floatingEnabled = isInEditMode() || Config.FLOATING_ENABLED.asBoolean();
	}

	public void setIcon(int iconResource) {
		this.icon = getResources().getDrawable(iconResource);
		icon.setBounds(0,0,icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
	}

	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	private void setupPaint(Paint paint, int color) {
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int iconWidth = icon.getIntrinsicWidth();
		int iconHeight = icon.getIntrinsicHeight();
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		background.setBounds(0,0,width, height);
		// Example with width and height 100 px at density 1: x = (100 - 2 - 2)/2 + 2 = 50 and y =
		// (100 - 2 - 4)/2 + 2 = 49.
		centerXY[0] = (width - padding[0] - padding[2])/2 + padding[0];
		centerXY[1] = (height - padding[1] - padding[3])/2 + padding[1];
		iconMatrix.reset();
		// Shifts the icon so its middle lands on the center, adding 0.5 before the int cast to
		// round; a 24 px icon at center 50 gives 50 - 12 + 0.5 = 38.5, drawn from 38.
		iconMatrix.setTranslate(
				(int) (centerXY[0] - iconWidth*0.5f + 0.5f),
				(int) (centerXY[1] - iconHeight*0.5f + 0.5f)
		);
		((GradientDrawable)background).setGradientRadius(width / 2);
	}

	@Override
	public void draw(Canvas canvas) {
		boolean isPressed = isPressed();
		Paint paint = isPressed ? pressedPaint : normalPaint;
		background.draw(canvas);
		// The radius reaches from the center to the left inset, 48 px in the 100 px example, so
		// the circle stays inside the horizontal padding.
		int radius = centerXY[0] - padding[0];
		canvas.drawCircle(centerXY[0], centerXY[1], radius ,paint);
		// The icon's translation is applied between save and restoreToCount so it does not shift
		// anything drawn later on this canvas.
		int saveCount = canvas.getSaveCount();
		canvas.save();
		canvas.concat(iconMatrix);
		icon.draw(canvas);
		canvas.restoreToCount(saveCount);
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		// Redraws so that draw switches between the pressed and normal paint.
		invalidate();
	}

	/**
	 * Returns the internal array, so callers see later measurements, and any writes they make
	 * change what draw uses.
	 */
	public int[] getCenterXY() {
		return centerXY;
	}

	private int getMarginBottom() {
		int marginBottom = 0;
		final ViewGroup.LayoutParams layoutParams = getLayoutParams();
		if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
			marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
		}
		return marginBottom;
	}

	public void	 showAnimated() {
		show(true, false);
	}
	public void	 hideAnimated() {
		hide(true);
	}

	public void show(boolean animate, boolean force) {
		setVisibleState(true, animate, force);
	}

	public void hide(boolean animate) {
		setVisibleState(false, animate, false);
	}

	boolean	visible = false;
	private final Interpolator decelerateInterpolator = new DecelerateInterpolator();
	private final Interpolator accelerateInterpolator = new AccelerateInterpolator();

	/**
	 * Starts true, so the first hide animates out, and a first show without an earlier hide is
	 * skipped unless forced.
	 */
	private boolean shown = true;

	private void setVisibleState(final boolean newVisibleState, final boolean animate, final boolean forceLayout) {
		if(floatingEnabled) {
			// shown is cleared when the view is not VISIBLE or its alpha is not positive,
			// so a later show is not skipped as a no-op.
			shown = shown && ViewHelper.getAlpha(this) > 0 && getVisibility() == VISIBLE;
			if(shown != newVisibleState || forceLayout) {
				int height = getHeight();
				// With no height yet, the call is retried once before the next draw, and shown is
				// left as it is until then. forceLayout skips the wait and uses height 0.
				if (height == 0 && !forceLayout) {
					// size is not known yet, retry right before drawing
					getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							getViewTreeObserver().removeOnPreDrawListener(this);
							setVisibleState(newVisibleState, animate, forceLayout);
							return true;
						}
					});
					return;
				}
				shown = newVisibleState;
				// When hidden, the button is moved down by its height plus its bottom margin; a 56
				// px button with a 16 px margin moves 72 px.
				int translationY = height + getMarginBottom();

				// Showing speeds up and hiding slows down over the 200 ms animation.
				Interpolator interpolator = newVisibleState ? accelerateInterpolator : decelerateInterpolator;
				if (animate) {
					ViewPropertyAnimator.animate(this).setInterpolator(interpolator).setDuration(200)
							.translationY(newVisibleState ? 0 : translationY);
				} else {
					ViewHelper.setTranslationY(this, newVisibleState ? 0 : translationY);
				}
				// Alpha is set back to 1 so the button is drawn, and the alpha check at the top of
				// this method passes on the next call.
				ViewHelper.setAlpha(this, 1);
			}
		}
	}

	/**
	 * When floating is on, a click on the button shows the panel and hides the button. A scroll
	 * while the panel is shown hides the keyboard and the panel and brings the button back;
	 * otherwise the scroll moves the button through scrollListener. customScrollListener gets
	 * every event and may be null.
	 */
	public void attachScrollAndPanel(IScrollProvider scroll, final AbsListView.OnScrollListener customScrollListener, final MessagePanel panel) {
		if(!floatingEnabled) {
			setVisibility(View.GONE);
			panel.setVisibility(View.VISIBLE);
			scroll.setOnScrollListener(customScrollListener);
		} else {
			View view = (View) scroll;

			panel.setVisibility(View.GONE);
			setVisibility(View.VISIBLE);

			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					panel.setVisibility(View.VISIBLE);
					hide(true);
				}
			});
			scroll.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					if (customScrollListener != null) {
						customScrollListener.onScrollStateChanged(view, scrollState);
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					if(customScrollListener != null) {
						customScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
					}
					if (panel.getVisibility() == View.VISIBLE) {
						hideInputPanel(panel);
					} else {
						scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
					}
				}
			});
		}
	}

	/**
	 * Runs on every scroll event while the panel is visible; after it the panel is GONE, so later
	 * events go to scrollListener.
	 */
	private void hideInputPanel(MessagePanel panel) {
		KeyboardUtils.hideKeyboard(panel.getInput());
		panel.setVisibility(View.GONE);
		showAnimated();
	}
}
