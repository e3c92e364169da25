package drug.vokrug.facebook;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Target;

import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;

/**
 * The Facebook avatar of a user who signed in through Facebook. No picture is fetched: a target is
 * told that the load failed (it shows its stub), and a view keeps what it shows.
 */
public class FaceBookLoginButton {

    public static void loadAvatar(Context context, Target target, FBGeneratedPasswordCredentials credentials) {
        target.onBitmapFailed(null);
    }

    public static void loadAvatar(Context context, ImageView view, FBGeneratedPasswordCredentials credentials) {
    }
}
