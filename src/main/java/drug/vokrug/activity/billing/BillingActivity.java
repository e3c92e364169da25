/*
 * Hosts the billing screen. Each static start method packs the paid service, image id, executor
 * and options into intent extras, and onCreate reads them back into a BillingFragment placed over
 * the whole content area. onCreate injects dependencies first. Then, only when a current user
 * exists, it titles the action bar with the coin balance and adds the fragment on first creation.
 * Leaving through the up button or back opens the invite screen first when the
 * FORCE_INVITES_AFTER_BILLING config flag is on.
 */
package drug.vokrug.activity.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.invite.InviteActivity;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.PaidService;
import drug.vokrug.currency.DvCurrency;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.screenshotlock.IScreenshotLocker;

public class BillingActivity extends UpdateableActivity {
	// set by BillingActivity_MembersInjector
	IBillingUseCases billingUseCase;
	IOfferwallUseCases offerwallUseCases;
	IronSourceOfferwallNavigator offerwallNavigator;
	IScreenshotLocker screenshotLocker;

	/**
	 * The wallet, or the purchase of [service] run by [executor], from any screen (BillingUtils).
	 */
	public static void start(Context context, PaidService service, drug.vokrug.billing.IPurchaseExecutor executor, Long imageId,
							 boolean freeChargeOnReject, boolean checkLoginCount, String preferredService, String source,
							 DvCurrency dvCurrency, String productToOpenTag) {
		Intent intent = new Intent(context, BillingActivity.class);
		intent.putExtra("SERVICE_EXTRA", service);
		intent.putExtra("IMAGE_ID_EXTRA", imageId);
		// A null executor writes no extra, so onCreate's getLongExtra falls back to 0.
		if (executor != null) {
			// Only the executor's unique goes into the intent, not the executor itself.
			intent.putExtra("EXECUTOR_EXTRA", executor.getUnique());
		}
		intent.putExtra("FREE_CHARGE_ON_REJECT_EXTRA", freeChargeOnReject);
		intent.putExtra("CHECK_LOGIN_COUNT_EXTRA", checkLoginCount);
		intent.putExtra("PREFERRED_SERVICE_EXTRA", preferredService);
		intent.putExtra("SOURCE_EXTRA", source);
		intent.putExtra("DV_CURRENCY_EXTRA", dvCurrency);
		intent.putExtra("PRODUCT_TO_OPEN_EXTRA", productToOpenTag);
		context.startActivity(intent);
	}
	
	public static void start(FragmentActivity activity, Fragment caller, IPaidService service, Long imageId, IPurchaseExecutor executor) {
		Intent intent = new Intent(activity, BillingActivity.class);
		intent.putExtra("SERVICE_EXTRA", service);
		intent.putExtra("IMAGE_ID_EXTRA", imageId);
		intent.putExtra("EXECUTOR_EXTRA", executor);
		// The result comes back to the calling fragment when one is given, otherwise to the
		// activity.
		if (caller != null) {
			caller.startActivityForResult(intent, 1934);
		} else {
			activity.startActivityForResult(intent, 1934);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The user UI component sets the fields above and the fragments' injector before the base
		// class restores any fragment.
		Components.getUserUiComponent().inject(this);
		super.onCreate(savedInstanceState);
		CurrentUserInfo data = Components.getCurrentUserNullable();
		// Without a current user the action bar is left as is and no fragment is added, so the
		// screen stays empty.
		if (data != null) {
			// The coins of the balance the server gave last, cast to int before they pick the plural form of the subtitle.
			int cash = (int) Components.getBalanceRepository().getBalance().getCoins();
			final ActionBar actionBar = getSupportActionBar();
			actionBar.setTitle(L10n.translate("billing_caption"));
			actionBar.setSubtitle(L10n.translateCount("billing_subcaption", cash));
			
			actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
			// The transparent colour as icon keeps the bar's icon slot blank.
			actionBar.setIcon(android.R.color.transparent);
			// On recreation the fragment manager restores the existing fragment, so adding another
			// here would stack a duplicate.
			if (savedInstanceState == null) {
				// The image id reads -1 when it was passed as null.
				// The extras start() writes: the paid service, the executor's unique and the currency.
				DvCurrency dvCurrency = (DvCurrency) getIntent().getSerializableExtra("DV_CURRENCY_EXTRA");
				BillingFragment fragment = BillingFragment.newInstance(
						(PaidService) getIntent().getSerializableExtra("SERVICE_EXTRA"), 
						getIntent().getLongExtra("IMAGE_ID_EXTRA", -1L), 
						getIntent().getLongExtra("EXECUTOR_EXTRA", 0L),
						(dvCurrency != null ? dvCurrency : DvCurrency.COIN_PURCHASED).getCode());
				// getArguments() is the bundle newInstance built, so the key added before commit
				// reaches the fragment's onViewCreated.
				fragment.getArguments().putString("PRODUCT_TO_OPEN", getIntent().getStringExtra("PRODUCT_TO_OPEN_EXTRA"));
				// Adding to android.R.id.content lets the fragment fill the activity without a
				// layout of its own.
				getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "BillingFragment").commit();
			}
		}
	}
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only delegates, so results reach the base class and, from there, its fragments.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
		case android.R.id.title:
			// The invite screen starts before finish(), so it shows once billing closes.
			if (Config.FORCE_INVITES_AFTER_BILLING.asBoolean()) {
				InviteActivity.start(true, this);
			}
			finish();
			break;
		default:
			// Items other than up and title go to the base class, which decides the returned flag.
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	@Override
	public void onBackPressed() {
		// Same rule as the up button, so both ways out of billing lead to invites when the flag is
		// set.
		if (Config.FORCE_INVITES_AFTER_BILLING.asBoolean()) {
			InviteActivity.start(true, this);
		}
		super.onBackPressed();
	}
}
