package drug.vokrug.activity.billing;

import drug.vokrug.billing.IPurchase;

import java.util.Comparator;

final class BillingServiceFragment$DescendingComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			return compareDescending(((IPurchase) lhs), ((IPurchase) rhs));
		}
		
	    /**
	     * This negates the ascending result, so more coins come first and ties still keep their
	     * order.
	     */
	    public int compareDescending(IPurchase lhs, IPurchase rhs) {
	        return -1 * BillingServiceFragment.ascendingComparator.compare(lhs, rhs);
	    }

	}
