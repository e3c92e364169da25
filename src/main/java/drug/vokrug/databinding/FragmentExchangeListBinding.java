/*
 * Wraps the fragment_exchange_list layout in a typed holder for its LinearLayout root and nine
 * required children: a header row with icon and text, a RecyclerView list, and stub views made of
 * an arrow, two currency images, a text and a ConstraintLayout Group. Callers get an instance from
 * inflate, which always finishes in bind, or from bind on a view inflated elsewhere. bind checks
 * the children one by one in field order and constructs the holder only after every lookup has
 * returned a view; otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentExchangeListBinding implements ViewBinding {
    /**
     * Private, and handed out typed as LinearLayout by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout areaHeader;

    @NonNull
    public final RecyclerView exchangeList;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final AppCompatImageView stubArrow;

    @NonNull
    public final AppCompatImageView stubDestinationCurrency;

    /**
     * The Group is looked up like any other child, so a layout without it fails bind just as a
     * missing visible view would.
     */
    @NonNull
    public final Group stubGroup;

    @NonNull
    public final AppCompatImageView stubSourceCurrency;

    @NonNull
    public final LocalizedTextView stubText;

    private FragmentExchangeListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout areaHeader, @NonNull RecyclerView exchangeList,
            @NonNull ImageView headerIcon, @NonNull TextView headerText,
            @NonNull AppCompatImageView stubArrow,
            @NonNull AppCompatImageView stubDestinationCurrency, @NonNull Group stubGroup,
            @NonNull AppCompatImageView stubSourceCurrency, @NonNull LocalizedTextView stubText) {
        this.rootView = rootView;
        this.areaHeader = areaHeader;
        this.exchangeList = exchangeList;
        this.headerIcon = headerIcon;
        this.headerText = headerText;
        this.stubArrow = stubArrow;
        this.stubDestinationCurrency = stubDestinationCurrency;
        this.stubGroup = stubGroup;
        this.stubSourceCurrency = stubSourceCurrency;
        this.stubText = stubText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExchangeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching leaves addView below as the only attach path; with
        // attachToParent true and a null parent that call throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_exchange_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExchangeListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null: if both header_text and stub_text were absent, only
        // header_text would be reported.
        missingId: {
            // Ids come from both drug.vokrug.R and fr.im.R; whichever is used, the stored int is
            // what the error path later names.
            id = fr.im.R.id.area_header;
            LinearLayout areaHeader = ViewBindings.findChildViewById(rootView, id);
            if (areaHeader == null) {
                break missingId;
            }

            id = fr.im.R.id.exchange_list;
            RecyclerView exchangeList = ViewBindings.findChildViewById(rootView, id);
            if (exchangeList == null) {
                break missingId;
            }

            id = fr.im.R.id.header_icon;
            ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = fr.im.R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.stub_arrow;
            AppCompatImageView stubArrow = ViewBindings.findChildViewById(rootView, id);
            if (stubArrow == null) {
                break missingId;
            }

            id = fr.im.R.id.stub_destination_currency;
            AppCompatImageView stubDestinationCurrency = ViewBindings.findChildViewById(rootView, id);
            if (stubDestinationCurrency == null) {
                break missingId;
            }

            id = fr.im.R.id.stub_group;
            Group stubGroup = ViewBindings.findChildViewById(rootView, id);
            if (stubGroup == null) {
                break missingId;
            }

            id = fr.im.R.id.stub_source_currency;
            AppCompatImageView stubSourceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (stubSourceCurrency == null) {
                break missingId;
            }

            id = fr.im.R.id.stub_text;
            LocalizedTextView stubText = ViewBindings.findChildViewById(rootView, id);
            if (stubText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a different root throws
            // ClassCastException even after all nine children were found.
            return new FragmentExchangeListBinding((LinearLayout) rootView, areaHeader, exchangeList,
                    headerIcon, headerText, stubArrow, stubDestinationCurrency, stubGroup,
                    stubSourceCurrency, stubText);
        }
        // If the id has no entry in rootView's resources, getResourceName throws
        // Resources.NotFoundException before this message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
