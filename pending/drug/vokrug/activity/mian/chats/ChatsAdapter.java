/*
 * Binds one list row per Chat. A dialog row shows the opponent's nick colour, avatar, nick and
 * short info. A group row shows a grey title built with smileys and the participants' avatars.
 * Every row also gets the last message's relative time, a preview prefixed with a sender label,
 * and an unread badge. A sticker preview uses an ImageSpan when the small sticker bitmap is
 * already in the loader. Otherwise the bitmap is requested with this adapter as callback, and
 * onBitmapLoaded calls notifyDataSetChanged so rows rebind and pick it up. Both label strings are
 * built once in the constructor.
 */
package drug.vokrug.activity.mian.chats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.MessageType;
import drug.vokrug.system.chat.StickerMessage;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder.BuildType;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.views.MainTabIndicator;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;

import fr.im.R;

import java.text.MessageFormat;

public class ChatsAdapter extends BaseAdapter<Chat> implements Callback{
	
	public ChatsAdapter(Context context) {
		super(context);
		int color = context.getResources().getColor(R.color.outgoing_message_suffix);
		String myMessageText = L10n.translate("my_message");
		// One colour wraps both localized labels. outgoingSuffix is parsed into styled text here,
		// once. chatSuffixFormat stays a raw HTML pattern, because each row fills in the sender
		// nick with MessageFormat before parsing.
		this.outgoingSuffix = Html.fromHtml("<font color=\"" + color + "\">" + myMessageText+ "</font>");
		String chatSuffixText = L10n.translate("chat_suffix");
		chatSuffixFormat = "<font color=\"" + color + "\">" + chatSuffixText + "</font>";
		userStorage = UserStorageComponent.get();
	}
	
	private final CharSequence outgoingSuffix;
	private final String chatSuffixFormat;
	private UserStorageComponent userStorage;
	
	@Override
	public int getItemViewType(int position) {
		// View type 0 is a dialog and 1 is a group chat.
		return getItem(position).isDialog() ? 0: 1;
	}

    StickersProvider stickersProvider = StickersProvider.getInstance();
	
    public class ViewHolder extends BaseViewHolder {

        TextView notificationText;
        TextView timeText;
        
        public ViewHolder(View view) {
            super(view);
            notificationText = (TextView) view.findViewById(R.id.notification_text);
            timeText = (TextView) view.findViewById(R.id.time);
        }
        
        /**
         * Zero hides the badge entirely. Any other value is shown as text produced by
         * MainTabIndicator.formatCount.
         */
        public void setUnreadCount(long value) {
            if(value == 0) {
                notificationText.setVisibility(View.GONE);
            } else {
                CharSequence formatCount = MainTabIndicator.formatCount(value);
                notificationText.setVisibility(View.VISIBLE);
                notificationText.setText(formatCount);
            }
            
        }
    }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		if (convertView == null || needsNewView(convertView, viewType)) {
			convertView = getInflater().inflate(R.layout.list_item_chat, parent,
					false);
			convertView.setTag(new ViewHolder(convertView));
		}

		// The holder comes from the tag set when the row was inflated just above.
		ViewHolder holder = (ViewHolder) convertView.getTag();

		Chat chat = getItem(position);
		Message message = chat.getLastMessage();
		
		holder.setItem(chat);
		
		if (chat.isDialog()) {
			Long uid = chat.getOpponentId();
			// A dialog without an opponent id is logged twice instead of crashing the list: once
			// wrapping the chat's creation trace, and once as an IllegalStateException. The row
			// then gets placeholder nick text and no avatar.
			if (uid==null){
				CurrentUserInfo currentUserInfo = UserStorageComponent.get().getCurrentUser();
				String errMsg = String.format("chatId: %s, uid: %s", chat.getId2(), currentUserInfo.getUserId());
				CrashCollector.logThrowable(new RuntimeException(errMsg, chat.creationTrace));
				CrashCollector.logThrowable(new IllegalStateException("Found dialog with no opponent! Chat: "+chat.getId2()));
				holder.nickText.setText("ОШИБКА ОШИБКА");
			}else{
				UserInfo userInfo = userStorage.getUser(uid);
				BaseViewHolder.setNickColor(uid, holder.nickText);
				holder.avatar.setUserId(uid);
				holder.nickText.setText(userInfo.getNick());
			}
		} else {
			holder.badgesLoader.get().apply(holder.badge);
			// Group titles use a fixed opaque grey rather than a per-user nick colour.
			holder.nickText.setTextColor(0xFF5E5E5E);
			// Avatar references are collected for the chat before the avatar view receives the
			// participant ids.
			Utils.collectAvatarRefs(chat, userStorage);
			SpannableString displayTitle = MessageBuilder.build(getContext(), chat.getDisplayTitle(userStorage), BuildType.SMILES);
			holder.nickText.setText(displayTitle);
			holder.avatar.setUserIds(chat.getParticipantIds());
		}
		// getSubtitle returns null for group chats and for dialogs with no opponent, which empties
		// this text.
		holder.afterNickText.setText(getSubtitle(chat));
		bindTimestamp(holder, chat);

		// This must run before bindLastMessage, because it may replace holder.mainText with a new
		// view, and the preview has to be written into the replacement.
		setupStickerView(holder, message);
		bindLastMessage(holder, message, chat);

		long unreadCount = chat.getUnreadCount();
		if (unreadCount > 0) {
			// Rows with at least one unread message get colour level 1; all other rows get level
			// 0.
			holder.itemView.setColorLevel(1);
		} else {
			holder.itemView.setColorLevel(0);
		}
		
