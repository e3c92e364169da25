/*
 * Fills a shape with either a fixed grey or a colour from colorForText, and draws the first letter
 * of the text only in the non-grey case.
 */
package drug.vokrug.imageloader;

import android.text.TextUtils;

/**
 * Drawable с цветным фоном и буквой ника пользователя
 */
public class StubDrawable extends ColoredTextShapeDrawable {

    private final boolean gray;

    public StubDrawable(String stubData, boolean gray) {
        super(firstLetter(stubData));
        this.gray = gray;
        if(gray) {
            fillPaint.setColor(0xFFAAAAAA);
        } else {
            int textColor = colorForText(stubData);
            fillPaint.setColor(textColor);
        }
    }

    @Override
    protected boolean shouldDrawText() {
        return !gray;
    }

    private static String firstLetter(String str) {
        // Null or empty text becomes a space, so "anna" gives "A" and "" gives " ".
        if(TextUtils.isEmpty(str)) {
            str = " ";
        }
        return str.substring(0, 1).toUpperCase();
    }
}
