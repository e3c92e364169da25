/*
 * Draws a content row for a UserChangeChatItem: the item's user id is resolved through
 * UserStorageComponent and shown in the avatar. The localized text key is chosen by the item's
 * added flag and translated with the user's isMale() flag. Clicking anywhere on the row opens that
 * user's profile, using the item last bound through ChatItemHolder.
 */
package drug.vokrug.activity.chat.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.UserChangeChatItem;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.views.shape.AvatarView;

public class ChatInfoViewHolder extends ChatItemHolder implements View.OnClickListener {
  TextView titleText;
  AvatarView avatar;

  private final UserStorageComponent userStorage;

  public ChatInfoViewHolder(View v, Chat chat) {
    super(v, chat);
    // Injection must happen before onBindItem, which writes to titleText and avatar.
    Views.inject(this, v);
    userStorage = UserStorageComponent.get();

    v.setOnClickListener(this);
  }

  @Override protected void onBindItem(ChatItem item) {
    final UserChangeChatItem chatItem = (UserChangeChatItem)item;
    UserInfo user = userStorage.getUser(chatItem.userId);
    avatar.setUser(user);

    titleText.setText(L10n.translateFlag(chatItem.added
        ? "chat_participant_leave_sex"
        : "chat_participant_add_sex", user.isMale()));
  }

  @Override public void onClick(View v) {
    final UserChangeChatItem chatItem = (UserChangeChatItem)item;
    ProfileActivity.startProfile((Activity) v.getContext(), chatItem.userId, avatar);
  }
}
