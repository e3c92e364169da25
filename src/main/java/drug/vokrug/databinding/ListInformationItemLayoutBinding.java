/*
 * Binds the list_information_item_layout layout, whose root is a lone TextView. Both inflate
 * overloads end in bind. bind checks rootView for null, casts it and stores the same TextView as
 * both the root and listInfoItemText.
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

public final class ListInformationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listInfoItemText;

  private ListInformationItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView listInfoItemText) {
    this.rootView = rootView;
    this.listInfoItemText = listInfoItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInformationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInformationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_information_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInformationItemLayoutBinding bind(@NonNull View rootView) {
    // This explicit check produces a NullPointerException naming rootView. The @NonNull annotation
    // on its own does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView listInfoItemText = (TextView) rootView;

    return new ListInformationItemLayoutBinding((TextView) rootView, listInfoItemText);
  }
}
