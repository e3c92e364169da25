/*
 * Holds the views of a profile ad card: a FrameLayout root with a LinearLayout area, four text
 * views, a span text view and a title. inflate builds the layout and delegates to bind. bind
 * checks seven child ids in a fixed order and throws a NullPointerException naming the first
 * absent one. Only when all seven are found does it build the holder. The root is stored twice: as
 * rootView, returned by getRoot, and as the public root field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;

public final class ProfileAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout areaCell;

  @NonNull
  public final TextView cell;

  @NonNull
  public final TextView labelCell;

  @NonNull
  public final TextView labelNewAd;

  /**
   * The same object as rootView, exposed publicly; bind does not look it up.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final JellyBeanSpanFixTextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView ttl;

  private ProfileAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout areaCell,
      @NonNull TextView cell, @NonNull TextView labelCell, @NonNull TextView labelNewAd,
      @NonNull FrameLayout root, @NonNull JellyBeanSpanFixTextView text, @NonNull TextView title,
      @NonNull TextView ttl) {
    this.rootView = rootView;
    this.areaCell = areaCell;
    this.cell = cell;
    this.labelCell = labelCell;
    this.labelNewAd = labelNewAd;
    this.root = root;
    this.text = text;
    this.title = title;
    this.ttl = ttl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself while using parent for layout
    // params; the manual addView then attaches it when asked.
    View root = inflater.inflate(R.layout.profile_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAdLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id moves through area_cell, cell, label_cell, label_new_ad, text, title, ttl; if everything
    // up to text exists but title is missing, the sixth check breaks and the message names title.
    missingId: {
      id = R.id.area_cell;
      LinearLayout areaCell = ViewBindings.findChildViewById(rootView, id);
      if (areaCell == null) {
        break missingId;
      }

      id = R.id.cell;
      TextView cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.label_cell;
      TextView labelCell = ViewBindings.findChildViewById(rootView, id);
      if (labelCell == null) {
        break missingId;
      }

      id = R.id.label_new_ad;
      TextView labelNewAd = ViewBindings.findChildViewById(rootView, id);
      if (labelNewAd == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never trigger the missing-view path, only
      // a ClassCastException for a non-FrameLayout root.
      FrameLayout root = (FrameLayout) rootView;

      id = fr.im.R.id.text;
      // The found view is cast to JellyBeanSpanFixTextView on assignment, so a plain TextView
      // under this id throws ClassCastException.
      JellyBeanSpanFixTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = fr.im.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ttl;
      TextView ttl = ViewBindings.findChildViewById(rootView, id);
      if (ttl == null) {
        break missingId;
      }

      // All seven lookups succeeded; the constructor stores each reference unchanged.
      return new ProfileAdLayoutBinding((FrameLayout) rootView, areaCell, cell, labelCell,
          labelNewAd, root, text, title, ttl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
