package drug.vokrug.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import fr.im.R;

/**
 * Service to handle Account authentication. It instantiates the authenticator and returns its IBinder.
 */
public class AuthenticatorService extends Service {

    @Override
	public IBinder onBind(Intent intent) {
        // A new Authenticator is built for every bind, using the account_type string resource.
        return new Authenticator(this, getResources().getString(R.string.account_type)).getIBinder();
	}
}
