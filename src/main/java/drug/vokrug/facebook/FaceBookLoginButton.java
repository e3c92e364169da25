package drug.vokrug.facebook;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Target;

import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;

/**
 * Stand-in for the Facebook avatar of a user who signed in through Facebook. Facebook's servers are
 * not rebuilt here (its SDK is a stand-in in stubs/com/facebook), so there is no picture to fetch:
 * a target is told that the load failed (it shows its stub), and a view keeps what it shows.
 */
public class FaceBookLoginButton {

    public static void loadAvatar(Context context, Target target, FBGeneratedPasswordCredentials credentials) {
        target.onBitmapFailed(null);
    }

    public static void loadAvatar(Context context, ImageView view, FBGeneratedPasswordCredentials credentials) {
    }
}
