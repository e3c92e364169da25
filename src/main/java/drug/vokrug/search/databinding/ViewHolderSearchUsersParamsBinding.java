package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.search.R;

/**
 * Typed references into R.layout.view_holder_search_users_params. All six views are assigned once
 * in the constructor.
 */
public abstract class ViewHolderSearchUsersParamsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addParam;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView reply;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The subclass must pass the views in this parameter order. divider is typed as a plain View.
   */
  protected ViewHolderSearchUsersParamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addParam, View divider, AppCompatImageView icon,
      AppCompatTextView reply, Guideline rightGuideline, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addParam = addParam;
    this.divider = divider;
    this.icon = icon;
    this.reply = reply;
    this.rightGuideline = rightGuideline;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static ViewHolderSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bundling the interface in Application's dex
   * file. When the Application's dex file does not have the interface in its file,
   * the user of the data binding library is able to use different versions of the
   * library in the application module and a library module.
   *
   * If feature modules use a different data binding library version from the
   * application, using DataBindingComponent (vs Object) may result in an Exception
   * thrown due to failure to locate the bindings class
   * (due to a different package name most likely).
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewHolderSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderSearchUsersParamsBinding>inflateInternal(inflater, R.layout.view_holder_search_users_params, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added.
   */
  @NonNull
  public static ViewHolderSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bundling the interface in Application's dex
   * file. When the Application's dex file does not have the interface in its file,
   * the user of the data binding library is able to use different versions of the
   * library in the application module and a library module.
   *
   * If feature modules use a different data binding library version from the
   * application, using DataBindingComponent (vs Object) may result in an Exception
   * thrown due to failure to locate the bindings class
   * (due to a different package name most likely).
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewHolderSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ViewHolderSearchUsersParamsBinding>inflateInternal(inflater, R.layout.view_holder_search_users_params, null, false, component);
  }

  /**
   * The view must come from view_holder_search_users_params; the result is cast to this type.
   */
  @NonNull
  public static ViewHolderSearchUsersParamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bundling the interface in Application's dex
   * file. When the Application's dex file does not have the interface in its file,
   * the user of the data binding library is able to use different versions of the
   * library in the application module and a library module.
   *
   * If feature modules use a different data binding library version from the
   * application, using DataBindingComponent (vs Object) may result in an Exception
   * thrown due to failure to locate the bindings class
   * (due to a different package name most likely).
   *
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ViewHolderSearchUsersParamsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lookup is by this layout's resource id, and the cast assumes the binding found belongs to
    // it.
    return (ViewHolderSearchUsersParamsBinding)bind(component, view, R.layout.view_holder_search_users_params);
  }
}
