/*
 * Binds the search_button layout: a ConstraintLayout holding a counter background, a
 * ConstraintLayout Group, a counter text and a button. inflate turns the layout resource into
 * views and passes the root to bind. bind checks four ids in a fixed order and builds the binding
 * only when all four are found. Otherwise it throws with the name of the first missing one.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class SearchButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View counterBg;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, so changing this
   * field's visibility affects those views together.
   */
  @NonNull
  public final Group counterGroup;

  @NonNull
  public final AppCompatTextView paramsCounter;

  @NonNull
  public final Button positive;

  private SearchButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View counterBg,
      @NonNull Group counterGroup, @NonNull AppCompatTextView paramsCounter,
      @NonNull Button positive) {
    this.rootView = rootView;
    this.counterBg = counterBg;
    this.counterGroup = counterGroup;
    this.paramsCounter = paramsCounter;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that the flag below alone decides whether
    // it joins parent. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchButtonBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    // Lookups run counter_bg, counter_group, params_counter, positive; the first null ends the
    // block with id naming that view.
    missingId: {
      id = R.id.counter_bg;
      View counterBg = ViewBindings.findChildViewById(rootView, id);
      if (counterBg == null) {
        break missingId;
      }

      id = R.id.counter_group;
      Group counterGroup = ViewBindings.findChildViewById(rootView, id);
      if (counterGroup == null) {
        break missingId;
      }

      id = R.id.params_counter;
      AppCompatTextView paramsCounter = ViewBindings.findChildViewById(rootView, id);
      if (paramsCounter == null) {
        break missingId;
      }

      // This id comes from fr.im.R rather than this package's R. The error path still resolves its
      // name through getResources, so a missing button is reported the same way as the other
      // views.
      id = fr.im.R.id.positive;
      Button positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      return new SearchButtonBinding((ConstraintLayout) rootView, counterBg, counterGroup,
          paramsCounter, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
