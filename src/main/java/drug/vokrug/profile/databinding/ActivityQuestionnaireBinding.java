/*
 * Gives typed, non-null access to the eleven views of the activity_questionnaire layout, such as
 * the scroll view, fragment container, progress bar, title texts and the previous and next
 * question buttons. A concrete subclass looks the views up once and passes them to the protected
 * constructor, which stores them in final fields. Callers get an instance through the static
 * inflate or bind methods. The overloads without a component argument fill in DataBindingUtil's
 * default component, and every overload targets the same layout resource.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.profile.R;

public abstract class ActivityQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final View bgTop;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FloatingActionButton nextQuestion;

  @NonNull
  public final ExtendedFloatingActionButton nextQuestionExtended;

  @NonNull
  public final FloatingActionButton previousQuestion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional, so their order must match the subclass's call exactly. Several share
   * a type, such as the two FloatingActionButton arguments for next and previous question, so a
   * swap would compile but bind the wrong view.
   */
  protected ActivityQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBottom, View bgTop, AppCompatImageView close, FragmentContainerView fragmentContainer,
      FloatingActionButton nextQuestion, ExtendedFloatingActionButton nextQuestionExtended,
      FloatingActionButton previousQuestion, ProgressBar progressBar, NestedScrollView scrollView,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.close = close;
    this.fragmentContainer = fragmentContainer;
    this.nextQuestion = nextQuestion;
    this.nextQuestionExtended = nextQuestionExtended;
    this.previousQuestion = previousQuestion;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Inflates the layout under root. With attachToRoot true the new hierarchy is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionnaireBinding>inflateInternal(inflater, R.layout.activity_questionnaire, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the layout parameters of the root element are
   * not applied.
   */
  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionnaireBinding>inflateInternal(inflater, R.layout.activity_questionnaire, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_questionnaire; the result is cast to this type.
   */
  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestionnaireBinding)bind(component, view, R.layout.activity_questionnaire);
  }
}
