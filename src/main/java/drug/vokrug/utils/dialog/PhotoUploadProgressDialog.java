package drug.vokrug.utils.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress of the avatar upload that CurrentUserAvaManager shows: a bar from 0 to 100, as the
 * uploader counts it.
 */
public class PhotoUploadProgressDialog extends ProgressDialog {

    public PhotoUploadProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
    }
}
