/*
 * Exposes an Android account authenticator through a bound service, and each bind builds a new
 * Authenticator for the account type read from string resources and returns its binder. The
 * authenticator supports only adding an account. Editing properties, confirming or updating
 * credentials, issuing auth tokens and checking features all answer with an unsupported-operation
 * error bundle. Adding fails when an account of the requested type already exists, and a toast
 * says so on the main thread. Otherwise it returns an intent from Utils.createLauncherIntent, so
 * the sign-in happens in the app's own screens.
 */
package drug.vokrug.app;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import drug.vokrug.L10n;
import drug.vokrug.utils.Utils;

import fr.im.R;

/**
 * Service to handle Account authentication. It instantiates the authenticator and returns its IBinder.
 */
public class AuthenticatorService extends Service {

    @Override
	public IBinder onBind(Intent intent) {
        // The account type is taken from resources, not from the binding intent.
        return new Authenticator(this, getResources().getString(R.string.account_type)).getIBinder();
	}

    static class Authenticator extends AbstractAccountAuthenticator {
        private final Context context;
        private final String accountType;

        public Authenticator(Context context, String accountType) {
            super(context);
            this.context = context;
            this.accountType = accountType;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response,
                String accountType) {
            Bundle result = new Bundle();
            // KEY_ERROR_CODE with ERROR_CODE_UNSUPPORTED_OPERATION makes AccountManager report the
            // call as failed to its caller. The same two entries are returned by every other
            // unsupported callback below.
            result.putInt(android.accounts.AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
            result.putString(android.accounts.AccountManager.KEY_ERROR_MESSAGE, "Unsupported");
            return result;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response,
                String accountType, String authTokenType,
                String[] requiredFeatures, Bundle options) {
            AccountManager am = getAccountManager();

            final Bundle result = new Bundle();
            // Only one account of a type is allowed. Any existing one, that is a length of 1 or
            // more, turns this call into an ERROR_CODE_INVALID_RESPONSE failure instead of
            // returning an intent.
            if(am.getAccountsByType(accountType).length > 0) {
                result.putInt(android.accounts.AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_INVALID_RESPONSE);
                result.putString(android.accounts.AccountManager.KEY_ERROR_MESSAGE, "You have acc already");
                // This runs on a binder thread, which has no Looper to show a toast: the main one shows it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, L10n.translate("invite_already_register"), Toast.LENGTH_LONG).show();
                    }
                });
                return result;
            }

            // With no account yet, the bundle carries KEY_INTENT, and AccountManager starts that
            // intent for the caller. No account is created inside this method.
            final Intent intent = Utils.createLauncherIntent(context);
            result.putParcelable(AccountManager.KEY_INTENT, intent);
            return result;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response,
                Account account, Bundle options) {
            Bundle result = new Bundle();
            result.putInt(android.accounts.AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
            result.putString(android.accounts.AccountManager.KEY_ERROR_MESSAGE, "Unsupported");
            return result;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response,
                Account account, String authTokenType, Bundle options) {
            Bundle result = new Bundle();
            result.putInt(android.accounts.AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
            result.putString(android.accounts.AccountManager.KEY_ERROR_MESSAGE, "Unsupported");
            return result;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            // Returning null gives no label for any token type, which matches getAuthToken never
            // issuing tokens.
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response,
                Account account, String authTokenType, Bundle options) {
            Bundle result = new Bundle();
            result.putInt(android.accounts.AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
            result.putString(android.accounts.AccountManager.KEY_ERROR_MESSAGE, "Unsupported");
            return result;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response,
                Account account, String[] features) {
            Bundle result = new Bundle();
            result.putInt(android.accounts.AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
            result.putString(android.accounts.AccountManager.KEY_ERROR_MESSAGE, "Unsupported");
            return result;
        }

        private AccountManager getAccountManager() {
            // Looked up from the stored context on each call rather than cached.
            return (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        }

    }
}
