/*
 * Greeting screen that, once the app core is ready, uses the stored auth and the launch extras to
 * decide whether to open LoginActivity right away, and otherwise shows buttons that log
 * statistics. With a stored last auth, login opens at once and any result that comes back closes
 * this screen with that result. With no stored auth, only a RESULT_OK or a "killAll" result closes
 * it. Facebook login results go to the button first, and onLoggedIn also finishes with RESULT_OK.
 */
package drug.vokrug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import drug.vokrug.AppProfile;
import drug.vokrug.facebook.FaceBookLoginButton;
import drug.vokrug.receivers.RetentionReceiver;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ILoginListener;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.utils.Statistics;

import fr.im.R;

public class GreetingActivity extends AnonymousActivity implements ILoginListener {

	/**
	 * Static, so it keeps the value from the latest onCreate across instances; it is true until a
	 * stored last auth is seen, and onActivityResult reads it to decide whether to close.
	 */
	private static boolean noLastAuth = true;
    private FaceBookLoginButton facebookButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the core is not ready nothing below runs, so no layout is set and no button is
        // wired.
        if(isCoreReady()) {
            noLastAuth = ClientCore.getInstance().getComponent(AuthStorage.class).getLastAuth() == null;
            String rlIDFromIntent = getIntent().getStringExtra("stat_key");
            boolean isRegistrationForwarded = getIntent().getBooleanExtra("retention.forward_reg", false);
            RetentionReceiver.reportRetentionSuccess(getIntent(), "open.greetings");
            Intent intent;
            // With a stored auth the login screen opens as a returning user, and the
            // incorrect-data flag is passed on only when the caller set it.
            if(!noLastAuth) {
                intent = new Intent(this, LoginActivity.class);
                intent.putExtra("firstEnterExtra", false);
                if(getIntent().getBooleanExtra("showIncorrectDataDialog", false))
                    intent.putExtra("showIncorrectDataDialog", true);
                startActivityForResult(intent, 0);
            } else if(rlIDFromIntent != null && isRegistrationForwarded) {
                // With no stored auth, registration opens directly only when the launch carried
                // both a stat key and the forward flag.
                intent =  new Intent(this, LoginActivity.class);
                intent.putExtra("startRegistration", true)
                        .putExtra("firstEnterExtra", true);
                startActivityForResult(intent, 0);
                intent.putExtra("stat_key", rlIDFromIntent);
            }

            setContentView(R.layout.greeting_page);
            facebookButton = (FaceBookLoginButton)findViewById(R.id.fb_login);
            facebookButton.init(this, "fb_login_entering_dialog");
            // A final copy so the click listeners below can capture the stat key, which may be
            // null.
            final String finalRlIDFromIntent = rlIDFromIntent;
            findViewById(R.id.registrationButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Statistics.trackEvent("user.log", "register.screen", finalRlIDFromIntent);
                }
            });

            findViewById(R.id.loginButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Statistics.trackEvent("user.log", "prelogin.screen", finalRlIDFromIntent);
                }
            });

            if(AppProfile.IS_FRIM_BUILD)
                findViewById(R.id.helloText).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook button sees the result first, and when it handles it nothing else happens
        // here.
        if(!facebookButton.handleActivityResult(requestCode, resultCode, data)) {
            // Closes with the child's result when a stored auth existed, the child returned
            // RESULT_OK, or it asked for killAll; for example, a canceled result with no data and
            // no stored auth leaves the greeting open.
            if(!noLastAuth || resultCode == RESULT_OK || (data != null && data.hasExtra("killAll"))) {
                setResult(resultCode, data);
                finish();
            }
        }

    }

    @Override
    protected boolean shouldConfirmExit() {
        return true;
    }

    @Override
    public void onLoggedIn() {
        // A login reported here ends the greeting with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

	@Override
	public void onLogout() { }

	@Override
	public void onLoginFailed() {
		
	}
}
