/*
 * Binds seek_bar_preference, a RelativeLayout with an icon, a SeekBar, a separator view and a
 * LocalizedTextView title. inflate creates the views and hands the root to bind. bind checks four
 * ids in order and throws on the first one that is missing. Only when all four resolve does the
 * private constructor store them in final fields.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class SeekBarPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View separator;

  @NonNull
  public final LocalizedTextView title;

  private SeekBarPreferenceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull SeekBar seekBar, @NonNull View separator, @NonNull LocalizedTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.seekBar = seekBar;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the root detached; the addView below attaches it only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.seek_bar_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarPreferenceBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    missingId: {
      // The icon uses the platform id android.R.id.icon rather than an app id, so the layout must
      // declare the icon with that framework id.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The title id comes from fr.im.R, so the ids checked here span three R classes: the
      // platform's, this app's and fr.im's.
      id = fr.im.R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties getRoot's return type to the layout's root element; a
      // different root element throws ClassCastException.
      return new SeekBarPreferenceBinding((RelativeLayout) rootView, icon, seekBar, separator,
          title);
    }
    // For example, if only the separator is absent, the message ends with the separator's resource
    // name, because the first two lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
