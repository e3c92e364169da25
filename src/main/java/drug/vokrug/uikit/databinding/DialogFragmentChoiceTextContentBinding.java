/*
 * Gives typed access to the single description TextView of the dialog_fragment_choice_text_content
 * layout, used as the content of a choice dialog. Each inflate and bind overload passes this
 * layout's id to ViewDataBinding. The overloads without a component parameter take
 * DataBindingUtil's default one. The concrete class finds the view and passes it to the
 * constructor.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import drug.vokrug.uikit.R;

/** Binding of dialog_fragment_choice_text_content: the description text of a choice dialog. */
public abstract class DialogFragmentChoiceTextContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * The description view arrives already found; the base class receives the root view and the
   * count of observable fields.
   */
  protected DialogFragmentChoiceTextContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  @NonNull
  public static DialogFragmentChoiceTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentChoiceTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentChoiceTextContentBinding>inflateInternal(inflater, R.layout.dialog_fragment_choice_text_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentChoiceTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentChoiceTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<DialogFragmentChoiceTextContentBinding>inflateInternal(inflater, R.layout.dialog_fragment_choice_text_content, null, false, component);
  }

  public static DialogFragmentChoiceTextContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentChoiceTextContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call builds the binding for this layout id, and the result is cast to this
    // type.
    return (DialogFragmentChoiceTextContentBinding)bind(component, view, R.layout.dialog_fragment_choice_text_content);
  }
}
