package drug.vokrug.activity.billing;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import com.lannetia.offerwall.domain.IOfferwallUseCases;

import dagger.android.support.AndroidSupportInjection;

import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.billing.IPaymentService;
import drug.vokrug.billing.PaidService;
import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingFragment extends UpdatableFragment {
	TabsView tabBar;
	ViewPager pager;
	
	PaidService paidService;
	long imageId;
	long executorUnique;
	long dvCurrencyId;

	// set by BillingFragment_MembersInjector
	IOfferwallUseCases offerwallUseCases;
	ICasinoQuestsUseCases casinoQuestsUseCases;

	public static BillingFragment newInstance(PaidService paidService, long imageId, long executorUnique, long dvCurrencyId) {
		BillingFragment result = new BillingFragment();
		Bundle args = new Bundle();
		args.putSerializable("PAID_SERVICE", paidService);
		args.putLong("IMAGE_ID", imageId);
		args.putLong("EXECUTOR", executorUnique);
		args.putLong("DV_CURRENCY_ID", dvCurrencyId);
        result.setArguments(args);
		return result;
	}
	
	@Override
	public void onAttach(Context context) {
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_billing, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Views.inject(this, view);
		
		final Bundle args = getArguments();
		
		// Arguments are read here, so they are in place before the pager below builds any page
		// that reads them.
		paidService = (PaidService) args.getSerializable("PAID_SERVICE");
		imageId = args.getLong("IMAGE_ID");
		executorUnique = args.getLong("EXECUTOR");
		dvCurrencyId = args.getLong("DV_CURRENCY_ID");
		
		// The signed-in user's payment services (Qiwi among them) in the configured order.
		List<IPaymentService> services = new ArrayList<IPaymentService>(Components.getBillingUseCases().sortServices(Components.getBilling().getPaymentServices(null)));
		
		List<String> tabNames = new ArrayList<String>();
		for(IPaymentService service : services) {
			tabNames.add(service.getTitle());
		}
		
		// For right-to-left layouts the pages are reversed, so the first service ends up at the
		// right edge.
		if(Utils.isRtl()) {
			Collections.reverse(services);
		}
		
		BillingFragment$Adapter adapter = new BillingFragment$Adapter(this, getFragmentManager(), services);
		// An enabled offerwall gets the last tab; its page opens the casino quests when those are on.
		if(offerwallUseCases.getCurrentState().getEnabled()) {
			adapter.offerwallQuests = casinoQuestsUseCases.casinoQuestsEnabled();
			tabNames.add(L10n.localize("offerwall_button"));
		}
		pager.setAdapter(adapter);
		tabBar.setupTabs(tabNames, pager);
		// Selecting the last page shows the first service at start. With 3 pages, item 2 is
		// selected.
		if(Utils.isRtl()) {
			pager.setCurrentItem(adapter.getCount() - 1);
		}
		// The page a deep link names: a payment service's name, or the offerwall.
		String productToOpen = args.getString("PRODUCT_TO_OPEN");
		if ("Offerwall".equals(productToOpen)) {
			switchToOfferwall();
		}
		for (int i = 0; i < services.size(); i++) {
			if (services.get(i).getName().equals(productToOpen)) {
				pager.setCurrentItem(adapter.offerwallPosition() == 0 ? i + 1 : i);
			}
		}
	}

	/**
	 * Shows the offerwall page ("wallet free" deep link); without one the page stays as it is.
	 */
	public void switchToOfferwall() {
		BillingFragment$Adapter adapter = pager == null ? null : (BillingFragment$Adapter) pager.getAdapter();
		if(adapter != null && adapter.offerwallPosition() >= 0) {
			pager.setCurrentItem(adapter.offerwallPosition());
		}
	}
}
