/*
 * Sets the medium sans-serif system family in normal style, replacing the view's previous
 * typeface.
 */
package drug.vokrug.typeface;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Roboto Medium, the system's "sans-serif-medium" family.
 */
public class TypefaceCompat {

    public static void setRobotoMediumTypeface(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
