/*
 * Binds the dialog_live_unblocked layout to its LinearLayout root and three children: the ok
 * localized text, the sticker image and the url text. It uses the same lookup ids as the blocked
 * variant, minus timer. The inflate overloads funnel into bind, which finds the children in the
 * order ok, sticker, url. bind either returns a complete holder or throws for the first id it
 * cannot find.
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

public final class DialogLiveUnblockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView ok;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final TextView url;

  private DialogLiveUnblockedBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView ok,
      @NonNull ImageView sticker, @NonNull TextView url) {
    this.rootView = rootView;
    this.ok = ok;
    this.sticker = sticker;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUnblockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUnblockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below rather than by the inflater. A null parent combined with
    // attachToParent true fails inside addView.
    View root = inflater.inflate(R.layout.dialog_live_unblocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUnblockedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id already pointing at the missing view. Only when all
    // three are found does the method return from inside the block.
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

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      return new DialogLiveUnblockedBinding((LinearLayout) rootView, ok, sticker, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ok and sticker exist but url does not, the resource name of url ends up in
    // the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