		holder.setUnreadCount(unreadCount);
		
		// The bound row is handed to the base adapter's getView as convertView, and its result is
		// returned.
		return super.getView(position, convertView, parent);
	}

	private boolean needsNewView(View convertView, int viewType) {
		return true;
	}

	private void bindTimestamp(ViewHolder holder, Chat chat) {
		// While any user is typing in the chat, the time text is not set. It is also left unset
		// when the chat has no last message.
		boolean isTyping = chat.getTypingUsers().size() > 0;
		if (!isTyping) {
			Message message = chat.getLastMessage();
			if (message != null) {
				holder.timeText.setText(StringUtils.formatRelativeDate(message.getServerTime(), true));
			}
		}
	}

	private void bindLastMessage(ViewHolder holder, Message message, Chat chat) {
		// A chat with no messages shows an italic localized stub. Otherwise the normal style is
		// restored before the preview is set.
		if (message == null) {
			applyItalicTypeface(holder);
			holder.mainText.setText(L10n.translate("new_chat_stub"));
		} else {
		    SpannableStringBuilder sb = new SpannableStringBuilder();
			appendSenderName(sb, message, chat, holder.mainText.getContext());
			applyNormalTypeface(holder);
			if (message instanceof StickerMessage) {
			    appendSticker(sb, (StickerMessage) message);
			} else {
			    sb.append(message.getDisplayText(getContext()));
			}
			holder.mainText.setText(sb);
		}
	}

	private void appendSenderName(SpannableStringBuilder sb, Message message, Chat chat, Context context) {
		// Own messages get the outgoing label. Others' messages in a group get the coloured sender
		// nick. Dialog messages from the opponent get no label, and neither does a sender unknown
		// to user storage.
		if (message.isOwn()) {
			sb.append(outgoingSuffix);
		} else if (!chat.isDialog()) {
			Long senderId = message.getSenderId();
			UserInfo user = UserStorageComponent.get().getUserWithoutCreate(senderId);
			if (user != null) {
			    String sender = MessageFormat.format(chatSuffixFormat, user.getNick());
			    sb.append(MessageBuilder.build(context, sender, BuildType.TAGS_AND_SMILES));
			}
		}
	}

	private void applyItalicTypeface(ViewHolder holder) {
		holder.mainText.setTypeface(holder.mainText.getTypeface(), Typeface.ITALIC);
	}
	
	private void applyNormalTypeface(ViewHolder holder) {
		// Passing NORMAL with an italic base typeface would leave it italic, so a non-italic
		// variant is created from the current typeface first.
		holder.mainText.setTypeface(Typeface.create(holder.mainText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
	}
	
	@Override
    public void onBitmapLoaded(Bitmap loadedBitmap, ResourceRef ref, boolean fromCache) {
        // Fires when a requested sticker bitmap arrives; rebinding all rows lets appendSticker
        // find it in the loader.
        notifyDataSetChanged();
    }

	@Override
	public void onLoadFailed(ResourceRef ref) {
		
	}

	@Override
	public Bitmap getCachedBitmap(ResourceRef ref) {
		return null;
	}

	// a text view that held a sticker span is swapped for a fresh one at the same position
	private void setupStickerView(ViewHolder holder, Message message) {
		// A tag of STICKER means the view last showed a sticker span. Its index in the parent is
		// searched so the new TextView takes the same slot and layout params. If it is not found,
		// index 0 is used.
		if (holder.mainText.getTag() == MessageType.STICKER) {
			ViewGroup.LayoutParams layoutParams = holder.mainText
					.getLayoutParams();
			TextView textView = new TextView(getContext());
			ViewGroup parent = (ViewGroup) holder.mainText.getParent();
			int i = 0;
			for (; i < parent.getChildCount(); i++) {
				if (parent.getChildAt(i) == holder.mainText) {
					break;
				}
			}
			if (i >= parent.getChildCount()) {
				i = 0;
			}
			parent.removeView(holder.mainText);
			parent.addView(textView, i, layoutParams);
			holder.mainText = textView;
		}
		// The tag is set for the current message so the next bind of this holder knows whether to
		// swap the view.
		if (message != null && message.getType() == MessageType.STICKER) {
			holder.mainText.setTag(MessageType.STICKER);
		} else {
			holder.mainText.setTag(null);
		}
	}
	
	private void appendSticker(SpannableStringBuilder sb, StickerMessage message) {
	    Long stickerId = message.getStickerId();
	    // The appended space is the one character the ImageSpan covers. For example, with a
	    // 4-character label the space sits at index 4, and the span runs from 4 to 5.
	    sb.append(" ");
	    ImageLoader imageLoader = stickersProvider.getImageLoader();
        ResourceRef ref = new ResourceRef(stickersProvider.getDescriptor().smallType.key, stickerId);
        Bitmap bitmap = imageLoader.getBitmap(ref);
	    if (bitmap != null) {
	        int l = sb.length();
	        sb.setSpan(new ImageSpan(getContext(), bitmap, ImageSpan.ALIGN_BOTTOM), l - 1, l, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }  
        else {
            // On a cache miss the preview stays as a plain space until the load completes and
            // onBitmapLoaded triggers a rebind.
            stickersProvider.getImageLoader().loadWithCallback(ref, this);
        }
	}

	private CharSequence getSubtitle(Chat chat) {
		String s = null;
		if (chat.isDialog()) {
			Long opponentId = chat.getOpponentId();
			if (opponentId != null) {
				s = StringUtils.formatUserShortInfo(userStorage.getUser(opponentId));
			}
		}
		return s;
	}
	

}
