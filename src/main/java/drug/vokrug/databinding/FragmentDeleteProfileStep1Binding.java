/*
 * Binds the first delete-profile step layout, whose root is a ScrollView, to two answer radio
 * buttons, their RadioGroup and an image. Callers reach bind through inflate or by passing a
 * prepared root. bind resolves the four children in field order and either returns a complete
 * binding or throws on the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedRadioButton;

public final class FragmentDeleteProfileStep1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocalizedRadioButton answerDeleteProfile;

  @NonNull
  public final LocalizedRadioButton answerDisableNotifications;

  @NonNull
  public final RadioGroup answerList;

  @NonNull
  public final ImageView img;

  private FragmentDeleteProfileStep1Binding(@NonNull ScrollView rootView,
      @NonNull LocalizedRadioButton answerDeleteProfile,
      @NonNull LocalizedRadioButton answerDisableNotifications, @NonNull RadioGroup answerList,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.answerDeleteProfile = answerDeleteProfile;
    this.answerDisableNotifications = answerDisableNotifications;
    this.answerList = answerList;
    this.img = img;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProfileStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProfileStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView below does the attaching, and with a null
    // parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delete_profile_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProfileStep1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a child is null the break leaves id naming exactly
    // that child.
    missingId: {
      id = R.id.answer_delete_profile;
      // The two radio buttons and the group are looked up separately, each by its own id. Finding
      // them here does not check that the buttons sit inside that group.
      LocalizedRadioButton answerDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (answerDeleteProfile == null) {
        break missingId;
      }

      id = R.id.answer_disable_notifications;
      LocalizedRadioButton answerDisableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (answerDisableNotifications == null) {
        break missingId;
      }

      id = R.id.answer_list;
      RadioGroup answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      // The img id is also looked up in FragmentDeleteProfileTooOftenBinding, so the two layouts
      // share this id name.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException.
      return new FragmentDeleteProfileStep1Binding((ScrollView) rootView, answerDeleteProfile,
          answerDisableNotifications, answerList, img);
    }
    // If answer_list is missing, the lookups for the two radio buttons have already succeeded. id
    // then holds R.id.answer_list, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
