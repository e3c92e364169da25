/*
 * Used by ButterKnife's Views.inject to set a CreationInfoViewHolder's participantPhotos and
 * creatorPhoto from the views with ids photos and creator_photo.
 */
package drug.vokrug.activity.chat.adapter;

import butterknife.Views;

import fr.im.R;

public class CreationInfoViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.chat.adapter.CreationInfoViewHolder target, Object source) {
    target.participantPhotos = (drug.vokrug.views.shape.AvatarsRowLayout) finder.findById(source, R.id.photos);
    target.creatorPhoto = (drug.vokrug.views.shape.AvatarView) finder.findById(source, R.id.creator_photo);
  }
}
