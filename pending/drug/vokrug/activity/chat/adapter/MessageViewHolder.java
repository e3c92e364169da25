/*
 * Shared base for message rows: on each bind it draws the sender avatar, the read-status block and
 * the selection spacing from the bound MessageChatItem. A tap selects the message and reveals its
 * read status, and a delayed callback clears the selection four seconds later unless the holder
 * was rebound meanwhile. A second tap on the same message clears the selection at once, and the
 * status then stays only for highlighted items. lastMessage carries the tap state and is cleared
 * whenever the holder's message changes, so a recycled holder never inherits another row's
 * selection.
 */
package drug.vokrug.activity.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.MessageChatItem;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.Joiner;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.shape.AvatarView;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageViewHolder<M extends Message> extends ChatItemHolder
    implements View.OnClickListener
{
  private final ReadInfoViewHolder readInfo;
  protected AvatarView avatar;
  private View spacing;
  private AvatarStorage avatarStorage;
  UserStorageComponent userStorage;

  /**
   * Message last tapped in this holder, or null; compared by reference with the bound message.
   */
  private Message lastMessage = null;
  /**
   * Copy of the item's highlighted flag; while set, the read status shows without a tap.
   */
  private boolean hasReadMark;

  MessageViewHolder(View v, Chat chat) {
    super(v, chat);
    avatar = (AvatarView) v.findViewById(R.id.avatar);
    spacing = v.findViewById(R.id.spacing);
    readInfo = new ReadInfoViewHolder(v.findViewById(R.id.read_mark));
    v.setOnClickListener(this);

    avatarStorage = AvatarStorage.getInstance();
    userStorage = UserStorageComponent.get();
  }

  void updateSpacing() {
    // The spacing view is optional in the layout; it shows only while the item is marked selected.
    if (spacing != null && item instanceof MessageChatItem) {
      final MessageChatItem mci = (MessageChatItem)item;
      spacing.setVisibility(mci.selected ? View.VISIBLE : View.GONE);
    }
  }

  void updateReadInfo() {
    // Layouts whose read_mark is missing or not a ViewGroup skip the read status entirely.
    if (readInfo.container == null) return;

    // Drops a selection that belongs to a message this holder no longer shows.
    if (lastMessage != getMessage()) lastMessage = null;

    boolean show = hasReadMark || lastMessage != null;
    if (!show) {
      readInfo.container.setVisibility(View.GONE);
    } else {
      readInfo.container.setVisibility(View.VISIBLE);
      readInfo.bind((MessageChatItem)item);
    }
  }

  void updateAvatar() {
    M message = getMessage();
    if (avatar != null) {
      final Long senderId = message.getSenderId();
      // fromMe needs a sender id and, for a MessageChatItem, also the outgoing flag.
      boolean fromMe = senderId != null;
      if (item instanceof MessageChatItem) {
        fromMe &= ((MessageChatItem)item).outgoing;
      }

      int visibility;
      // Photo messages always show the avatar and dialogs never do. Group chats show it for fromMe
      // messages and otherwise use INVISIBLE so the space is kept. Example: a group text from
      // sender 42 that is not outgoing becomes INVISIBLE, and no user is set.
      if (message instanceof PhotoMessage) {
        visibility = View.VISIBLE;
      } else if (chat.isDialog()) {
        visibility = View.GONE;
      } else {
        visibility = fromMe ? View.VISIBLE : View.INVISIBLE;
      }
      avatar.setVisibility(visibility);

      if (visibility == View.VISIBLE && senderId != null) {
        avatar.setUserId(senderId);
        // Only group chats get the avatar click that opens the sender's profile.
        if (!chat.isDialog()) {
          avatar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              ProfileActivity.startProfile(getActivity(), senderId, v);
            }
          });
        }
      }
    }
  }

  /**
   * Casts the bound item, so it may only run while a MessageChatItem is bound; every caller here
   * checks that first.
   */
  @SuppressWarnings("unchecked")
  public M getMessage() {
    return (M) ((MessageChatItem)item).message;
  }

  @Override
  protected void onBindItem(ChatItem item) {
    if (item instanceof MessageChatItem) {
      MessageChatItem mci = (MessageChatItem)item;
      // A rebound holder forgets a tap made on a different message.
      if (lastMessage != mci.message) lastMessage = null;
      hasReadMark = ((MessageChatItem)item).highlighted;

      updateAvatar();
      updateReadInfo();
      updateSpacing();
    }
  }

  public boolean selectItem(ChatItem item, View v) {
    // Returns false and changes nothing for non-message items or when this message is already
    // selected. Otherwise it selects the message, cancels the earlier clearing callback and shows
    // the read status.
    if (!(item instanceof MessageChatItem)) {
      return false;
    }

    MessageChatItem mci = (MessageChatItem)item;
    final boolean isPrevSelection = lastMessage != mci.message;
    if (!isPrevSelection) {
      return false;
    }

    lastMessage = mci.message;

    // Cancels the clearing callback from a previous tap so it cannot cut the new selection short.
    v.removeCallbacks(pendingCallback);
    updateReadInfo();

    return true;
  }

  public void resetIfChanged(ChatItem item) {
    final boolean isNotTarget = !(item instanceof MessageChatItem);
    if (isNotTarget) return;

    MessageChatItem mci = (MessageChatItem)item;
    final boolean isPrevSelection = lastMessage != mci.message;
    // Past the early return isNotTarget is false, so this condition always holds. Every call with
    // a MessageChatItem therefore clears the selection and redraws the read status, which then
    // stays only if the item is highlighted.
    if (!(isNotTarget & isPrevSelection)) {
      lastMessage = null;
      updateReadInfo();
    }
  }

  private Runnable pendingCallback;
  @Override public void onClick(View v) {
    // A successful select schedules a clear 4000 ms later. The callback captures the item bound at
    // tap time and does nothing if the holder has since been rebound to another item. A repeated
    // tap fails selectItem and clears at once.
    if (!selectItem(item, v)) {
      resetIfChanged(item);
    } else {
      final ChatItem item = this.item;
      pendingCallback = new Runnable() {
        @Override public void run() {
          if (item == MessageViewHolder.this.item) {
            resetIfChanged(MessageViewHolder.this.item);
          }
        }
      };
      v.postDelayed(pendingCallback, 4000L);
    }
  }

  /**
   * Wraps the optional read_mark block; container is null when that view is missing or not a
   * ViewGroup, and then no fields are injected.
   */
  class ReadInfoViewHolder {
    final ViewGroup container;
    TextView statusText;

    public ReadInfoViewHolder(View v) {
      if (v instanceof ViewGroup) {
        container = (ViewGroup) v;
      } else {
        container = null;
      }
      if (container != null) {
        Views.inject(this,  v);
      }
    }

    public void bind(MessageChatItem item) {
      // Picks one status line in order: still sending; dialog read or sent by whether presentIds
      // is empty; group details not loaded; then group read counts.
      if (!getMessage().isSent()) {
        statusText.setText(L10n.translate("chat_message_status_sending"));
      } else if (chat.isDialog()) {
        String key = item.presentIds.size() > 0
            ? "chat_message_status_read"
            : "chat_message_status_sent";
        statusText.setText(L10n.translate(key));
      } else if (!chat.isFull()) {
        statusText.setText(L10n.translate("chat_group_message_status_loading"));
      } else {
        // The expected count leaves out one participant when isEmptyOrMember() is true. Example: 5
        // participants with isEmptyOrMember() true need 4 ids for read-all. This test runs before
        // the zero check, so 1 participant with isEmptyOrMember() true and no ids already reads as
        // read by all.
        final boolean readByAll = item.presentIds.size() ==
            (chat.getParticipantCount() - (chat.isEmptyOrMember() ? 1 : 0));
        if (readByAll) {
          statusText.setText(L10n.translate("chat_group_message_status_read_all"));
        } else if (item.presentIds.size() == 0) {
          statusText.setText(L10n.translate("chat_group_message_status_read_none"));
        } else {
          // Uses each reader's nick, falling back to the name, and leaves out users with neither;
          // for example, nick A plus an empty nick with name B gives "A, B".
          List<String> names = new ArrayList<>();
          for (Long id : item.presentIds) {
            UserInfo user = userStorage.getUser(id);
            String name = user.getNick();
            if (!TextUtils.isEmpty(name)) {
              names.add(name);
            } else if (!TextUtils.isEmpty(user.getName())) {
              names.add(user.getName());
            }
          }
          String nicks = Joiner.on(", ").join(names);
          statusText.setText(L10n.translateArg("chat_group_message_status_read_some", nicks));
        }
      }
    }
  }
}
