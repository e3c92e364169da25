/*
 * Binds the finished-moderation layout: a LinearLayout root holding a LocalizedTextView and an
 * ImageView. Both inflate overloads read the layout and pass its root to bind. bind finds the two
 * children by ID and fails with a NullPointerException naming the first one that is missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentModerationFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView finishReason;

  @NonNull
  public final ImageView imgSticker;

  private FragmentModerationFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView finishReason, @NonNull ImageView imgSticker) {
    this.rootView = rootView;
    this.finishReason = finishReason;
    this.imgSticker = imgSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching separate from inflating; a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_moderation_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationFinishedBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor while id still holds the failed ID;
    // finish_reason is checked before img_sticker, so if both are absent only finish_reason is
    // reported.
    missingId: {
      id = R.id.finish_reason;
      LocalizedTextView finishReason = ViewBindings.findChildViewById(rootView, id);
      if (finishReason == null) {
        break missingId;
      }

      id = R.id.img_sticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      return new FragmentModerationFinishedBinding((LinearLayout) rootView, finishReason,
          imgSticker);
    }
    // Turns the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
