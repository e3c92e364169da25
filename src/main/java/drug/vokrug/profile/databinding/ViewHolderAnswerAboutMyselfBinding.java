/*
 * Exposes the answer text, check mark and selected-background view of
 * view_holder_answer_about_myself as fields. The binding is created by inflating that layout or by
 * binding a view already built from it, always with the default component.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.profile.R;

/**
 * Binding of view_holder_answer_about_myself.
 */
public abstract class ViewHolderAnswerAboutMyselfBinding extends ViewDataBinding {
  @NonNull
  public final TextView anwerText;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final View selectedBackground;

  protected ViewHolderAnswerAboutMyselfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView anwerText, AppCompatImageView checkMark, View selectedBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anwerText = anwerText;
    this.checkMark = checkMark;
    this.selectedBackground = selectedBackground;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; when it is false, root is
   * still used for layout parameters.
   */
  @NonNull
  public static ViewHolderAnswerAboutMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewHolderAnswerAboutMyselfBinding>inflateInternal(inflater, R.layout.view_holder_answer_about_myself, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderAnswerAboutMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root layout parameters come from
    // no container.
    return ViewDataBinding.<ViewHolderAnswerAboutMyselfBinding>inflateInternal(inflater, R.layout.view_holder_answer_about_myself, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHolderAnswerAboutMyselfBinding bind(@NonNull View view) {
    // Expects the root view of this layout and casts the binding the lookup returns to this type.
    return (ViewHolderAnswerAboutMyselfBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_answer_about_myself);
  }
}
