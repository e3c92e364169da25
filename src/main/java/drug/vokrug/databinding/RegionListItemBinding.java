/*
 * Exposes the views of region_list_item, a RelativeLayout row with an expand indicator image and
 * two text views. The path runs from inflate to bind to the private constructor. bind resolves
 * expand_indicator_iv, main_text and sub_text in that order and throws on the first one that is
 * absent, so every public field is non-null in any binding it returns.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class RegionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandIndicatorIv;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText;

  private RegionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandIndicatorIv, @NonNull TextView mainText, @NonNull TextView subText) {
    this.rootView = rootView;
    this.expandIndicatorIv = expandIndicatorIv;
    this.mainText = mainText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. Attaching happens only through addView when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.region_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionListItemBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.expand_indicator_iv;
      ImageView expandIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIndicatorIv == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root element throws
      // ClassCastException.
      return new RegionListItemBinding((RelativeLayout) rootView, expandIndicatorIv, mainText,
          subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
