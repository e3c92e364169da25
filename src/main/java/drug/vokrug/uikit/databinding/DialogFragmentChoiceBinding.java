/*
 * Gives typed access to the views of the dialog_fragment_choice layout: a card, a title, a content
 * container, and primary and secondary buttons. The static inflate and bind methods pass the work
 * to ViewDataBinding with this layout's id. The overloads without a component use
 * DataBindingUtil's default component. The concrete class finds the views and supplies them
 * through the constructor.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import drug.vokrug.uikit.R;

/** Binding of dialog_fragment_choice: a card with a title, a container for the content and two buttons. */
public abstract class DialogFragmentChoiceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already found and are stored as final references.
   */
  protected DialogFragmentChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      FrameLayout container,
      MaterialButton primaryButton,
      MaterialButton secondaryButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @NonNull
  public static DialogFragmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentChoiceBinding>inflateInternal(inflater, R.layout.dialog_fragment_choice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentChoiceBinding>inflateInternal(inflater, R.layout.dialog_fragment_choice, null, false, component);
  }

  public static DialogFragmentChoiceBinding bind(@NonNull View view) {
    // Binds views that are already inflated instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentChoiceBinding)bind(component, view, R.layout.dialog_fragment_choice);
  }
}
