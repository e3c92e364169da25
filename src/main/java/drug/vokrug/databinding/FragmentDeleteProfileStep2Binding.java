/*
 * Binds the second delete-profile step layout, whose root is a ScrollView, to four answer radio
 * buttons and a RadioGroup. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the five children in a fixed order, alphabetical by field name, and throws on the
 * first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedRadioButton;

public final class FragmentDeleteProfileStep2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocalizedRadioButton answerFoundLove;

  @NonNull
  public final LocalizedRadioButton answerIDontUnderstand;

  @NonNull
  public final RadioGroup answerList;

  @NonNull
  public final LocalizedRadioButton answerTooManyAds;

  @NonNull
  public final LocalizedRadioButton answerWantToHideAPhone;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * argument was found.
   */
  private FragmentDeleteProfileStep2Binding(@NonNull ScrollView rootView,
      @NonNull LocalizedRadioButton answerFoundLove,
      @NonNull LocalizedRadioButton answerIDontUnderstand, @NonNull RadioGroup answerList,
      @NonNull LocalizedRadioButton answerTooManyAds,
      @NonNull LocalizedRadioButton answerWantToHideAPhone) {
    this.rootView = rootView;
    this.answerFoundLove = answerFoundLove;
    this.answerIDontUnderstand = answerIDontUnderstand;
    this.answerList = answerList;
    this.answerTooManyAds = answerTooManyAds;
    this.answerWantToHideAPhone = answerWantToHideAPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProfileStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProfileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent, but attachment is left to the explicit addView. That
    // call throws NullPointerException when the parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_profile_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProfileStep2Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order is not the order of the views in the layout; it decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.answer_found_love;
      LocalizedRadioButton answerFoundLove = ViewBindings.findChildViewById(rootView, id);
      if (answerFoundLove == null) {
        break missingId;
      }

      id = R.id.answer_i_dont_understand;
      LocalizedRadioButton answerIDontUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (answerIDontUnderstand == null) {
        break missingId;
      }

      // answer_list is also the group id in the step-one layout. Each binding searches only below
      // its own root.
      id = R.id.answer_list;
      RadioGroup answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.answer_too_many_ads;
      LocalizedRadioButton answerTooManyAds = ViewBindings.findChildViewById(rootView, id);
      if (answerTooManyAds == null) {
        break missingId;
      }

      id = R.id.answer_want_to_hide_a_phone;
      // A view of a different type under this id throws ClassCastException on assignment instead
      // of being treated as missing.
      LocalizedRadioButton answerWantToHideAPhone = ViewBindings.findChildViewById(rootView, id);
      if (answerWantToHideAPhone == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView.
      return new FragmentDeleteProfileStep2Binding((ScrollView) rootView, answerFoundLove,
          answerIDontUnderstand, answerList, answerTooManyAds, answerWantToHideAPhone);
    }
    // Example: if answer_found_love and answer_too_many_ads are both missing, id stops at
    // R.id.answer_found_love, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
