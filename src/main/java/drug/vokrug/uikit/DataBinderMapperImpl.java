/*
 * Resolves the five data-binding layouts of this module to their binding classes in two steps. The
 * Android layout id maps to a small internal constant, and then the root view's tag must name that
 * layout. Ids not in the table give null, so other mappers, such as the base adapters mapper from
 * collectDependencies, can answer. Tags map back to layout ids through a separate table, and the
 * only binding-variable id known is 0.
 */
package drug.vokrug.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.uikit.databinding.BottomsheetChooseImagesBindingImpl;
import drug.vokrug.uikit.databinding.BottomsheetEmailBindingImpl;
import drug.vokrug.uikit.databinding.DialogFragmentChoiceBindingImpl;
import drug.vokrug.uikit.databinding.DialogFragmentChoiceTextContentBindingImpl;
import drug.vokrug.uikit.databinding.DialogFragmentChoiceTextContentWithSubtitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the ui kit's data-binding layouts to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key. Here 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_BOTTOMSHEETCHOOSEIMAGES = 1;

  private static final int LAYOUT_BOTTOMSHEETEMAIL = 2;

  private static final int LAYOUT_DIALOGFRAGMENTCHOICE = 3;

  private static final int LAYOUT_DIALOGFRAGMENTCHOICETEXTCONTENT = 4;

  private static final int LAYOUT_DIALOGFRAGMENTCHOICETEXTCONTENTWITHSUBTITLE = 5;

  /**
   * The capacity matches the five entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_choose_images, LAYOUT_BOTTOMSHEETCHOOSEIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_email, LAYOUT_BOTTOMSHEETEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_choice, LAYOUT_DIALOGFRAGMENTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_choice_text_content, LAYOUT_DIALOGFRAGMENTCHOICETEXTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_choice_text_content_with_subtitle, LAYOUT_DIALOGFRAGMENTCHOICETEXTCONTENTWITHSUBTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.bottomsheet_email gives 2. Any other layout id gives 0 and falls through
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A data-binding layout carries a root tag of the form "layout/<name>_0". An untagged root
      // cannot be bound, so it throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETCHOOSEIMAGES: {
          // The tag must match exactly. A tag naming another layout or variant is rejected rather
          // than bound to the wrong class.
          if ("layout/bottomsheet_choose_images_0".equals(tag)) {
            return new BottomsheetChooseImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_choose_images is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEMAIL: {
          if ("layout/bottomsheet_email_0".equals(tag)) {
            return new BottomsheetEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_email is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCHOICE: {
          if ("layout/dialog_fragment_choice_0".equals(tag)) {
            return new DialogFragmentChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCHOICETEXTCONTENT: {
          if ("layout/dialog_fragment_choice_text_content_0".equals(tag)) {
            return new DialogFragmentChoiceTextContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_choice_text_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCHOICETEXTCONTENTWITHSUBTITLE: {
          if ("layout/dialog_fragment_choice_text_content_with_subtitle_0".equals(tag)) {
            return new DialogFragmentChoiceTextContentWithSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_choice_text_content_with_subtitle is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the form for several root views. A null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. None of these layouts has a case in this form, so
      // even a tagged view gets null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known. Any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Builds a new dependency mapper on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is "_all", the data-binding id that stands for every variable.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/bottomsheet_choose_images_0", R.layout.bottomsheet_choose_images);
      sKeys.put("layout/bottomsheet_email_0", R.layout.bottomsheet_email);
      sKeys.put("layout/dialog_fragment_choice_0", R.layout.dialog_fragment_choice);
      sKeys.put("layout/dialog_fragment_choice_text_content_0", R.layout.dialog_fragment_choice_text_content);
      sKeys.put("layout/dialog_fragment_choice_text_content_with_subtitle_0", R.layout.dialog_fragment_choice_text_content_with_subtitle);
    }
  }
}
