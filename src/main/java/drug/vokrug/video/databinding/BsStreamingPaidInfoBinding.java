/*
 * Binds the bs_streaming_paid_info layout. Its root LinearLayout serves both as the returned root
 * and as the content field, and sticker, text1 and text2 must exist as children. bind() checks
 * these three in order and throws a NullPointerException naming the first missing ID.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class BsStreamingPaidInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private BsStreamingPaidInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView sticker, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.content = content;
    this.sticker = sticker;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsStreamingPaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsStreamingPaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the returned view is the layout root; it is added to
    // the parent afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.bs_streaming_paid_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsStreamingPaidInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // content is the root cast to LinearLayout, not a looked-up child, so content and getRoot()
      // are the same view. A root of any other type throws a ClassCastException here, before any
      // child lookup.
      LinearLayout content = (LinearLayout) rootView;

      // If sticker and text2 are both absent, only sticker is reported, because lookups stop at
      // the first miss.
      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new BsStreamingPaidInfoBinding((LinearLayout) rootView, content, sticker, text1,
          text2);
    }
    // The missing ID is resolved to its resource name, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
