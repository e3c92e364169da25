/*
 * Binds the geo_record_info_list_header layout, whose root is itself a TextView. bind therefore
 * needs no id lookup and only casts the root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class GeoRecordInfoListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mainText;

  /**
   * rootView and mainText receive the same object, since bind passes the one root view for both.
   */
  private GeoRecordInfoListHeaderBinding(@NonNull TextView rootView, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoRecordInfoListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoRecordInfoListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using parent only for layout params, so the result is the header TextView itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.geo_record_info_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoRecordInfoListHeaderBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException naming rootView. Apart from this, the only possible
    // failure is a ClassCastException when the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainText is the root itself, so it and getRoot() return the same TextView.
    TextView mainText = (TextView) rootView;

    return new GeoRecordInfoListHeaderBinding((TextView) rootView, mainText);
  }
}
