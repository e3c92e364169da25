/*
 * Draws an overlay of stars and hearts that float up from the bottom of the bounds, swaying
 * sideways, rotating and fading out. animateN creates a batch of particles with random shape,
 * color, sway, tilt, size and lifetime, and draw advances each one from the current uptime clock.
 * The drawable invalidates itself after every frame until every particle has finished. Bounds must
 * be set before particles can be added, because onBoundsChange supplies the sizes and path scales
 * that both methods use.
 */
package drug.vokrug.video.presentation.views;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import drug.vokrug.video.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LikesAnimationDrawable extends Drawable {
	/**
	 * animateN keeps adding while the list holds MAX_COUNT or fewer particles.
	 */
	private static final int MAX_COUNT = 100;
	/**
	 * Lifetime of a particle with length 1; the actual length range [0.5, 1) gives 1000 to 2000
	 * ms.
	 */
	private static final long MAX_ANIM_TIME = 2000L;
	private final int[] colors;
	private List<LikeToAnimate> likes = new ArrayList<>();
	/**
	 * Finished particles are collected here and removed after the draw loop, because removing from
	 * likes inside the for-each would throw ConcurrentModificationException.
	 */
	private List<LikeToAnimate> trash = new ArrayList<>();
	private Random random = new Random();
	private BasePathInfo[] paths = new BasePathInfo[2];
	private int width;
	private int height;
	private Paint drawingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * One sixth of the bounds width, and zero until onBoundsChange runs.
	 */
	private int likeWidth;

	public LikesAnimationDrawable(Resources rsrc) {
		super();

		colors = new int[]{
				rsrc.getColor(R.color.dgvg_main),
				rsrc.getColor(R.color.dgvg_main_orange),
				rsrc.getColor(R.color.audio_color),
				rsrc.getColor(R.color.compliment_background_keyboard_overlay)
		};
		paths[0] = getBaseStarInfo();
		paths[1] = getBaseHearthInfo();
		drawingPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Heart path in its own units: width 8 is the divisor for the scale and 4 is the pivot for
	 * rotation and scaling.
	 */
	private static BasePathInfo getBaseHearthInfo() {
		BasePathInfo heart = new BasePathInfo();
		Path heartPath = new Path();
		heartPath.moveTo(6, 4);
		heartPath.cubicTo(9, -2, 21, 6, 6, 16);
		heartPath.cubicTo(-9, 6, 3, -2, 6, 4);
		heartPath.close();
		heart.path = heartPath;
		heart.width = 8;
		heart.center = heart.width / 2;
		return heart;
	}

	private static BasePathInfo getBaseStarInfo() {
		BasePathInfo star1 = new BasePathInfo();
		Path star = new Path();
		star.moveTo(8, 0); //top point of the star
		star.lineTo(8 + 2.2f, 5);
		star.lineTo(8 + 7.6f, 5.5f);
		star.lineTo(8 + 0.5f + 3, 5.5f + 3.65f);
		star.lineTo(8 + 4.7f, 5.5f + 9);
		star.lineTo(8, 11.7f);
		star.lineTo(8 - 4.7f, 5.5f + 9);
		star.lineTo(8 - 0.5f - 3, 5.5f + 3.65f);
		star.lineTo(8 - 7.6f, 5.5f);
		star.lineTo(8 - 2.2f, 5);
		star.close();
		// Rounds the star's corners; the heart leaves pathEffect null, which clears any effect on
		// the shared paint in draw.
		star1.pathEffect = new CornerPathEffect(4);
		star1.path = star;
		star1.width = 6;
		star1.center = star1.width / 2;
		return star1;
	}

	public void animateN(int n) {
		// Width is zero before the first bounds change, and invalidateLike needs it to bound the
		// random sideways shift.
		if (width <= 0) return;
		long currentTime = SystemClock.uptimeMillis();
		// Every particle in one call shares the same start time.
		for (int i = 0; i < n && likes.size() <= MAX_COUNT; i++) {
			LikeToAnimate like = new LikeToAnimate();
			invalidateLike(currentTime, like);
			likes.add(like);
		}
		invalidateSelf();
	}

	private void invalidateLike(final long startTime, LikeToAnimate like) {
		// nextInt(10) gives 0 to 9, so 0 picks the star and 1 to 9 the heart, about one star in
		// ten.
		like.pathInfo = paths[Math.min(1, random.nextInt(10))];
		// Length in [0.5, 1) sets both rise and lifetime: 0.75 rises three quarters of the height
		// over 1500 ms.
		like.length = random.nextFloat() / 2 + 0.5f;
		like.color = colors[random.nextInt(colors.length)];
		like.maxAngle = (random.nextBoolean() ? 1 : -1) * random.nextInt(45);
		// Width 600 gives likeWidth 100 and a bound of 300 - 50 = 250, so the shift is -249 to 249
		// pixels.
		like.maxXShift = (random.nextBoolean() ? 1 : -1) * random.nextInt(width / 2 - likeWidth / 2);
		like.startTime = startTime;
		like.duration = (long) (like.length * MAX_ANIM_TIME);
		like.endTime = like.startTime + like.duration;
		like.scaleFraction = 0.75f + random.nextFloat() / 4;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// A width of 600 makes each like 100 pixels wide.
		likeWidth = bounds.width() / 6;
		height = bounds.height();
		width = bounds.width();
		for (BasePathInfo pathInfo : paths) {
			// Float division: likeWidth 100 gives a heart scale of 12.5 and a star scale of about
			// 16.7.
			pathInfo.scale = likeWidth / pathInfo.width;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		long currentTime = SystemClock.uptimeMillis();
		for (LikeToAnimate likeToAnimate : likes) {
			if (currentTime < likeToAnimate.startTime) continue;
			if (currentTime > likeToAnimate.endTime) {
				trash.add(likeToAnimate);
				continue;
			}
			float fraction = (float) (currentTime - likeToAnimate.startTime) / likeToAnimate.duration;
			if (fraction <= 0 || fraction >= 1) continue;
			canvas.save();
			// The sine reaches 1 at fraction 0.2, -1 at 0.6 and 1 again at 1.0, so the particle
			// swings right, left, right.
			float fractionForAngle = (float) Math.sin(fraction * 2.5 * Math.PI);
			// At fraction 0 the particle sits width / 1.8 above the bottom edge, and it rises
			// length × height by the end.
			canvas.translate(width / 2 + likeToAnimate.maxXShift * fractionForAngle, height * (1f - likeToAnimate.length * fraction) - width / 1.8f);
			canvas.rotate(fractionForAngle * likeToAnimate.maxAngle, likeToAnimate.pathInfo.center, likeToAnimate.pathInfo.center);
			canvas.scale(likeToAnimate.pathInfo.scale * likeToAnimate.scaleFraction, likeToAnimate.pathInfo.scale * likeToAnimate.scaleFraction, likeToAnimate.pathInfo.center, likeToAnimate.pathInfo.center);
			drawingPaint.setColor(likeToAnimate.color);
			// Fades linearly: fraction 0.5 gives alpha 127.
			drawingPaint.setAlpha((int) (255 * (1 - fraction)));
			drawingPaint.setPathEffect(likeToAnimate.pathInfo.pathEffect);
			canvas.drawPath(likeToAnimate.pathInfo.path, drawingPaint);
			canvas.restore();
		}
		canvas.restore();
		for (LikeToAnimate likeToAnimate : trash) {
			likes.remove(likeToAnimate);
		}
		trash.clear();
		// Redraws keep being scheduled until every particle has expired.
		if (!likes.isEmpty()) invalidateSelf();
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(ColorFilter cf) {

	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	/**
	 * Shape template shared by every particle of that shape; scale is set on each bounds change.
	 */
	private static class BasePathInfo {
		float center;
		Path path;
		PathEffect pathEffect;
		float scale;
		float width;
	}

	/**
	 * Per-particle random parameters and timing fixed at creation.
	 */
	private static class LikeToAnimate {
		int color;
		long duration;
		long endTime;
		float length;
		int maxAngle;
		int maxXShift;
		BasePathInfo pathInfo;
		float scaleFraction;
		long startTime;
	}
}
