/*
 * Base for incoming and outgoing photo messages. It finds the photo, loader and time views,
 * captures the bound PhotoMessage, and implements the image loader callback. getCachedBitmap shows
 * the image held on the message, or the loader when there is none. onBitmapLoaded shows the result
 * and drops that image. Taps show a notice for uploading or missing photos and open the gallery
 * for a ready one.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.MessageChatItem;
import drug.vokrug.activity.profile.PhotoGalleryActivity;
import drug.vokrug.activity.profile.view.AbsPhotoMessageView;
import drug.vokrug.activity.profile.view.LoaderView;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.dialog.InfoDialog;

import fr.im.R;

public abstract class PhotoViewHolder extends MessageViewHolder<PhotoMessage> implements Callback {

	AbsPhotoMessageView photoView;
	LoaderView loader;
	TextView timeView;
	
	PhotoMessage message;
	
	public PhotoViewHolder(View itemView, Chat chat) {
        super(itemView, chat);
        photoView = (AbsPhotoMessageView) itemView.findViewById(R.id.photo);
        loader = (LoaderView) itemView.findViewById(R.id.loader);
        timeView = (TextView) itemView.findViewById(R.id.time);

        loader.disable();
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap, ResourceRef ref, boolean filled) {
		// Once the loaded bitmap arrives, the image held on the message is no longer shown and is
		// cleared.
		message.setImage((Bitmap) null);
		photoView.setImageBitmap(bitmap);
        loader.hide();
	}

	@Override
	public void onLoadFailed(ResourceRef ref) {
	}

	@Override
	public Bitmap getCachedBitmap(ResourceRef ref) {
		Bitmap bitmap = message.getImage();
		photoView.setImageBitmap(bitmap);
		if (bitmap != null)
			loader.hide();
        else loader.show();
		// Returns null in every case; the call only puts the message's image or the loader on
		// screen.
		return null;
	}
	
	@Override
	protected void onBindItem(ChatItem item) {
		super.onBindItem(item);
		// The cast assumes every item bound here is a MessageChatItem holding a PhotoMessage.
		message = (PhotoMessage) ((MessageChatItem) item).message;
		timeView.setText(StringUtils.formatDateTime(message.getServerTime(), true));
	}
	
	@Override
	public void onClick(View v) {
        // UPLOAD_PAUSED has no case, so a tap on a paused upload does nothing in this method.
        switch (message.getState()) {
            case INIT:
            case PROCEED:
            case UPLOADING:
                new InfoDialog().setText("photo_message_uploading").showDialog(getActivity());
                break;
            case NO_PHOTO:
                new InfoDialog().setText("photo_message_unavailable").showDialog(getActivity());
                break;
            case CASUAL:
                PhotoGalleryActivity.start(getActivity(), message.getPhotoId(), chat.getId2());
                break;
        }
	}
}
