/*
 * Binds the geo_record_info_list_item layout: a LinearLayout root with two TextViews, main_text
 * and sub_text. inflate builds the tree, and bind looks up both views by id before the private
 * constructor stores them.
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

public final class GeoRecordInfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText;

  /**
   * Private, so only bind can create a holder, and it does so only after both text views are
   * found.
   */
  private GeoRecordInfoListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mainText,
      @NonNull TextView subText) {
    this.rootView = rootView;
    this.mainText = mainText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoRecordInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoRecordInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root proper layout params and still
    // returns the LinearLayout root for bind.
    View root = inflater.inflate(R.layout.geo_record_info_list_item, parent, false);
    // A null parent combined with attachToParent set to true would fail at addView, so callers
    // must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoRecordInfoListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The checks run in order. If main_text exists but sub_text does not, id ends at R.id.sub_text
    // and the exception message names that view.
    missingId: {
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

      // The root must be a LinearLayout; any other type throws ClassCastException after both
      // lookups pass.
      return new GeoRecordInfoListItemBinding((LinearLayout) rootView, mainText, subText);
    }
    // Runs only after a break, turning the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
