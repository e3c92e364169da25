/*
 * Holds typed references to the views of the ab_profile layout, whose root is a ConstraintLayout.
 * The inflate overloads create the layout and delegate to bind. bind looks up each required child
 * by id and builds the binding only when all of them are found. The first view not found stops the
 * lookup and raises a NullPointerException naming that id. The fields are final and set once in
 * the private constructor, so a binding always refers to a single view tree.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class AbProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton abBack;

  @NonNull
  public final ImageView abProfileAva;

  /**
   * Same object as the root: bind assigns the cast root view here rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout abProfileCustomView;

  @NonNull
  public final TextView abProfileSubtitle;

  @NonNull
  public final ImageView abProfileVip;

  @NonNull
  public final TextView abSexAge;

  @NonNull
  public final TextView abTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat subtitleArea;

  @NonNull
  public final View textGuideline;

  private AbProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton abBack,
      @NonNull ImageView abProfileAva, @NonNull ConstraintLayout abProfileCustomView,
      @NonNull TextView abProfileSubtitle, @NonNull ImageView abProfileVip,
      @NonNull TextView abSexAge, @NonNull TextView abTitle, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull LinearLayoutCompat subtitleArea,
      @NonNull View textGuideline) {
    this.rootView = rootView;
    this.abBack = abBack;
    this.abProfileAva = abProfileAva;
    this.abProfileCustomView = abProfileCustomView;
    this.abProfileSubtitle = abProfileSubtitle;
    this.abProfileVip = abProfileVip;
    this.abSexAge = abSexAge;
    this.abTitle = abTitle;
    this.divider = divider;
    this.guideline = guideline;
    this.subtitleArea = subtitleArea;
    this.textGuideline = textGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever the flag says, then adds the view by hand below.
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ab_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbProfileBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on break, so after the labeled block it
    // holds the id of the first view not found. For example, if ab_back is found but
    // ab_profile_ava is not, the message reports ab_profile_ava's resource name and the later
    // views are never searched.
    int id;
    missingId: {
      id = R.id.ab_back;
      ImageButton abBack = ViewBindings.findChildViewById(rootView, id);
      if (abBack == null) {
        break missingId;
      }

      id = R.id.ab_profile_ava;
      ImageView abProfileAva = ViewBindings.findChildViewById(rootView, id);
      if (abProfileAva == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout abProfileCustomView = (ConstraintLayout) rootView;

      id = R.id.ab_profile_subtitle;
      TextView abProfileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (abProfileSubtitle == null) {
        break missingId;
      }

      id = R.id.ab_profile_vip;
      ImageView abProfileVip = ViewBindings.findChildViewById(rootView, id);
      if (abProfileVip == null) {
        break missingId;
      }

      id = R.id.ab_sex_age;
      TextView abSexAge = ViewBindings.findChildViewById(rootView, id);
      if (abSexAge == null) {
        break missingId;
      }

      id = R.id.ab_title;
      TextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from a separate R class; the lookup still searches
      // the same root.
      id = fr.im.R.id.subtitle_area;
      LinearLayoutCompat subtitleArea = ViewBindings.findChildViewById(rootView, id);
      if (subtitleArea == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      View textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      return new AbProfileBinding((ConstraintLayout) rootView, abBack, abProfileAva,
          abProfileCustomView, abProfileSubtitle, abProfileVip, abSexAge, abTitle, divider,
          guideline, subtitleArea, textGuideline);
    }
    // Reached only when a break left the block; getResourceName turns the numeric id into its full
    // package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
