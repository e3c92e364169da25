/*
 * Receives a system share intent and relays its stream URIs to the app's launcher intent, along
 * with an operation code that each subclass supplies through getOperation. Any action other than a
 * single or multiple send closes the activity without starting anything.
 */
package drug.vokrug.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.utils.Utils;

import java.util.ArrayList;

public abstract class AbsShareActivity extends Activity {
	/** Set by ShareAva_MembersInjector / SharePhotoMessage_MembersInjector. */
	@javax.inject.Inject
	IDeepLinkUseCases deepLinkUseCases;

	/**
	 * Read once in onCreate and stored under the "OPERATION" extra, beside the URI list under
	 * "OPERATION_PARAMS".
	 */
	protected abstract int getOperation();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        Intent intent = getIntent();
        String action = intent.getAction();

        boolean isActionSend = Intent.ACTION_SEND.equalsIgnoreCase(action);
        boolean isActionSendMulti = Intent.ACTION_SEND_MULTIPLE.equalsIgnoreCase(action);
        if(!isActionSend && !isActionSendMulti)
        {
        	finish();
        	return;
        }
		// forward the shared streams to the launcher intent
		Intent ms = Utils.createLauncherIntent(this);
		ArrayList<Uri> uris = null;
		if (isActionSend) {
			// in case of action send
			Uri singleUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
			// A single send carries one URI, so it is wrapped in a one-element list to give the
			// launcher the same shape as a multiple send.
			uris = new ArrayList<Uri>();
			uris.add(singleUri);
		}else {
			//in case of action send multiple 
			uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		}
		ms.putParcelableArrayListExtra("OPERATION_PARAMS", uris);
		ms.putExtra("OPERATION", getOperation());
		startActivity(ms);
	}
}
