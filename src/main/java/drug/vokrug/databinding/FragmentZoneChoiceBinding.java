/*
 * Binds the views of the fragment_zone_choice layout to typed fields. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks
 * up eleven child views by id and passes them to the private constructor. Callers then reach the
 * card areas, the three text buttons, the finish button, the picture and the two separators
 * through public final fields, and reach the ScrollView root through getRoot.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.CardConstraintLayout;
import drug.vokrug.uikit.widget.SquareFrameLayout;
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton;

public final class FragmentZoneChoiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which returns it typed
   * as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bind resolves each public field once, and the field is never reassigned. None can be null
   * after construction, because bind throws before calling the constructor if any lookup fails.
   */
  @NonNull
  public final LinearLayout areaButtons;

  @NonNull
  public final SquareFrameLayout areaQuestion;

  @NonNull
  public final CardConstraintLayout areaQuiz;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnNeutral;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final VerticalIconTextButton finish;

  @NonNull
  public final TextView labelQuestion;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentZoneChoiceBinding(@NonNull ScrollView rootView, @NonNull LinearLayout areaButtons,
      @NonNull SquareFrameLayout areaQuestion, @NonNull CardConstraintLayout areaQuiz,
      @NonNull TextView btnNegative, @NonNull TextView btnNeutral, @NonNull TextView btnPositive,
      @NonNull VerticalIconTextButton finish, @NonNull TextView labelQuestion,
      @NonNull ImageView pic, @NonNull View separator1, @NonNull View separator2) {
    this.rootView = rootView;
    this.areaButtons = areaButtons;
    this.areaQuestion = areaQuestion;
    this.areaQuiz = areaQuiz;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.finish = finish;
    this.labelQuestion = labelQuestion;
    this.pic = pic;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentZoneChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root.
    // The returned view is still the layout's own root, not the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_zone_choice, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in order and stop at the first missing view. For example, if area_buttons and
    // area_question exist but area_quiz does not, id is left at R.id.area_quiz and the exception
    // names that view.
    missingId: {
      id = R.id.area_buttons;
      LinearLayout areaButtons = ViewBindings.findChildViewById(rootView, id);
      if (areaButtons == null) {
        break missingId;
      }

      id = R.id.area_question;
      SquareFrameLayout areaQuestion = ViewBindings.findChildViewById(rootView, id);
      if (areaQuestion == null) {
        break missingId;
      }

      id = R.id.area_quiz;
      CardConstraintLayout areaQuiz = ViewBindings.findChildViewById(rootView, id);
      if (areaQuiz == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_neutral;
      TextView btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.finish;
      VerticalIconTextButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.label_question;
      TextView labelQuestion = ViewBindings.findChildViewById(rootView, id);
      if (labelQuestion == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentZoneChoiceBinding((ScrollView) rootView, areaButtons, areaQuestion,
          areaQuiz, btnNegative, btnNeutral, btnPositive, finish, labelQuestion, pic, separator1,
          separator2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
