/*
 * Holds the views of the SMS code verification screen: the countdown, loader, code field with its
 * wrapper, phone text, repeat button and two localized labels. Both inflate overloads end in bind.
 * bind fetches eight views in a fixed order and either builds the binding or throws a
 * NullPointerException with the resource name of the first missing id. The ids come from both
 * drug.vokrug.R and fr.im.R, and all are searched under the same root. Fields are final and set
 * once.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentAuthVerificationDgvgSmsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countdown;

    @NonNull
    public final ImageView loader;

    /**
     * The field where the code is typed; passWrapper below is its TextInputLayout container.
     */
    @NonNull
    public final LocalizedHintAppCompatEditText pass;

    @NonNull
    public final TextInputLayout passWrapper;

    @NonNull
    public final TextView phone;

    @NonNull
    public final MaterialButton repeatButton;

    @NonNull
    public final LocalizedTextView sentText;

    @NonNull
    public final LocalizedTextView waitingInfo;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists.
     */
    private FragmentAuthVerificationDgvgSmsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView countdown, @NonNull ImageView loader,
            @NonNull LocalizedHintAppCompatEditText pass,
            @NonNull TextInputLayout passWrapper, @NonNull TextView phone,
            @NonNull MaterialButton repeatButton, @NonNull LocalizedTextView sentText,
            @NonNull LocalizedTextView waitingInfo) {
        this.rootView = rootView;
        this.countdown = countdown;
        this.loader = loader;
        this.pass = pass;
        this.passWrapper = passWrapper;
        this.phone = phone;
        this.repeatButton = repeatButton;
        this.sentText = sentText;
        this.waitingInfo = waitingInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthVerificationDgvgSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent; the caller attaches getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthVerificationDgvgSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that the inflater does not attach; attaching happens just below, and
        // only when asked. parent must not be null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_auth_verification_dgvg_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup happens on the inflated root, whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentAuthVerificationDgvgSmsBinding bind(@NonNull View rootView) {
        int id;
        // Exits from this block go only to the error path after it; a successful run returns from
        // inside it.
        missingId: {
            // Each step records id first, then looks up the view. If pass were missing, the first
            // three steps would finish and id would hold fr.im.R.id.pass when the break jumps out.
            id = fr.im.R.id.countdown;
            TextView countdown = ViewBindings.findChildViewById(rootView, fr.im.R.id.countdown);
            if (countdown == null) {
                break missingId;
            }

            id = fr.im.R.id.loader;
            ImageView loader = ViewBindings.findChildViewById(rootView, fr.im.R.id.loader);
            if (loader == null) {
                break missingId;
            }

            id = fr.im.R.id.pass;
            // findChildViewById returns the view typed as the declared local, so a view of another
            // class under this id fails with ClassCastException, not with the missing-view error.
            LocalizedHintAppCompatEditText pass = ViewBindings.findChildViewById(rootView, fr.im.R.id.pass);
            if (pass == null) {
                break missingId;
            }

            // Looked up separately from pass even though it wraps it, so each field holds its own
            // view.
            id = fr.im.R.id.passWrapper;
            TextInputLayout passWrapper = ViewBindings.findChildViewById(rootView, fr.im.R.id.passWrapper);
            if (passWrapper == null) {
                break missingId;
            }

            id = fr.im.R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, fr.im.R.id.phone);
            if (phone == null) {
                break missingId;
            }

            id = fr.im.R.id.repeat_button;
            MaterialButton repeatButton = ViewBindings.findChildViewById(rootView, fr.im.R.id.repeat_button);
            if (repeatButton == null) {
                break missingId;
            }

            // The first id here that comes from drug.vokrug.R rather than fr.im.R; the lookup is
            // the same.
            id = R.id.sent_text;
            LocalizedTextView sentText = ViewBindings.findChildViewById(rootView, R.id.sent_text);
            if (sentText == null) {
                break missingId;
            }

            id = R.id.waiting_info;
            LocalizedTextView waitingInfo = ViewBindings.findChildViewById(rootView, R.id.waiting_info);
            if (waitingInfo == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new FragmentAuthVerificationDgvgSmsBinding((ConstraintLayout) rootView, countdown,
                    loader, pass, passWrapper, phone, repeatButton, sentText, waitingInfo);
        }
        // Reached only through a break, so id is always the id of a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, so it shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
