package drug.vokrug.activity.billing;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import com.lannetia.offerwall.domain.IOfferwallUseCases;

import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.system.Config;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.IPaymentService;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.utils.payments.impl.MtPaymentService;
import drug.vokrug.utils.payments.impl.QiwiComepayPaymentServices;
import drug.vokrug.utils.payments.impl.SmsPaymentService;
import drug.vokrug.utils.payments.impl.bazar.BazarPaymentService;
import drug.vokrug.utils.payments.impl.play_v3.IABPaymentService;
import drug.vokrug.utils.payments.impl.play_v3.Play3PaymentService;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BillingFragment extends UpdatableFragment {
	TabsView tabBar;
	ViewPager pager;
	
	IPaidService paidService;
	long imageId;
	IPurchaseExecutor executor;

	// set by BillingFragment_MembersInjector
	IOfferwallUseCases offerwallUseCases;
	ICasinoQuestsUseCases casinoQuestsUseCases;

	public static BillingFragment newInstance(IPaidService paidService, long imageId, IPurchaseExecutor executor) {
		BillingFragment result = new BillingFragment();
		Bundle args = new Bundle();
		args.putSerializable("PAID_SERVICE", paidService);
		args.putLong("IMAGE_ID", imageId);
		args.putSerializable("EXECUTOR", executor);
        result.setArguments(args);
		return result;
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
		paidService = (IPaidService) args.getSerializable("PAID_SERVICE");
		imageId = args.getLong("IMAGE_ID");
		executor = (IPurchaseExecutor) args.getSerializable("EXECUTOR");
		
		List<IPaymentService> services = orderServices(Billing.getInstance().getPaymentServices());
		
		final QiwiComepayPaymentServices composerPaymentService = new QiwiComepayPaymentServices();
		// Qiwi is added after ordering, so the config never moves it, and it sits last before any
		// RTL reversal.
		if (composerPaymentService.isAvailable()) {
		    services.add(composerPaymentService);   
		}
		
		List<String> tabNames = new ArrayList<String>();
		for(IPaymentService service : services) {
			tabNames.add(service.getTitle());
		}
		
		// For right-to-left layouts the pages are reversed, so the first service ends up at the
		// right edge.
		if(Utils.isRtl()) {
			Collections.reverse(services);
		}
		
		pager.setAdapter(new BillingFragment$Adapter(this, getFragmentManager(), services));
		tabBar.setupTabs(tabNames, pager);
		// Selecting the last page shows the first service at start. With 3 services, item 2 is
		// selected.
		if(Utils.isRtl()) {
			pager.setCurrentItem(services.size() - 1);
		}
	}

	/**
	 * The configured order wins. Services whose alias is missing or unknown are dropped, and each
	 * alias takes the first service of exactly that class. An empty array gives no services.
	 * Without config, or on a logged JSON error, the given list comes back unchanged.
	 */
	private List<IPaymentService> orderServices(List<IPaymentService> services) {
		JSONArray array = Config.PAYMENTS_ORDER.asJsonArray();
		if(array != null) {
			try {
				List<IPaymentService> result = new ArrayList<IPaymentService>();
				for(int i = 0; i < array.length(); i++) {
					// The alias is the first key of each entry, e.g. [{"play3":…},{"sms":…}] gives
					// Play3 then SMS.
					String alias = (String) array.getJSONObject(i).names().get(0);
					Class<? extends IPaymentService> serviceClass = findServiceClass(alias);
					if(serviceClass != null) {
						for(IPaymentService service : services) {
							if(service.getClass() == serviceClass) {
								result.add(service);
								break;
							}
						}
					}
				}
				return result;
			} catch (JSONException e) {
				CrashCollector.logThrowable(e);
			}
		}
		return services;
	}

	/**
	 * Aliases match case-sensitively; anything else gives null.
	 */
	public static Class<? extends IPaymentService> findServiceClass(String alias) {
		switch (alias) {
		case "IAB":
			return IABPaymentService.class;
		case "bazaar":
			return BazarPaymentService.class;
        case "play3" :
            return Play3PaymentService.class;
		case "mt":
			return MtPaymentService.class;
		case "sms":
			return SmsPaymentService.class;
		}
		return null;
	}
}
