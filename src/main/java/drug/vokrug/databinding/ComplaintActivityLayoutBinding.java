/*
 * Binds the complaint_activity_layout layout: a LinearLayout root with a RadioGroup, seven
 * LocalizedRadioButton views and one LocalizedButton below it. inflate builds the tree and passes
 * its root to bind. bind looks up all nine views by id in the order the fields are declared and
 * stops at the first missing one, naming it in a NullPointerException. Every field is final and
 * non-null once the constructor runs, so callers can read the group and buttons without null
 * checks.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedRadioButton;

public final class ComplaintActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of seven LocalizedRadioButton fields, and bind requires each of them to exist.
   */
  @NonNull
  public final LocalizedRadioButton complaintAbusiveBehavior;

  /**
   * The only field that is not a radio button or the group. A plain Button under complaint_action
   * is not a LocalizedButton, so it throws ClassCastException in bind.
   */
  @NonNull
  public final LocalizedButton complaintAction;

  @NonNull
  public final LocalizedRadioButton complaintAds;

  @NonNull
  public final LocalizedRadioButton complaintContainsPhoneOrAddress;

  @NonNull
  public final LocalizedRadioButton complaintDrugsAds;

  @NonNull
  public final LocalizedRadioButton complaintFraud;

  @NonNull
  public final LocalizedRadioButton complaintObsceneContent;

  @NonNull
  public final LocalizedRadioButton complaintOther;

  /**
   * Found by its own id, just like the buttons. bind does not check which buttons sit inside this
   * group.
   */
  @NonNull
  public final RadioGroup reasonChooser;

  /**
   * Seven parameters share the LocalizedRadioButton type, so swapping two arguments would still
   * compile but would store the wrong views in those fields.
   */
  private ComplaintActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedRadioButton complaintAbusiveBehavior,
      @NonNull LocalizedButton complaintAction, @NonNull LocalizedRadioButton complaintAds,
      @NonNull LocalizedRadioButton complaintContainsPhoneOrAddress,
      @NonNull LocalizedRadioButton complaintDrugsAds, @NonNull LocalizedRadioButton complaintFraud,
      @NonNull LocalizedRadioButton complaintObsceneContent,
      @NonNull LocalizedRadioButton complaintOther, @NonNull RadioGroup reasonChooser) {
    this.rootView = rootView;
    this.complaintAbusiveBehavior = complaintAbusiveBehavior;
    this.complaintAction = complaintAction;
    this.complaintAds = complaintAds;
    this.complaintContainsPhoneOrAddress = complaintContainsPhoneOrAddress;
    this.complaintDrugsAds = complaintDrugsAds;
    this.complaintFraud = complaintFraud;
    this.complaintObsceneContent = complaintObsceneContent;
    this.complaintOther = complaintOther;
    this.reasonChooser = reasonChooser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complaint_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // For example, if complaint_fraud is missing, the first five lookups succeed, the sixth fails,
    // and id is left as complaint_fraud for the message.
    missingId: {
      id = R.id.complaint_abusive_behavior;
      LocalizedRadioButton complaintAbusiveBehavior = ViewBindings.findChildViewById(rootView, id);
      if (complaintAbusiveBehavior == null) {
        break missingId;
      }

      // The lookup order matters only for reporting: when several views are missing, the earliest
      // one in this sequence is named.
      id = R.id.complaint_action;
      LocalizedButton complaintAction = ViewBindings.findChildViewById(rootView, id);
      if (complaintAction == null) {
        break missingId;
      }

      id = R.id.complaint_ads;
      LocalizedRadioButton complaintAds = ViewBindings.findChildViewById(rootView, id);
      if (complaintAds == null) {
        break missingId;
      }

      id = R.id.complaint_contains_phone_or_address;
      LocalizedRadioButton complaintContainsPhoneOrAddress =
          ViewBindings.findChildViewById(rootView, id);
      if (complaintContainsPhoneOrAddress == null) {
        break missingId;
      }

      id = R.id.complaint_drugs_ads;
      LocalizedRadioButton complaintDrugsAds = ViewBindings.findChildViewById(rootView, id);
      if (complaintDrugsAds == null) {
        break missingId;
      }

      id = R.id.complaint_fraud;
      LocalizedRadioButton complaintFraud = ViewBindings.findChildViewById(rootView, id);
      if (complaintFraud == null) {
        break missingId;
      }

      id = R.id.complaint_obscene_content;
      LocalizedRadioButton complaintObsceneContent = ViewBindings.findChildViewById(rootView, id);
      if (complaintObsceneContent == null) {
        break missingId;
      }

      id = R.id.complaint_other;
      LocalizedRadioButton complaintOther = ViewBindings.findChildViewById(rootView, id);
      if (complaintOther == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when all eight buttons were found.
      id = R.id.reason_chooser;
      RadioGroup reasonChooser = ViewBindings.findChildViewById(rootView, id);
      if (reasonChooser == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; the order of the field
      // declarations does not matter here.
      return new ComplaintActivityLayoutBinding((LinearLayout) rootView, complaintAbusiveBehavior,
          complaintAction, complaintAds, complaintContainsPhoneOrAddress, complaintDrugsAds,
          complaintFraud, complaintObsceneContent, complaintOther, reasonChooser);
    }
    // The message is built from the id left behind by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
