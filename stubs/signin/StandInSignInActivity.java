// Stand-in for the sign-in screens of the social SDKs (VK, OK, Google, Yandex), which are sign-in
// services that are not rebuilt here. Started with the provider's name, it signs in the stand-in
// account at once and hands back a token naming the provider and the account, which the app's
// login command then carries to the backend.
package signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInSignInActivity extends Activity {
    public static final String EXTRA_PROVIDER = "signin.provider";
    public static final String EXTRA_ACCOUNT = "signin.account";
    public static final String EXTRA_TOKEN = "signin.token";
    public static final String DEFAULT_ACCOUNT = "stand-in";

    /** For an SDK that hears of the sign-in through a listener instead of an activity result. */
    public interface Listener {
        void signedIn(String token, String account);
    }

    private static final Map<String, Listener> listeners = new ConcurrentHashMap<>();

    public static Intent intent(Context context, String provider) {
        return new Intent(context, StandInSignInActivity.class).putExtra(EXTRA_PROVIDER, provider);
    }

    public static void listen(String provider, Listener listener) {
        listeners.put(provider, listener);
    }

    public static String token(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_TOKEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String provider = getIntent().getStringExtra(EXTRA_PROVIDER);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        if (account == null) {
            account = DEFAULT_ACCOUNT;
        }
        String token = provider + ":" + account;
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, token).putExtra(EXTRA_ACCOUNT, account));
        Listener listener = listeners.remove(provider);
        if (listener != null) {
            listener.signedIn(token, account);
        }
        finish();
    }
}
