/*
 * Header row of the events list that lets the user start a status edit, open the badge store or
 * add a photo. The constructor wires the click handlers once, including attaching a headless
 * image-chooser fragment to the host activity. bind then refreshes the badge icon and may show a
 * tooltip on the photo button. The holder needs its view context to be a BaseFragmentActivity,
 * because it casts that context to Activity, BaseFragmentActivity and FragmentActivity.
 */
package drug.vokrug.activity.mian.events.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.activity.FullScreenEdit;
import drug.vokrug.activity.mian.events.EventsConfig;
import drug.vokrug.activity.profile.MyProfileActivity;
import drug.vokrug.activity.profile.badges.BadgesStoreActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.uikit.tooltip.ToolTip;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment;

import mvp.utils.PreferencesSwitcher;

public class StatusInputViewHolder extends ViewHolder {

    public static final String STAT_KEY_EVENTS = "events";
    /**
     * Stays null when the activity was already destroyed at construction, so bind checks it before
     * showing the tooltip.
     */
    private View actionAddPhoto;

    public StatusInputViewHolder(final View itemView) {
        super(itemView);
        itemView.findViewById(R.id.new_status).setOnClickListener((view) -> {
            FullScreenEdit.start(itemView.getContext(), FullScreenEdit.EditedFiled.STATUS);
        });
        ImageView addBadge = itemView.findViewById(R.id.add_badge);
        addBadge.setOnClickListener(view -> {
            Activity activity = (Activity) itemView.getContext();
            BadgesStoreActivity.startForResult(activity, activity, "events.status_input");
        });

        // Fragment work is skipped on a destroyed activity, so no transaction is committed there.
        // In that case the photo button gets no click handler.
        if (!((BaseFragmentActivity) itemView.getContext()).isDestroyedSupport()) {
            // The fragment is looked up by tag first, so several holders, or one created again,
            // share a single chooser instead of adding duplicates under the same tag.
            ChooseImagesBottomSheetFragment chooseImagesBottomSheetFragment = (ChooseImagesBottomSheetFragment)
                    ((FragmentActivity) itemView.getContext()).getSupportFragmentManager().findFragmentByTag("chooseImageFragment");
            if (chooseImagesBottomSheetFragment == null) {
                chooseImagesBottomSheetFragment = new ChooseImagesBottomSheetFragment();

                ((FragmentActivity) itemView.getContext()).getSupportFragmentManager().beginTransaction()
                        .add(chooseImagesBottomSheetFragment, "chooseImageFragment")
                        .commit();
            }
            actionAddPhoto = itemView.findViewById(R.id.add_photo);
            // An effectively final copy is needed because the lambda below cannot capture the
            // local that was reassigned.
            ChooseImagesBottomSheetFragment finalChooseImagesBottomSheetFragment = chooseImagesBottomSheetFragment;
            actionAddPhoto.setOnClickListener(view -> {
                // The config is parsed again on each click, so the photo-post flag takes effect
                // without rebinding.
                boolean v2EnablePhotoPost = EventsConfig.parseFromConfig().v2EnablePhotoPost;
                if (v2EnablePhotoPost) {
                    finalChooseImagesBottomSheetFragment.showBottomSheet(true);
                } else {
                    MyProfileActivity.startWithPhotoUpload(itemView.getContext());
                }
            });
        }
    }

    @Override
    public void bind(Object item) {
        ImageView addBadge = itemView.findViewById(R.id.add_badge);
        updateBadge(addBadge);

        if (actionAddPhoto != null) {
            PreferencesSwitcher photoTooltipSwitcher = new PreferencesSwitcher(actionAddPhoto.getContext(), "event_list_add_photo_tooltip");
            // Whether the tooltip appears depends on the switcher's stored preference under this
            // key, which is consulted on every bind.
            if (photoTooltipSwitcher.getAndSwitch()) {
                ToolTip.Companion.show(actionAddPhoto, L10n.localize("user_post_photo_tooltip"), ToolTip.ArrowPosition.TOP, false, true);
            }
        }
    }

    private void updateBadge(ImageView addBadge) {
        CurrentUserInfo user = Components.getCurrentUser();
        if (user != null) {
            // A badge id of 0 means no badge, as does a missing current user; both fall back to
            // the empty-badge drawable.
            long badgeId = user.getBadgeId();
            if (badgeId != 0) {
                // Posted to the view's message queue, so the image load runs after bind returns
                // rather than inside it.
                addBadge.post(() -> ImageHelperKt.showServerImage(addBadge, ImageType.BADGE.getSmallStrokeRef(badgeId), ShapeProvider.ORIGINAL));
            } else {
                addBadge.setImageResource(R.drawable.ic_empty_badge_events);
            }
        } else {
            addBadge.setImageResource(R.drawable.ic_empty_badge_events);
        }
    }
}
