/*
 * Gives typed, non-null access to four views of the fragment_questionnaire_answer layout: a
 * WavesView, an icon image, a question text and a RecyclerView. A subclass resolves the views and
 * passes them to the protected constructor, which keeps them in final fields. Callers get
 * instances from the static inflate and bind overloads, and the ones without a component use
 * DataBindingUtil's default component.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.profile.R;
import drug.vokrug.uikit.widget.WavesView;

public abstract class FragmentQuestionnaireAnswerBinding extends ViewDataBinding {
  @NonNull
  public final WavesView animWave;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are positional and must match the subclass's order: wave view, icon, question text,
   * recycler view.
   */
  protected FragmentQuestionnaireAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WavesView animWave, AppCompatImageView icon, TextView question,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animWave = animWave;
    this.icon = icon;
    this.question = question;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates under root. attachToRoot decides whether the new hierarchy is added to root right
   * away or root only provides layout parameters.
   */
  @NonNull
  public static FragmentQuestionnaireAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionnaireAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionnaireAnswerBinding>inflateInternal(inflater, R.layout.fragment_questionnaire_answer, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout parameters of the root element are not applied when
   * inflating.
   */
  @NonNull
  public static FragmentQuestionnaireAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionnaireAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionnaireAnswerBinding>inflateInternal(inflater, R.layout.fragment_questionnaire_answer, null, false, component);
  }

  /**
   * For a view inflated from fragment_questionnaire_answer; the result is cast to this type.
   */
  @NonNull
  public static FragmentQuestionnaireAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionnaireAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentQuestionnaireAnswerBinding)bind(component, view, R.layout.fragment_questionnaire_answer);
  }
}
