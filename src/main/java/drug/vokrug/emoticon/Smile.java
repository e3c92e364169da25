/*
 * Holds one emoticon: its id, text and choice bitmaps, the codes that match it, its list order and
 * a usage rating. The constructor builds a drawable sized to the expected line height once, so
 * every span showing this smile reuses it. increaseRating bumps the count without overflowing.
 */
package drug.vokrug.emoticon;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

public class Smile implements IRated {

	/**
	 * Ceiling for rating, so increaseRating stops at Integer.MAX_VALUE instead of wrapping to a
	 * negative value.
	 */
	private static final int MAX_RATING = Integer.MAX_VALUE;

	private final long id;
	private final Bitmap textImage;
    private final Bitmap mChoiceImage;
	private final Drawable smileDrawable;
	private final int order;
	private final List<String> codes;
	private int rating;

	public Smile(Resources resources, long id, Bitmap textImage, Bitmap choiceImage, int expectedHeight, int order, int rating, List<String> codes) {
		this.id = id;
		this.textImage = textImage;
        this.mChoiceImage = choiceImage;
		this.order = order;
		this.rating = rating;

		smileDrawable = createDrawable(resources, textImage, expectedHeight);

		// Callers of getCodes get a read-only list and cannot add or remove matching codes through
		// it.
		this.codes = Collections.unmodifiableList(codes);
	}

	private BitmapDrawable createDrawable(Resources resources, Bitmap image, int expectedHeight) {
		BitmapDrawable drawable = new BitmapDrawable(resources, image);
		int originalWidth = image.getWidth();
		int originalHeight = image.getHeight();
		// Heights within one pixel of the target are used unscaled; otherwise the width is scaled
		// by the same factor as the height. For example, a 40x30 image with expected height 20
		// gives scale 0.667 and bounds of 26x20, because the width is truncated.
		if (Math.abs(originalHeight - expectedHeight) <= 1) { //elude images scale when resolution is right
			drawable.setBounds(0, 0, originalWidth, originalHeight);
		} else { //scale for other resolutions
			float scale = (float)expectedHeight / originalHeight;
			drawable.setBounds(0, 0, (int)(originalWidth * scale), expectedHeight);
		}
		return drawable;
	}
	
	public long getId() {
        return id;
    }
	
	public Bitmap getChoiceImage(boolean textIsWhite) {
        return mChoiceImage;
    }

	public Bitmap getTextImage() {
		return textImage;
	}

	public List<String> getCodes() {
		return codes;
	}

	@Override
	public int getOrder() {
		return order;
	}

	public Drawable getSmileDrawable() {
		return smileDrawable;
	}

	@Override
	public int getRating() {
		return rating;
	}

	public int increaseRating() {
		if (rating != MAX_RATING) {
			rating++;
		}
		return rating;
	}

	@Override
	public String toString() {
		return "Smile " + id;
	}
}
