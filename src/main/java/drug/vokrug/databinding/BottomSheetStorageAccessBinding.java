/*
 * Gives typed access to the allow button, description text and frame of the storage-access bottom
 * sheet layout, built on the data binding library's ViewDataBinding. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the bottom_sheet_storage_access
 * layout ID, so the layout is fixed here. The variants without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the instance returned by those
 * calls is a subclass, and callers then read the three public view fields.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public abstract class BottomSheetStorageAccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton allowButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout frame;

  /**
   * Runs from a subclass constructor; the three view references are final and set once, so they
   * stay fixed for the binding's life.
   */
  protected BottomSheetStorageAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton allowButton, TextView description, ConstraintLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowButton = allowButton;
    this.description = description;
    this.frame = frame;
  }

  @NonNull
  public static BottomSheetStorageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetStorageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetStorageAccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_storage_access, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetStorageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetStorageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetStorageAccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_storage_access, null, false, component);
  }

  /**
   * Unlike the inflate overloads, this attaches a binding to a view that already exists, which is
   * expected to be the root of a bottom_sheet_storage_access layout.
   */
  public static BottomSheetStorageAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetStorageAccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetStorageAccessBinding)bind(component, view, R.layout.bottom_sheet_storage_access);
  }
}
