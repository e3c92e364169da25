/*
 * Gives typed access to the dialog_present_categories layout. Its ConstraintLayout root contains a
 * RecyclerView named list and a FragmentContainerView named saleInfo. The inflate overloads
 * inflate the layout, optionally attach it, and call bind. bind checks list before sale_info and
 * throws a NullPointerException naming the first id it cannot find, so a returned holder always
 * has both fields set.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class DialogPresentCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FragmentContainerView saleInfo;

  private DialogPresentCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull FragmentContainerView saleInfo) {
    this.rootView = rootView;
    this.list = list;
    this.saleInfo = saleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added afterwards only when asked.
    // Because of this, bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_present_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresentCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // sale_info is looked up only after list has been found. If both are absent, the error names
      // list.
      id = R.id.sale_info;
      FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, id);
      if (saleInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view whose root is another type throws
      // ClassCastException here.
      return new DialogPresentCategoriesBinding((ConstraintLayout) rootView, list, saleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
