/*
 * Binds the text moderation layout: a LinearLayout root with a LocalizedTextView and a TextView.
 * inflate reads the layout and passes its root to bind. bind finds btn_rules and then
 * text_moderation by ID and throws, naming the first one that is missing. The btn_rules ID is
 * shared with the image moderation binding.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentModerationTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView btnRules;

  @NonNull
  public final TextView textModeration;

  private FragmentModerationTextBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView btnRules, @NonNull TextView textModeration) {
    this.rootView = rootView;
    this.btnRules = btnRules;
    this.textModeration = textModeration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_moderation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationTextBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the ID whose lookup returned null.
    missingId: {
      id = R.id.btn_rules;
      LocalizedTextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.text_moderation;
      TextView textModeration = ViewBindings.findChildViewById(rootView, id);
      if (textModeration == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new FragmentModerationTextBinding((LinearLayout) rootView, btnRules, textModeration);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
