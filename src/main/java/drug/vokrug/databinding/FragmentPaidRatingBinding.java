/*
 * Binds the paid-rating layout, a FrameLayout root holding a RecyclerView, several list-item
 * views, two LinearLayouts, a ProgressBar and the RatingView and PaidRatingScoreView widgets. bind
 * resolves twelve child IDs in field order, mixing R and fr.im.R, and passes them all to the
 * private constructor. Any absent ID stops the search at once and produces a NullPointerException
 * whose message carries that ID's resource name, so no partly filled holder is ever returned.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.views.PaidRatingScoreView;
import drug.vokrug.views.RatingView;

public final class FragmentPaidRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RelativeLayout currentUserRating;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView listItemAfterNickText;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final LocalizedTextView listItemMainText;

  @NonNull
  public final TextView listItemNickText;

  @NonNull
  public final AppCompatImageView listItemVip;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout nickSpan;

  @NonNull
  public final RatingView place;

  @NonNull
  public final PaidRatingScoreView score;

  /**
   * Every argument is stored as given; bind has already ensured none of them is null.
   */
  private FragmentPaidRatingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentList, @NonNull RelativeLayout currentUserRating,
      @NonNull LinearLayout empty, @NonNull TextView listItemAfterNickText,
      @NonNull ImageView listItemIcon, @NonNull LocalizedTextView listItemMainText,
      @NonNull TextView listItemNickText, @NonNull AppCompatImageView listItemVip,
      @NonNull ProgressBar loader, @NonNull LinearLayout nickSpan, @NonNull RatingView place,
      @NonNull PaidRatingScoreView score) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.currentUserRating = currentUserRating;
    this.empty = empty;
    this.listItemAfterNickText = listItemAfterNickText;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.listItemVip = listItemVip;
    this.loader = loader;
    this.nickSpan = nickSpan;
    this.place = place;
    this.score = score;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaidRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attach stays false here so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_paid_rating, parent, false);
    // attachToParent true with a null parent would call addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidRatingBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it identifies the child that was not found.
    int id;
    // Breaking out of this labelled block is the single failure path for all twelve lookups.
    missingId: {
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.current_user_rating;
      RelativeLayout currentUserRating = ViewBindings.findChildViewById(rootView, id);
      if (currentUserRating == null) {
        break missingId;
      }

      // empty and loader come from fr.im.R; the remaining ten IDs come from R.
      id = fr.im.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_item_after_nick_text;
      TextView listItemAfterNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemAfterNickText == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_main_text;
      LocalizedTextView listItemMainText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMainText == null) {
        break missingId;
      }

      id = R.id.list_item_nick_text;
      TextView listItemNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNickText == null) {
        break missingId;
      }

      id = R.id.list_item_vip;
      AppCompatImageView listItemVip = ViewBindings.findChildViewById(rootView, id);
      if (listItemVip == null) {
        break missingId;
      }

      id = fr.im.R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nick_span;
      LinearLayout nickSpan = ViewBindings.findChildViewById(rootView, id);
      if (nickSpan == null) {
        break missingId;
      }

      // Example: if place is missing after the first ten lookups succeed, id equals R.id.place at
      // the break and the score lookup never runs.
      id = R.id.place;
      RatingView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.score;
      PaidRatingScoreView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. Arguments follow the constructor's parameter
      // order exactly; listItemAfterNickText and listItemNickText share a type, as do empty and
      // nickSpan, so swapping either pair would compile yet bind the wrong views.
      return new FragmentPaidRatingBinding((FrameLayout) rootView, contentList, currentUserRating,
          empty, listItemAfterNickText, listItemIcon, listItemMainText, listItemNickText, listItemVip,
          loader, nickSpan, place, score);
    }
    // The name is read from rootView's Resources, which is also where the failed ID was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
