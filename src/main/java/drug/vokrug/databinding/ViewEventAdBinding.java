/*
 * Binds a LinearLayout-rooted layout holding four required children (a LocalizedTextView, an
 * ImageView, a TextView and a Button) to public final fields. inflate creates the view tree and
 * passes it to bind. bind looks up each child by id under the root in a fixed order, then either
 * builds the binding with all four or throws, so a constructed binding never holds a null child.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewEventAdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LocalizedTextView adMarker;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final TextView caption;

    @NonNull
    public final Button cta;

    private ViewEventAdBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView adMarker,
            @NonNull ImageView banner, @NonNull TextView caption, @NonNull Button cta) {
        this.rootView = rootView;
        this.adMarker = adMarker;
        this.banner = banner;
        this.caption = caption;
        this.cta = cta;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEventAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given only for layout params; attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_event_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEventAdBinding bind(@NonNull View rootView) {
        // id holds the first required view that was not found, for the error message.
        int id;
        // The labeled block acts as an early exit: each failed lookup breaks out past the return
        // to the throw. The first missing view in the order ad_marker, banner, caption, cta is the
        // one reported, even if later ones are also absent.
        missingId: {
            id = R.id.ad_marker;
            LocalizedTextView adMarker = ViewBindings.findChildViewById(rootView, id);
            if (adMarker == null) {
                break missingId;
            }

            id = R.id.banner;
            ImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.cta;
            Button cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missingId;
            }

            return new ViewEventAdBinding((LinearLayout) rootView, adMarker, banner, caption, cta);
        }
        // For example, if ad_marker is found but banner is not, id still equals R.id.banner here
        // and the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
