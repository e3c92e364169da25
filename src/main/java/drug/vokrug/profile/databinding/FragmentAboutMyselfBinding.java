/*
 * Gives typed, non-null access to nine views of the fragment_about_myself layout: a chip group of
 * answers, a recycler list of questions and answers, the list and group for remaining questions, a
 * subheader label, three dividers and a constraint barrier. A concrete subclass resolves the views
 * and hands them to the protected constructor. Callers create instances through the static inflate
 * and bind methods, all of which use the same layout resource.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import drug.vokrug.profile.R;

public abstract class FragmentAboutMyselfBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup answersGroup;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMedium;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView labelSubheader;

  @NonNull
  public final RecyclerView questionsAndAnswersList;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group remainingQuestionsLayoutsGroup;

  @NonNull
  public final LinearLayout remainingQuestionsList;

  /**
   * Views are passed by position. The three divider arguments are all plain View, so swapping
   * bottom, medium and top would compile but bind the wrong dividers.
   */
  protected FragmentAboutMyselfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup answersGroup, Barrier barrier, View dividerBottom, View dividerMedium,
      View dividerTop, TextView labelSubheader, RecyclerView questionsAndAnswersList,
      Group remainingQuestionsLayoutsGroup, LinearLayout remainingQuestionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersGroup = answersGroup;
    this.barrier = barrier;
    this.dividerBottom = dividerBottom;
    this.dividerMedium = dividerMedium;
    this.dividerTop = dividerTop;
    this.labelSubheader = labelSubheader;
    this.questionsAndAnswersList = questionsAndAnswersList;
    this.remainingQuestionsLayoutsGroup = remainingQuestionsLayoutsGroup;
    this.remainingQuestionsList = remainingQuestionsList;
  }

  /**
   * Default-component overload; the four-argument version below passes the component on to
   * inflateInternal together with R.layout.fragment_about_myself.
   */
  @NonNull
  public static FragmentAboutMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutMyselfBinding>inflateInternal(inflater, R.layout.fragment_about_myself, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, leaving the caller to decide where the view goes.
   */
  @NonNull
  public static FragmentAboutMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutMyselfBinding>inflateInternal(inflater, R.layout.fragment_about_myself, null, false, component);
  }

  /**
   * For a view already inflated from fragment_about_myself; the result is cast to this type.
   */
  @NonNull
  public static FragmentAboutMyselfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutMyselfBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutMyselfBinding)bind(component, view, R.layout.fragment_about_myself);
  }
}
