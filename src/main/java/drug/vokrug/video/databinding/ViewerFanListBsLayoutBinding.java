/*
 * Binds the viewer_fan_list_bs_layout resource to typed view references. The two inflate overloads
 * create the view tree and hand its root to bind. bind can also be called directly with a root
 * inflated elsewhere. bind looks up twenty-three descendants by id, takes the root itself as
 * mainLayout, and passes all of them to the private constructor. Any absent descendant stops the
 * process with a NullPointerException that names the missing id. After that, callers reach each
 * view through a final field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.video.R;

/**
 * Immutable: all references are fixed at construction, and the object keeps no other state, so one
 * binding always describes one inflated tree.
 */
public final class ViewerFanListBsLayoutBinding implements ViewBinding {
    /**
     * Root view of the layout, returned by getRoot. It is the same object as mainLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView bagImage;

    @NonNull
    public final LocalizedTextView balance;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LinearLayout coinsBalance;

    @NonNull
    public final TextView coinsBalanceText;

    @NonNull
    public final AppCompatImageView coinsImage;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout diamondBalance;

    @NonNull
    public final TextView diamondBalanceText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView dotImage;

    @NonNull
    public final ViewPager fansViewPager;

    @NonNull
    public final RecyclerView giftList;

    /**
     * Not looked up by id: bind assigns the root itself here, so mainLayout and getRoot() refer to
     * one view and can never be reported as missing.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final LinearLayout replenishBalance;

    @NonNull
    public final LocalizedTextView replenishBalanceText;

    @NonNull
    public final LocalizedTextView subtitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LocalizedTextView title;

    @NonNull
    public final LocalizedTextView topFanLabel;

    @NonNull
    public final ConstraintLayout topFansBar;

    @NonNull
    public final AppCompatImageView topFansBarBg;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Only bind calls this, after confirming each view exists. The rootView and mainLayout
     * arguments receive the same object.
     */
    private ViewerFanListBsLayoutBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppBarLayout appBarLayout,
                                         @NonNull AppCompatImageView bagImage,
                                         @NonNull LocalizedTextView balance,
                                         @NonNull AppCompatImageView closeButton,
                                         @NonNull LinearLayout coinsBalance,
                                         @NonNull TextView coinsBalanceText,
                                         @NonNull AppCompatImageView coinsImage,
                                         @NonNull CoordinatorLayout coordinator,
                                         @NonNull LinearLayout diamondBalance,
                                         @NonNull TextView diamondBalanceText,
                                         @NonNull View divider,
                                         @NonNull AppCompatImageView dotImage,
                                         @NonNull ViewPager fansViewPager,
                                         @NonNull RecyclerView giftList,
                                         @NonNull ConstraintLayout mainLayout,
                                         @NonNull LinearLayout replenishBalance,
                                         @NonNull LocalizedTextView replenishBalanceText,
                                         @NonNull LocalizedTextView subtitle,
                                         @NonNull TabLayout tabLayout,
                                         @NonNull LocalizedTextView title,
                                         @NonNull LocalizedTextView topFanLabel,
                                         @NonNull ConstraintLayout topFansBar,
                                         @NonNull AppCompatImageView topFansBarBg,
                                         @NonNull ConstraintLayout topLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bagImage = bagImage;
        this.balance = balance;
        this.closeButton = closeButton;
        this.coinsBalance = coinsBalance;
        this.coinsBalanceText = coinsBalanceText;
        this.coinsImage = coinsImage;
        this.coordinator = coordinator;
        this.diamondBalance = diamondBalance;
        this.diamondBalanceText = diamondBalanceText;
        this.divider = divider;
        this.dotImage = dotImage;
        this.fansViewPager = fansViewPager;
        this.giftList = giftList;
        this.mainLayout = mainLayout;
        this.replenishBalance = replenishBalance;
        this.replenishBalanceText = replenishBalanceText;
        this.subtitle = subtitle;
        this.tabLayout = tabLayout;
        this.title = title;
        this.topFanLabel = topFanLabel;
        this.topFansBar = topFansBar;
        this.topFansBarBg = topFansBarBg;
        this.topLayout = topLayout;
    }

    /**
     * Returns the root passed to bind, typed as ConstraintLayout. Callers attach it themselves
     * when they used the single-argument inflate.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false). The resulting root has no parent layout params
     * and is not attached.
     */
    @NonNull
    public static ViewerFanListBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static ViewerFanListBsLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is passed as false, even when attaching is wanted, so that the inflater
        // returns the layout root rather than parent. parent still supplies layout params for the
        // root when it is non-null.
        View root = inflater.inflate(R.layout.viewer_fan_list_bs_layout, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, after inflation finishes and before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, since it is cast for both rootView and mainLayout.
     * Every listed id must resolve to a descendant of a compatible view class.
     */
    @NonNull
    public static ViewerFanListBsLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each lookup first stores its id, then breaks out of this labeled block on null. Control
        // then falls to the code after the block with id naming the failed view. Order matters
        // only for reporting: if both divider and title were missing, only divider would be
        // reported, because it is checked first.
        missingId: {
            id = R.id.app_bar_layout;
            // findChildViewById returns null for an id not present under rootView. Its generic
            // result is cast at this assignment, so a view of the wrong class raises
            // ClassCastException instead of a null.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bag_image;
            AppCompatImageView bagImage = ViewBindings.findChildViewById(rootView, id);
            if (bagImage == null) {
                break missingId;
            }

            id = R.id.balance;
            LocalizedTextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.coins_balance;
            LinearLayout coinsBalance = ViewBindings.findChildViewById(rootView, id);
            if (coinsBalance == null) {
                break missingId;
            }

            id = R.id.coins_balance_text;
            TextView coinsBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (coinsBalanceText == null) {
                break missingId;
            }

            id = R.id.coins_image;
            AppCompatImageView coinsImage = ViewBindings.findChildViewById(rootView, id);
            if (coinsImage == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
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

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dot_image;
            AppCompatImageView dotImage = ViewBindings.findChildViewById(rootView, id);
            if (dotImage == null) {
                break missingId;
            }

            id = R.id.fans_view_pager;
            ViewPager fansViewPager = ViewBindings.findChildViewById(rootView, id);
            if (fansViewPager == null) {
                break missingId;
            }

            id = R.id.gift_list;
            RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
            if (giftList == null) {
                break missingId;
            }

            // Cast rather than looked up, and id is left unchanged. This line throws
            // ClassCastException immediately if the root is some other ViewGroup, before the
            // remaining lookups run.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            // Lookups resume after the root assignment. id still held R.id.gift_list until this
            // reassignment, but every path to the throw sets id first, so the stale value is never
            // reported.
            id = R.id.replenish_balance;
            LinearLayout replenishBalance = ViewBindings.findChildViewById(rootView, id);
            if (replenishBalance == null) {
                break missingId;
            }

            id = R.id.replenish_balance_text;
            LocalizedTextView replenishBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (replenishBalanceText == null) {
                break missingId;
            }

            id = R.id.subtitle;
            LocalizedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_fan_label;
            LocalizedTextView topFanLabel = ViewBindings.findChildViewById(rootView, id);
            if (topFanLabel == null) {
                break missingId;
            }

            id = R.id.top_fans_bar;
            ConstraintLayout topFansBar = ViewBindings.findChildViewById(rootView, id);
            if (topFansBar == null) {
                break missingId;
            }

            id = R.id.top_fans_bar_bg;
            AppCompatImageView topFansBarBg = ViewBindings.findChildViewById(rootView, id);
            if (topFansBarBg == null) {
                break missingId;
            }

            id = R.id.top_layout;
            // Last required lookup. Once it passes, every id this layout requires has been found.
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only if no lookup broke out. rootView is cast again for the rootView
            // argument, and the same root also fills the mainLayout argument.
            return new ViewerFanListBsLayoutBinding((ConstraintLayout) rootView, appBarLayout,
                    bagImage, balance, closeButton, coinsBalance, coinsBalanceText, coinsImage,
                    coordinator, diamondBalance, diamondBalanceText, divider, dotImage,
                    fansViewPager, giftList, mainLayout, replenishBalance, replenishBalanceText,
                    subtitle, tabLayout, title, topFanLabel, topFansBar, topFansBarBg, topLayout);
        }
        // Runs only after a break, so id holds the id of the view that was not found.
        // getResourceName expands it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view, so the mismatch surfaces when binding
        // rather than on later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
