/*
 * Footer row for a group chat's creation info, rebuilt from the chat's current participants on
 * every refresh.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import butterknife.Views;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.views.shape.AvatarsRowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CreationInfoViewHolder extends HeaderFooterViewHolder {
  AvatarsRowLayout participantPhotos;
  AvatarView creatorPhoto;

  private final Chat chat;

  public CreationInfoViewHolder(View itemView, Chat chat) {
    super(itemView);

    this.chat = chat;
    Views.inject(this, itemView);
  }

  /**
   * A participant whose isMarkedAsRead() is true fills creatorPhoto; if several are, the last one
   * wins, and if none is, the photo is hidden. Other participants join the photo row only when
   * isBehindOwner() is true, and the rest are skipped.
   */
  @Override public void refresh() {
    Collection<ChatParticipant> participants = chat.getParticipants();
    List<Long> userIds = new ArrayList<>();
    boolean creatorFound = false;
    for (ChatParticipant pi : participants) {
      Long userId = pi.getUserId();
      if (pi.isMarkedAsRead()) {
        creatorPhoto.setUserId(userId);
        creatorFound = true;
      } else if (pi.isBehindOwner()) {
        userIds.add(userId);
      }
    }

    participantPhotos.setUserIdCollection(userIds);
    creatorPhoto.setVisibility(creatorFound ? View.VISIBLE : View.GONE);
  }
}
