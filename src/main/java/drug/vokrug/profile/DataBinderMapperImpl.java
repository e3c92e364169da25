/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns a layout
 * resource ID into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag
 * against the expected "layout/<name>_0" string, and then builds the matching BindingImpl.
 * getLayoutId goes the other way, from tag to resource ID, through InnerLayoutIdLookup.
 * collectDependencies names the mappers of other modules. The two tables must list the same ten
 * layouts with matching tag strings.
 */
package drug.vokrug.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.profile.databinding.ActivityQuestionnaireBindingImpl;
import drug.vokrug.profile.databinding.FragmentAboutMyselfBindingImpl;
import drug.vokrug.profile.databinding.FragmentInterestsProfileBindingImpl;
import drug.vokrug.profile.databinding.FragmentQuestionnaireAnswerBindingImpl;
import drug.vokrug.profile.databinding.FragmentQuestionnaireInterestsTagsBindingImpl;
import drug.vokrug.profile.databinding.ViewHolderAnswerAboutMyselfBindingImpl;
import drug.vokrug.profile.databinding.ViewHolderInterestTagsAddCustomTagsBindingImpl;
import drug.vokrug.profile.databinding.ViewHolderInterestTagsSectionTitleBindingImpl;
import drug.vokrug.profile.databinding.ViewHolderInterestsTagsTagsSectionBindingImpl;
import drug.vokrug.profile.databinding.ViewHolderQuestionAboutMyselfBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYQUESTIONNAIRE = 1;

  private static final int LAYOUT_FRAGMENTABOUTMYSELF = 2;

  private static final int LAYOUT_FRAGMENTINTERESTSPROFILE = 3;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREANSWER = 4;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIREINTERESTSTAGS = 5;

  private static final int LAYOUT_VIEWHOLDERANSWERABOUTMYSELF = 6;

  private static final int LAYOUT_VIEWHOLDERINTERESTTAGSADDCUSTOMTAGS = 7;

  private static final int LAYOUT_VIEWHOLDERINTERESTTAGSSECTIONTITLE = 8;

  private static final int LAYOUT_VIEWHOLDERINTERESTSTAGSTAGSSECTION = 9;

  private static final int LAYOUT_VIEWHOLDERQUESTIONABOUTMYSELF = 10;

  /**
   * The capacity of 10 matches the ten entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire, LAYOUT_ACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_myself, LAYOUT_FRAGMENTABOUTMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interests_profile, LAYOUT_FRAGMENTINTERESTSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_answer, LAYOUT_FRAGMENTQUESTIONNAIREANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire_interests_tags, LAYOUT_FRAGMENTQUESTIONNAIREINTERESTSTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_answer_about_myself, LAYOUT_VIEWHOLDERANSWERABOUTMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_interest_tags_add_custom_tags, LAYOUT_VIEWHOLDERINTERESTTAGSADDCUSTOMTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_interest_tags_section_title, LAYOUT_VIEWHOLDERINTERESTTAGSSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_interests_tags_tags_section, LAYOUT_VIEWHOLDERINTERESTSTAGSTAGSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_question_about_myself, LAYOUT_VIEWHOLDERQUESTIONABOUTMYSELF);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table gives 0, skips every case and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout with no tag is rejected with an exception rather than a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag. For example, R.layout.fragment_about_myself maps to
      // 2, and a view tagged "layout/fragment_about_myself_0" gets a
      // FragmentAboutMyselfBindingImpl. Any other tag throws an IllegalArgumentException that
      // names the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQUESTIONNAIRE: {
          if("layout/activity_questionnaire_0".equals(tag)) {
            return new ActivityQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTMYSELF: {
          if("layout/fragment_about_myself_0".equals(tag)) {
            return new FragmentAboutMyselfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_myself is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTSPROFILE: {
          if("layout/fragment_interests_profile_0".equals(tag)) {
            return new FragmentInterestsProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interests_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIREANSWER: {
          if("layout/fragment_questionnaire_answer_0".equals(tag)) {
            return new FragmentQuestionnaireAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIREINTERESTSTAGS: {
          if("layout/fragment_questionnaire_interests_tags_0".equals(tag)) {
            return new FragmentQuestionnaireInterestsTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaire_interests_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERANSWERABOUTMYSELF: {
          if("layout/view_holder_answer_about_myself_0".equals(tag)) {
            return new ViewHolderAnswerAboutMyselfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_answer_about_myself is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERINTERESTTAGSADDCUSTOMTAGS: {
          if("layout/view_holder_interest_tags_add_custom_tags_0".equals(tag)) {
            return new ViewHolderInterestTagsAddCustomTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_interest_tags_add_custom_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERINTERESTTAGSSECTIONTITLE: {
          if("layout/view_holder_interest_tags_section_title_0".equals(tag)) {
            return new ViewHolderInterestTagsSectionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_interest_tags_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERINTERESTSTAGSTAGSSECTION: {
          if("layout/view_holder_interests_tags_tags_section_0".equals(tag)) {
            return new ViewHolderInterestsTagsTagsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_interests_tags_tags_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERQUESTIONABOUTMYSELF: {
          if("layout/view_holder_question_about_myself_0".equals(tag)) {
            return new ViewHolderQuestionAboutMyselfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_question_about_myself is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // This overload never builds a binding. It returns null for a null or empty array, for a
    // layout outside this module, or when the first view has a tag. It throws only when a known
    // layout's first view has no tag.
    if(view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers see both as not found.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_interests_profile_0" yields
    // R.layout.fragment_interests_profile. The null check is needed because HashMap.get returns
    // null for unknown tags, and unboxing that null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any localId other than 0, the only entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added: the androidx base adapters and three
    // module mappers, in that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new drug.vokrug.clean.base.DataBinderMapperImpl());
    result.add(new drug.vokrug.uikit.DataBinderMapperImpl());
    result.add(new drug.vokrug.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the tables in nested classes means each one is built only when it is first used, by
   * convertBrIdToString or getLayoutId.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must match exactly the tag strings that getDataBinder compares against, or a lookup
     * by tag and a binding by tag will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_questionnaire_0", R.layout.activity_questionnaire);
      sKeys.put("layout/fragment_about_myself_0", R.layout.fragment_about_myself);
      sKeys.put("layout/fragment_interests_profile_0", R.layout.fragment_interests_profile);
      sKeys.put("layout/fragment_questionnaire_answer_0", R.layout.fragment_questionnaire_answer);
      sKeys.put("layout/fragment_questionnaire_interests_tags_0", R.layout.fragment_questionnaire_interests_tags);
      sKeys.put("layout/view_holder_answer_about_myself_0", R.layout.view_holder_answer_about_myself);
      sKeys.put("layout/view_holder_interest_tags_add_custom_tags_0", R.layout.view_holder_interest_tags_add_custom_tags);
      sKeys.put("layout/view_holder_interest_tags_section_title_0", R.layout.view_holder_interest_tags_section_title);
      sKeys.put("layout/view_holder_interests_tags_tags_section_0", R.layout.view_holder_interests_tags_tags_section);
      sKeys.put("layout/view_holder_question_about_myself_0", R.layout.view_holder_question_about_myself);
    }
  }
}
