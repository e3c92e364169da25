/*
 * Gives typed access to the video_stream_competition_progress_item layout, whose root is a
 * ConstraintLayout holding nine required children. The inflate overloads create the tree and pass
 * the root to bind. Bind fills every field by id lookup, or throws a NullPointerException naming
 * the first id it cannot find. The fields are final and assigned only in the private constructor,
 * so each reference stays bound to the same view for the life of the binding.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class VideoStreamCompetitionProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four of the children are declared as plain View, and three text children as AppCompatTextView.
   * Bind assigns each lookup result to that declared type, so the layout must use a matching class
   * at each id. Changing a type there means changing both the field and the local in bind.
   */
  @NonNull
  public final View completedCheckmark;

  @NonNull
  public final View dot;

  @NonNull
  public final View progressIcon;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final View requiredIcon;

  @NonNull
  public final AppCompatTextView requiredLabel;

  @NonNull
  public final AppCompatTextView requiredValue;

  @NonNull
  public final View rewardIcon;

  @NonNull
  public final AppCompatTextView rewardText;

  private VideoStreamCompetitionProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View completedCheckmark, @NonNull View dot, @NonNull View progressIcon,
      @NonNull ProgressBar progressIndicator, @NonNull View requiredIcon,
      @NonNull AppCompatTextView requiredLabel, @NonNull AppCompatTextView requiredValue,
      @NonNull View rewardIcon, @NonNull AppCompatTextView rewardText) {
    this.rootView = rootView;
    this.completedCheckmark = completedCheckmark;
    this.dot = dot;
    this.progressIcon = progressIcon;
    this.progressIndicator = progressIndicator;
    this.requiredIcon = requiredIcon;
    this.requiredLabel = requiredLabel;
    this.requiredValue = requiredValue;
    this.rewardIcon = rewardIcon;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamCompetitionProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a parent leaves the root without parent-derived layout params. It never
    // attaches anything, so it cannot hit a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamCompetitionProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params of the parent's kind, while the
    // false flag keeps the returned value as the inflated root. Attachment then happens separately
    // only when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.video_stream_competition_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamCompetitionProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids here mix names such as completedCheckmark with names such as progress_icon, and each
    // must match the layout exactly. With nine sequential lookups, a missing requiredValue means
    // six lookups succeed first, then the break leaves id at R.id.requiredValue for the message.
    missingId: {
      id = R.id.completedCheckmark;
      View completedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (completedCheckmark == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      View progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.requiredIcon;
      View requiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (requiredIcon == null) {
        break missingId;
      }

      id = R.id.requiredLabel;
      AppCompatTextView requiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredLabel == null) {
        break missingId;
      }

      id = R.id.requiredValue;
      AppCompatTextView requiredValue = ViewBindings.findChildViewById(rootView, id);
      if (requiredValue == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      View rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardText;
      AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all the lookups have succeeded.
      return new VideoStreamCompetitionProgressItemBinding((ConstraintLayout) rootView,
          completedCheckmark, dot, progressIcon, progressIndicator, requiredIcon, requiredLabel,
          requiredValue, rewardIcon, rewardText);
    }
    // getResourceName converts the numeric id held at the break into its package:type/entry name,
    // so the message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
