/*
 * Abstract data-binding class for the dialog_fragment_choice_text_content_with_subtitle layout,
 * holding typed references to its root LinearLayout and its two TextViews. The static methods
 * either inflate the layout through ViewDataBinding.inflateInternal, optionally under a parent, or
 * bind a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the one that takes it. The concrete subclass finds
 * the views and hands them to the protected constructor, which only stores them.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import drug.vokrug.uikit.R;

/** Binding of dialog_fragment_choice_text_content_with_subtitle: subtitle and description of a choice dialog. */
public abstract class DialogFragmentChoiceTextContentWithSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView subtitle;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0, as
   * the layout binds no expressions.
   */
  protected DialogFragmentChoiceTextContentWithSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      LinearLayout layoutRoot,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.layoutRoot = layoutRoot;
    this.subtitle = subtitle;
  }

  @NonNull
  public static DialogFragmentChoiceTextContentWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentChoiceTextContentWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters for it.
    return ViewDataBinding.<DialogFragmentChoiceTextContentWithSubtitleBinding>inflateInternal(inflater, R.layout.dialog_fragment_choice_text_content_with_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentChoiceTextContentWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentChoiceTextContentWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view gets no layout parameters from one and is left
    // unattached for the caller to add.
    return ViewDataBinding.<DialogFragmentChoiceTextContentWithSubtitleBinding>inflateInternal(inflater, R.layout.dialog_fragment_choice_text_content_with_subtitle, null, false, component);
  }

  public static DialogFragmentChoiceTextContentWithSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentChoiceTextContentWithSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated copy of this layout, since the lookup uses this
    // layout's id.
    return (DialogFragmentChoiceTextContentWithSubtitleBinding)bind(component, view, R.layout.dialog_fragment_choice_text_content_with_subtitle);
  }
}
