/*
 * Wraps the fragment_exchange_withdrawal layout in a typed holder for its ScrollView root and
 * twelve required children: arrow and withdrawal icons, balance texts, a continue button, a
 * progress bar, reward text, two ConstraintLayout Groups, and a stub image and text. inflate
 * always routes through bind, and bind also works on a view inflated elsewhere. bind searches for
 * the children one at a time in field order, returns a holder only after all twelve are found, and
 * otherwise throws a NullPointerException naming the first id that was missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class FragmentExchangeWithdrawalBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView arrowLeft;

    @NonNull
    public final AppCompatImageView arrowRight;

    @NonNull
    public final TextView balance;

    @NonNull
    public final LocalizedTextView balanceTitle;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialProgressBar progress;

    /**
     * Both Groups are looked up like regular children, so a layout lacking either one fails bind.
     */
    @NonNull
    public final Group rewardGroup;

    @NonNull
    public final LocalizedTextView rewardInfo;

    @NonNull
    public final Group rewardStubGroup;

    @NonNull
    public final AppCompatImageView stubCurrencyImage;

    @NonNull
    public final LocalizedTextView stubText;

    @NonNull
    public final AppCompatImageView withdrawalIcon;

    private FragmentExchangeWithdrawalBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
            @NonNull TextView balance, @NonNull LocalizedTextView balanceTitle,
            @NonNull MaterialButton continueButton, @NonNull MaterialProgressBar progress,
            @NonNull Group rewardGroup, @NonNull LocalizedTextView rewardInfo,
            @NonNull Group rewardStubGroup, @NonNull AppCompatImageView stubCurrencyImage,
            @NonNull LocalizedTextView stubText, @NonNull AppCompatImageView withdrawalIcon) {
        this.rootView = rootView;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.balance = balance;
        this.balanceTitle = balanceTitle;
        this.continueButton = continueButton;
        this.progress = progress;
        this.rewardGroup = rewardGroup;
        this.rewardInfo = rewardInfo;
        this.rewardStubGroup = rewardStubGroup;
        this.stubCurrencyImage = stubCurrencyImage;
        this.stubText = stubText;
        this.withdrawalIcon = withdrawalIcon;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExchangeWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExchangeWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_exchange_withdrawal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExchangeWithdrawalBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search so the break path reports the failing one; for example,
        // if only progress is missing, the first five lookups succeed and the message names
        // id/progress.
        missingId: {
            id = R.id.arrow_left;
            AppCompatImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (arrowLeft == null) {
                break missingId;
            }

            id = R.id.arrow_right;
            AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            // Ids mix drug.vokrug.R and fr.im.R; the int stored here is what reaches
            // getResourceName if this lookup fails.
            id = fr.im.R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.balance_title;
            LocalizedTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (balanceTitle == null) {
                break missingId;
            }

            id = fr.im.R.id.continue_button;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = fr.im.R.id.progress;
            MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = fr.im.R.id.reward_group;
            Group rewardGroup = ViewBindings.findChildViewById(rootView, id);
            if (rewardGroup == null) {
                break missingId;
            }

            id = fr.im.R.id.reward_info;
            LocalizedTextView rewardInfo = ViewBindings.findChildViewById(rootView, id);
            if (rewardInfo == null) {
                break missingId;
            }

            id = fr.im.R.id.reward_stub_group;
            Group rewardStubGroup = ViewBindings.findChildViewById(rootView, id);
            if (rewardStubGroup == null) {
                break missingId;
            }

            id = fr.im.R.id.stub_currency_image;
            AppCompatImageView stubCurrencyImage = ViewBindings.findChildViewById(rootView, id);
            if (stubCurrencyImage == null) {
                break missingId;
            }

            // If the view under this id is of another class than LocalizedTextView, the generic
            // lookup's assignment throws ClassCastException instead of taking the missing-view
            // path.
            id = fr.im.R.id.stub_text;
            LocalizedTextView stubText = ViewBindings.findChildViewById(rootView, id);
            if (stubText == null) {
                break missingId;
            }

            id = fr.im.R.id.withdrawal_icon;
            AppCompatImageView withdrawalIcon = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalIcon == null) {
                break missingId;
            }

            // Arguments follow the field order of the constructor, and the cast requires a
            // ScrollView root.
            return new FragmentExchangeWithdrawalBinding((ScrollView) rootView, arrowLeft,
                    arrowRight, balance, balanceTitle, continueButton, progress, rewardGroup,
                    rewardInfo, rewardStubGroup, stubCurrencyImage, stubText, withdrawalIcon);
        }
        // An id absent from rootView's resources makes getResourceName throw
        // Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
