/*
 * Gives typed access to the gift content layout, whose root is a FrameLayout holding a static
 * picture, an animated picture and two price rows, each with its own icon and text. Either inflate
 * overload ends in bind, which looks up all eight children by id. If any lookup fails, no instance
 * is built and a NullPointerException names the first id that was not found. The fields are final
 * and only assigned in the private constructor.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.video.R;

public final class StreamGiftContentLayoutBinding implements ViewBinding {
  /**
   * It is a FrameLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animPic;

  @NonNull
  public final LinearLayout diamondPrice;

  @NonNull
  public final AppCompatImageView diamondPriceIcon;

  @NonNull
  public final TextView diamondPriceText;

  @NonNull
  public final AppCompatImageView drugleIcon;

  @NonNull
  public final LinearLayout druglesPrice;

  @NonNull
  public final TextView druglesPriceText;

  @NonNull
  public final ImageView pic;

  /**
   * Private, so every instance goes through bind's lookups, which keep the non-null fields
   * non-null.
   */
  private StreamGiftContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animPic, @NonNull LinearLayout diamondPrice,
      @NonNull AppCompatImageView diamondPriceIcon, @NonNull TextView diamondPriceText,
      @NonNull AppCompatImageView drugleIcon, @NonNull LinearLayout druglesPrice,
      @NonNull TextView druglesPriceText, @NonNull ImageView pic) {
    this.rootView = rootView;
    this.animPic = animPic;
    this.diamondPrice = diamondPrice;
    this.diamondPriceIcon = diamondPriceIcon;
    this.diamondPriceText = diamondPriceText;
    this.drugleIcon = drugleIcon;
    this.druglesPrice = druglesPrice;
    this.druglesPriceText = druglesPriceText;
    this.pic = pic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamGiftContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamGiftContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attaching then happens only in the addView below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.stream_gift_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamGiftContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // The lookups run in a fixed order, so when several views are absent the reported id is always
    // the earliest in this sequence; for example, if both drugle_icon and pic are missing,
    // drugle_icon is the one reported.
    missingId: {
      id = R.id.anim_pic;
      LottieAnimationView animPic = ViewBindings.findChildViewById(rootView, id);
      if (animPic == null) {
        break missingId;
      }

      id = R.id.diamond_price;
      LinearLayout diamondPrice = ViewBindings.findChildViewById(rootView, id);
      if (diamondPrice == null) {
        break missingId;
      }

      id = R.id.diamond_price_icon;
      AppCompatImageView diamondPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondPriceIcon == null) {
        break missingId;
      }

      id = R.id.diamond_price_text;
      TextView diamondPriceText = ViewBindings.findChildViewById(rootView, id);
      if (diamondPriceText == null) {
        break missingId;
      }

      id = R.id.drugle_icon;
      AppCompatImageView drugleIcon = ViewBindings.findChildViewById(rootView, id);
      if (drugleIcon == null) {
        break missingId;
      }

      id = R.id.drugles_price;
      LinearLayout druglesPrice = ViewBindings.findChildViewById(rootView, id);
      if (druglesPrice == null) {
        break missingId;
      }

      id = R.id.drugles_price_text;
      TextView druglesPriceText = ViewBindings.findChildViewById(rootView, id);
      if (druglesPriceText == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all eight
      // children were found.
      return new StreamGiftContentLayoutBinding((FrameLayout) rootView, animPic, diamondPrice,
          diamondPriceIcon, diamondPriceText, drugleIcon, druglesPrice, druglesPriceText, pic);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
