/*
 * Gives typed access to the views of the gifts_list_bs_layout layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind resolves ten required
 * children by id in a fixed order and either returns a fully populated binding or throws, naming
 * the first id it could not find. The binding only holds references and configures nothing; the
 * RecyclerView list, for example, comes back with no adapter or layout manager set here.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class GiftsListBsLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so a root of any other type
     * fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout balanceContainer;

    @NonNull
    public final TextView balanceTitle;

    @NonNull
    public final LinearLayout diamondBalance;

    @NonNull
    public final TextView diamondBalanceText;

    @NonNull
    public final LinearLayout druglesBalance;

    @NonNull
    public final AppCompatImageView druglesImage;

    @NonNull
    public final TextView druglesPriceText;

    @NonNull
    public final RecyclerView list;

    /**
     * Typed only as View, so a view of any class that carries the stretch id satisfies the lookup.
     */
    @NonNull
    public final View stretch;

    @NonNull
    public final TextView title;

    /**
     * Private, so every instance comes from bind after all ten lookups have succeeded.
     */
    private GiftsListBsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout balanceContainer, @NonNull TextView balanceTitle,
            @NonNull LinearLayout diamondBalance, @NonNull TextView diamondBalanceText,
            @NonNull LinearLayout druglesBalance, @NonNull AppCompatImageView druglesImage,
            @NonNull TextView druglesPriceText, @NonNull RecyclerView list, @NonNull View stretch,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.balanceContainer = balanceContainer;
        this.balanceTitle = balanceTitle;
        this.diamondBalance = diamondBalance;
        this.diamondBalanceText = diamondBalanceText;
        this.druglesBalance = druglesBalance;
        this.druglesImage = druglesImage;
        this.druglesPriceText = druglesPriceText;
        this.list = list;
        this.stretch = stretch;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftsListBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftsListBsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's LayoutParams. Passing false makes the
        // inflater return the layout root itself rather than the parent, which is the view bind
        // needs.
        View root = inflater.inflate(R.layout.gifts_list_bs_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftsListBsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, with id still holding the failing id.
        // Success returns from inside the block.
        missingId: {
            // The lookup order below fixes which id is reported when several are missing.
            id = R.id.balance_container;
            LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (balanceContainer == null) {
                break missingId;
            }

            id = R.id.balance_title;
            TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (balanceTitle == null) {
                break missingId;
            }

            id = R.id.diamond_balance;
            LinearLayout diamondBalance = ViewBindings.findChildViewById(rootView, id);
            if (diamondBalance == null) {
                break missingId;
            }

            id = R.id.diamond_balance_text;
            TextView diamondBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (diamondBalanceText == null) {
                break missingId;
            }

            id = R.id.drugles_balance;
            LinearLayout druglesBalance = ViewBindings.findChildViewById(rootView, id);
            if (druglesBalance == null) {
                break missingId;
            }

            id = R.id.drugles_image;
            AppCompatImageView druglesImage = ViewBindings.findChildViewById(rootView, id);
            if (druglesImage == null) {
                break missingId;
            }

            id = R.id.drugles_price_text;
            TextView druglesPriceText = ViewBindings.findChildViewById(rootView, id);
            if (druglesPriceText == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.stretch;
            View stretch = ViewBindings.findChildViewById(rootView, id);
            if (stretch == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when none of the ten lookups returned null.
            return new GiftsListBsLayoutBinding((LinearLayout) rootView, balanceContainer,
                    balanceTitle, diamondBalance, diamondBalanceText, druglesBalance, druglesImage,
                    druglesPriceText, list, stretch, title);
        }
        // Example: if diamond_balance and title are both missing, id still holds
        // R.id.diamond_balance when the block is left, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
