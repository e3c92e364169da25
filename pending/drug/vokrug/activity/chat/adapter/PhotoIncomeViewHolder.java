/*
 * Renders an incoming photo message and hides it behind a blur when it comes from a non-friend in
 * a dialog, until the user taps it. Revealed message ids are kept per chat in a static map shared
 * by all instances, so a reveal survives rebinding of any holder. Tapping a blurred photo records
 * the reveal and rebinds; once revealed, taps go to the base behaviour. The blurred preview is
 * cached on the message itself, so it is built once per message.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.Bitmap;
import android.view.View;

import butterknife.Views;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoIncomeViewHolder extends PhotoViewHolder {

	/**
	 * Keys are chat ids from getId2 and values are revealed message ids. A list is created on the
	 * first reveal in a chat.
	 */
	private static Map<Long, List<Long>> revealedPhotos = new HashMap<>();

	View actionView;

	public PhotoIncomeViewHolder(View itemView, Chat chat) {
		super(itemView, chat);
		Views.inject(this, itemView);
	}

	@Override
	protected void onBindItem(ChatItem item) {
		super.onBindItem(item);

		Long photoId = message.getPhotoId();

		//пропорции фото
		photoView.setAspectRatio(message.getAspectRatio());
		photoView.setNoPhoto(false);

		// Only NO_PHOTO shows a placeholder. Every other state requests the image with this holder
		// as the callback, and onBitmapLoaded then decides whether to blur it.
		switch (message.getState()) {

		case NO_PHOTO:
			photoView.setNoPhoto(true);
			loader.hide();
			break;

		default:
			if (UserInfoStorage.getCurrentUser() != null) {
				MessageStorageComponent.get().getPhotoMessageImageLoader().loadWithCallback(new ResourceRef(PhotoMessage.imageResource, photoId),
						this);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (needsBlur()) {

			//добавление id сообщения в кэш показанных
			long chatId = chat.getId2();
			List<Long> messageIds = revealedPhotos.get(chatId);
			if (messageIds == null) {
				messageIds = new ArrayList<>();
				revealedPhotos.put(chatId, messageIds);
			}
			messageIds.add(message.getMessageId());
			//перерисовываем холдер с учётом кэша
			bindItem(item);
		}
		else super.onClick(v);
	}

	@Override
	public void onBitmapLoaded(Bitmap bm, ResourceRef key, boolean cached) {
		if (needsBlur()) {
			// The loaded bitmap is replaced by the small blurred preview before the base class
			// displays it.
			bm = applyBlur(bm);
			actionView.setVisibility(View.VISIBLE);
		}
		else {
			// Once revealed, the blurred copy kept on the message is dropped and the full bitmap
			// is shown.
			message.setPreview((Bitmap) null);
			actionView.setVisibility(View.GONE);
		}
		super.onBitmapLoaded(bm, key, cached);
	}

	private Bitmap applyBlur(Bitmap bitmap) {
		Bitmap preview = message.getPreview();
		if (preview == null) {
			try {
				// The bitmap is scaled by a factor of .25 before blurring, for example 800x600
				// down to about 200x150.
				preview = BitmapUtils.scale(bitmap, .25);
				preview = Blurer.blur(preview, 12);
				message.setPreview(preview);
			}
			catch (Throwable e) {
				CrashCollector.logThrowable(e);
				preview = bitmap;
			}
		}
		return preview;
	}

	private boolean needsBlur() {
		//фото от не-друга в диалоге размыто, пока его не открыли
		if (chat.isDialog() && !UserStorageComponent.get().isFriend(message.getSenderId())) {
			List<Long> revealed = revealedPhotos.get(chat.getId2());
			if (revealed == null || !revealed.contains(message.getMessageId()))
				return true;
		}
		return false;
	}
}
