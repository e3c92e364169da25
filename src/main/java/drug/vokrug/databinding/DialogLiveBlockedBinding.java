/*
 * Binds the dialog_live_blocked layout, whose root is a LinearLayout, to typed fields: two
 * localized texts (ok and timer), the sticker image and the url text. Each inflate overload
 * inflates without attaching, optionally adds the root to the parent, and then passes it to bind.
 * bind resolves the four children in the order ok, sticker, timer, url. The first null result
 * stops the search, so bind never builds a holder with a missing field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class DialogLiveBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView ok;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final LocalizedTextView timer;

  @NonNull
  public final TextView url;

  private DialogLiveBlockedBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView ok,
      @NonNull ImageView sticker, @NonNull LocalizedTextView timer, @NonNull TextView url) {
    this.rootView = rootView;
    this.ok = ok;
    this.sticker = sticker;
    this.timer = timer;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBlockedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps straight past this block with id set to that view's id. A full
    // match returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ok;
      LocalizedTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.timer;
      LocalizedTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed view is not a LinearLayout.
      return new DialogLiveBlockedBinding((LinearLayout) rootView, ok, sticker, timer, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name. For example, if ok and sticker were found but timer
    // was not, it names timer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
