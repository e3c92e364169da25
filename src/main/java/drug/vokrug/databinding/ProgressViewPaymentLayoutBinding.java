/*
 * Gives typed access to the views of the progress_view_payment_layout: two fragment containers, an
 * inner ConstraintLayout, a Lottie animation view and a list view, under a ConstraintLayout root.
 * Both inflate overloads inflate the layout and hand its root to bind, which can also be called on
 * an existing view. bind checks all five children in a fixed order and throws on the first absent
 * one. Placing fragments in the two containers is left to the caller.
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

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;

public final class ProgressViewPaymentLayoutBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * A FragmentContainerView only hosts a fragment; the binding holds the container, and whatever
     * fragment goes inside is managed elsewhere.
     */
    @NonNull public final FragmentContainerView casinoPromo;

    /**
     * A separate ConstraintLayout nested under the root, distinct from rootView, so it can be
     * shown or hidden apart from the loader and containers beside it.
     */
    @NonNull public final ConstraintLayout paymentContent;

    /**
     * A LottieAnimationView from the Lottie library, bound like any other child.
     */
    @NonNull public final LottieAnimationView paymentLoader;

    @NonNull public final FragmentContainerView saleInfo;

    /**
     * The ListView gets its rows from whatever adapter a caller sets; nothing here fills it.
     */
    @NonNull public final ListView serviceProducts;

    private ProgressViewPaymentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView casinoPromo,
            @NonNull ConstraintLayout paymentContent,
            @NonNull LottieAnimationView paymentLoader,
            @NonNull FragmentContainerView saleInfo, @NonNull ListView serviceProducts) {
        this.rootView = rootView;
        this.casinoPromo = casinoPromo;
        this.paymentContent = paymentContent;
        this.paymentLoader = paymentLoader;
        this.saleInfo = saleInfo;
        this.serviceProducts = serviceProducts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressViewPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressViewPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is the layout's top view. It joins parent only
        // when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.progress_view_payment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressViewPaymentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id pointing at the missing child. For
        // example, with sale_info absent, service_products is never searched and the message names
        // sale_info.
        missingId: {
            id = R.id.casino_promo;
            FragmentContainerView casinoPromo = ViewBindings.findChildViewById(rootView, id);
            if (casinoPromo == null) {
                break missingId;
            }

            id = R.id.payment_content;
            ConstraintLayout paymentContent = ViewBindings.findChildViewById(rootView, id);
            if (paymentContent == null) {
                break missingId;
            }

            id = R.id.payment_loader;
            LottieAnimationView paymentLoader = ViewBindings.findChildViewById(rootView, id);
            if (paymentLoader == null) {
                break missingId;
            }

            id = R.id.sale_info;
            FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, id);
            if (saleInfo == null) {
                break missingId;
            }

            id = R.id.service_products;
            ListView serviceProducts = ViewBindings.findChildViewById(rootView, id);
            if (serviceProducts == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a wrong root type
            // surfaces as ClassCastException rather than as a missing-view error.
            return new ProgressViewPaymentLayoutBinding((ConstraintLayout) rootView, casinoPromo,
                    paymentContent, paymentLoader, saleInfo, serviceProducts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
