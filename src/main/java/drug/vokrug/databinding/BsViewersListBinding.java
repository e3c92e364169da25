/*
 * Declares the data binding for the bs_viewers_list layout. It holds final references to the root
 * ConstraintLayout, a CoordinatorLayout, an AppBarLayout, a header LinearLayout, label and count
 * texts, a plain View named view3, and the RecyclerView of viewers. BsViewersListBindingImpl fills
 * these fields from the views the runtime maps by id. The static inflate and bind methods go
 * through ViewDataBinding.inflateInternal or the inherited bind with the bs_viewers_list layout
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public abstract class BsViewersListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View view3;

  @NonNull
  public final RecyclerView viewersContainer;

  @NonNull
  public final AppCompatTextView viewersCountText;

  @NonNull
  public final TextView viewersListLabel;

  /**
   * Called by BsViewersListBindingImpl with the views taken from its mapped bindings array, and
   * with 0 for _localFieldCount.
   */
  protected BsViewersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinator, ConstraintLayout mainLayout,
      LinearLayout topLayout, View view3, RecyclerView viewersContainer,
      AppCompatTextView viewersCountText, TextView viewersListLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.mainLayout = mainLayout;
    this.topLayout = topLayout;
    this.view3 = view3;
    this.viewersContainer = viewersContainer;
    this.viewersCountText = viewersCountText;
    this.viewersListLabel = viewersListLabel;
  }

  @NonNull
  public static BsViewersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsViewersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the runtime choose the concrete binding class, here
    // BsViewersListBindingImpl.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bs_viewers_list, root, attachToRoot, component);
  }

  @NonNull
  public static BsViewersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsViewersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<BsViewersListBinding>inflateInternal(inflater, R.layout.bs_viewers_list, null, false, component);
  }

  public static BsViewersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsViewersListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the bs_viewers_list layout id and casts the result to
    // this abstract type.
    return (BsViewersListBinding)bind(component, view, R.layout.bs_viewers_list);
  }
}
