package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import drug.vokrug.profile.R;

/**
 * Typed references to the chip group, icon and title of view_holder_question_about_myself. The
 * Impl subclass fills them from the inflated views.
 */
public abstract class ViewHolderQuestionAboutMyselfBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed fields. The views arrive already cast to their
   * types.
   */
  protected ViewHolderQuestionAboutMyselfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup chipGroup, AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ViewHolderQuestionAboutMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil. That is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding override in
   * Application modules using different versions of Data Binding library. If the default
   * DataBindingComponent is not used then a custom implementation can be passed as type
   * Object and then cast to the correct DataBindingComponent type.
   */
  @Deprecated
  @NonNull
  public static ViewHolderQuestionAboutMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_holder_question_about_myself. When attachToRoot is false, root only supplies
    // layout params and the view is not added to it.
    return ViewDataBinding.<ViewHolderQuestionAboutMyselfBinding>inflateInternal(inflater, R.layout.view_holder_question_about_myself, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderQuestionAboutMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding override in
   * Application modules using different versions of Data Binding library. If the default
   * DataBindingComponent is not used then a custom implementation can be passed as type
   * Object and then cast to the correct DataBindingComponent type.
   */
  @Deprecated
  @NonNull
  public static ViewHolderQuestionAboutMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no container layout params and stays detached.
    return ViewDataBinding.<ViewHolderQuestionAboutMyselfBinding>inflateInternal(inflater, R.layout.view_holder_question_about_myself, null, false, component);
  }

  @NonNull
  public static ViewHolderQuestionAboutMyselfBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_holder_question_about_myself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding override in
   * Application modules using different versions of Data Binding library. If the default
   * DataBindingComponent is not used then a custom implementation can be passed as type
   * Object and then cast to the correct DataBindingComponent type.
   */
  @Deprecated
  @NonNull
  public static ViewHolderQuestionAboutMyselfBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for the view. The cast depends on that id being
    // this layout.
    return (ViewHolderQuestionAboutMyselfBinding)bind(component, view, R.layout.view_holder_question_about_myself);
  }
}
