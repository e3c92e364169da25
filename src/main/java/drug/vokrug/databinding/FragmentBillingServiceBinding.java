/*
 * Holds the views of a billing service screen: two fragment containers, one for the casino promo
 * and one for sale information, plus a ListView of products, under a ConstraintLayout root.
 * inflate creates the layout and calls bind. bind looks up the three views in a fixed order. It
 * wraps them in a new binding, or throws a NullPointerException naming the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentBillingServiceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A FragmentContainerView that only holds a place in the layout; whatever fills it is handled
     * elsewhere.
     */
    @NonNull
    public final FragmentContainerView casinoPromo;

    @NonNull
    public final FragmentContainerView saleInfo;

    @NonNull
    public final ListView serviceProducts;

    private FragmentBillingServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView casinoPromo, @NonNull FragmentContainerView saleInfo,
            @NonNull ListView serviceProducts) {
        // Stores the views exactly as bind found them; the constructor checks nothing.
        this.rootView = rootView;
        this.casinoPromo = casinoPromo;
        this.saleInfo = saleInfo;
        this.serviceProducts = serviceProducts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBillingServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillingServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching is done by hand below, and
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_billing_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBillingServiceBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here and skips the return, so a binding is never built with a
        // missing view.
        missingId: {
            // Lookups run in the order casinoPromo, saleInfo, serviceProducts. If only
            // serviceProducts is absent, id holds R.id.service_products when the error is thrown.
            id = R.id.casino_promo;
            FragmentContainerView casinoPromo = ViewBindings.findChildViewById(rootView, R.id.casino_promo);
            if (casinoPromo == null) {
                break missingId;
            }

            id = R.id.sale_info;
            FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, R.id.sale_info);
            if (saleInfo == null) {
                break missingId;
            }

            id = R.id.service_products;
            ListView serviceProducts = ViewBindings.findChildViewById(rootView, R.id.service_products);
            if (serviceProducts == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other type fails this cast with
            // ClassCastException.
            return new FragmentBillingServiceBinding((ConstraintLayout) rootView, casinoPromo,
                    saleInfo, serviceProducts);
        }
        // The id left from the failed step is turned into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
