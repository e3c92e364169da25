package drug.vokrug.activity.billing;

import drug.vokrug.billing.IPurchase;

import java.util.Comparator;

final class BillingServiceFragment$AscendingComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			return compareByPrice ((IPurchase) lhs, (IPurchase) rhs);
		}
		
	    /**
	     * Fewer coins come first. Equal counts give 0, and Collections.sort is stable, so ties
	     * keep their order.
	     */
	    public int compareByPrice(IPurchase lhs, IPurchase rhs) {
	        return Long.compare(lhs.getDvCurrencyAmount(), rhs.getDvCurrencyAmount());
	    }

	}
