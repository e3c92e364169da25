/*
 * Builds a label that ends in a coin image showing a price: a coin layout is drawn into a square
 * bitmap, and that bitmap is placed as an image span after the upper-cased text returned by L10n
 * for the key.
 */
package drug.vokrug.utils.payments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;

public class PaymentUIUtils {

    public static SpannableString createTextWithPrice(Context context, String key, int price, int size) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.view_coin, null, false);
        view.setText(String.valueOf(price));
        // An UNSPECIFIED spec lets the text view take its natural size. Its measured height then
        // becomes the side of the square bitmap, so the width is forced to equal the height.
        int quadSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(quadSpec, quadSpec);
        int quad = view.getMeasuredHeight();
        view.layout(0, 0, quad, quad);
        Bitmap bitmap = Bitmap.createBitmap(quad, quad, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        Drawable d = new BitmapDrawable(context.getResources(), bitmap);
        d.setBounds(0, 0, size, size);

        ImageSpan span = new ImageSpan(d);
        // Two trailing spaces are added and the span covers only the last one, so the other stays
        // as a gap. For example, "BUY  " has length 5, and the image covers index 4 to 5.
        SpannableString ret = new SpannableString(L10n.localize(key).toUpperCase() + "  ");
        ret.setSpan(span, ret.length() - 1, ret.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ret;
    }
}
