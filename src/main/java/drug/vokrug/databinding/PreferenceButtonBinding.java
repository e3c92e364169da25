/*
 * Holds the views of a preference row with a button: a RelativeLayout root with a localized
 * button, a summary and a title. inflate builds the layout and hands it to bind. bind looks up the
 * three children in a fixed order and throws a NullPointerException naming the first one that is
 * absent. widgetFrame is never looked up; it is the root view itself, so it and getRoot() return
 * one object.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class PreferenceButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedButton buttonInPreference;

  @NonNull
  public final LocalizedTextView summary;

  @NonNull
  public final LocalizedTextView title;

  /**
   * Not a child view: bind assigns the root here, so changes to it apply to the whole row.
   */
  @NonNull
  public final RelativeLayout widgetFrame;

  private PreferenceButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedButton buttonInPreference, @NonNull LocalizedTextView summary,
      @NonNull LocalizedTextView title, @NonNull RelativeLayout widgetFrame) {
    this.rootView = rootView;
    this.buttonInPreference = buttonInPreference;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching afterwards keeps the returned view
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.preference_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run button, summary, title; if the button and summary exist but the title does not,
    // id still holds the title's id when the block is left.
    missingId: {
      id = R.id.button_in_preference;
      LocalizedButton buttonInPreference = ViewBindings.findChildViewById(rootView, id);
      if (buttonInPreference == null) {
        break missingId;
      }

      id = R.id.summary;
      LocalizedTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = fr.im.R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup is made, so this step cannot break out; a root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      return new PreferenceButtonBinding((RelativeLayout) rootView, buttonInPreference, summary,
          title, widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
