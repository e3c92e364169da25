/*
 * Sets a view's background to a bitmap resource that is tiled in both directions instead of
 * stretched.
 */
package drug.vokrug.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class DrawableHelper {

    public static void createBackground(View view, Resources res, int resID) {
        Bitmap bmp = BitmapFactory.decodeResource(res, resID);
        BitmapDrawable bmpDrawable;

        bmpDrawable = new BitmapDrawable(res, bmp);
        // REPEAT on both axes fills a view larger than the bitmap by repeating the image at its
        // own size.
        bmpDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        view.setBackground(bmpDrawable);
    }

}
