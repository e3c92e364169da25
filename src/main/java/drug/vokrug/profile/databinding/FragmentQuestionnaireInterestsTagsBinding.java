/*
 * Typed access to the title text and tags recycler view of fragment_questionnaire_interests_tags,
 * with factories that inflate the layout or wrap one already inflated. Every factory uses the
 * default binding component.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.profile.R;

/**
 * Binding of fragment_questionnaire_interests_tags.
 */
public abstract class FragmentQuestionnaireInterestsTagsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentQuestionnaireInterestsTagsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.recyclerView = recyclerView;
  }

  /**
   * root and attachToRoot pass straight to inflation; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentQuestionnaireInterestsTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentQuestionnaireInterestsTagsBinding>inflateInternal(inflater, R.layout.fragment_questionnaire_interests_tags, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestionnaireInterestsTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout root's own layout_ attributes are not applied
    // against a container.
    return ViewDataBinding.<FragmentQuestionnaireInterestsTagsBinding>inflateInternal(inflater, R.layout.fragment_questionnaire_interests_tags, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout. The result is cast to this type and, unlike
   * inflate, is not marked NonNull.
   */
  public static FragmentQuestionnaireInterestsTagsBinding bind(@NonNull View view) {
    return (FragmentQuestionnaireInterestsTagsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_questionnaire_interests_tags);
  }
}
