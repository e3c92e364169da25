/*
 * Hosts the invite screen. The static start overloads pack the billing and coins-info flags into
 * the launching Intent, and onCreate reads them back to set the action bar title and subtitle and
 * to create an InviteFragment with the same flags. The overloads that take a source string drop it
 * and delegate, and the two-argument form sets showCoinsInfo to true. The up/home item finishes
 * the activity.
 */
package drug.vokrug.activity.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.UserInfoStorage;

public class InviteActivity extends UpdateableActivity {
    public static void start(boolean fromBilling, Context context) {
        start(fromBilling, context, true);
    }

    /**
     * These extra keys must match the ones read in onCreate, and both booleans are always written.
     */
    public static void start(boolean fromBilling, Context context, boolean showCoinsInfo) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("EXTRA_FROM_BILLING", fromBilling);
        intent.putExtra("EXTRA_SHOW_COINS_INFO", showCoinsInfo);
        context.startActivity(intent);
    }

    /** The screen shows the same for every opening place (source). */
    public static void start(boolean fromBilling, Context context, String source) {
        start(fromBilling, context);
    }

    public static void start(boolean fromBilling, Context context, boolean showCoinsInfo, String source) {
        start(fromBilling, context, showCoinsInfo);
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The defaults (fromBilling false, showCoinsInfo true) agree with what the short start
		// overload passes.
		boolean fromBilling = getIntent().getBooleanExtra("EXTRA_FROM_BILLING", false);
        boolean showCoinsInfo = getIntent().getBooleanExtra("EXTRA_SHOW_COINS_INFO", true);
        
        String titleStr;        
        // Hiding coins info takes priority over fromBilling for the title. For example,
        // fromBilling=true with showCoinsInfo=false gives the "invite_no_coins_title" title, and
        // the balance subtitle below is still shown.
        if (!showCoinsInfo) {
            titleStr = L10n.translate("invite_no_coins_title");
        }
        else {
            titleStr = fromBilling ? L10n.translate("invite_caption_billing") : L10n.translate("invite_caption");
        }

		ActionBar bar = getSupportActionBar();
		bar.setTitle(titleStr);

		// The subtitle shows the current user's balance cast to int, or 0 when no current user
		// info is stored.
		if (fromBilling) {
		    int moneys = 0;
		    CurrentUserInfo userInfo = UserInfoStorage.getCurrentUserInfo();
		    if(userInfo != null) {
		        moneys = (int) userInfo.getMoney();
		    }
		    bar.setSubtitle(L10n.translateCount("billing_subcaption", moneys));
        }

        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
		bar.setDisplayShowTitleEnabled(true);
		bar.setDisplayUseLogoEnabled(false);
		bar.setIcon(android.R.color.transparent);
		
	    // The fragment is added only on first creation. After recreation the fragment manager
	    // restores the existing one, and adding another would stack a second copy on the content
	    // view.
	    if (savedInstanceState == null) {
	        Fragment fragment = InviteFragment.newInstance(fromBilling, showCoinsInfo);
	        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
	    }		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The title and home items both close the screen. Every other item goes to the superclass.
	    switch (item.getItemId()) {
		    case android.R.id.title:
	    	case android.R.id.home:
	    		finish();
	    		return true;
	    	default:
	    		return super.onOptionsItemSelected(item);
	    }

	}
}
