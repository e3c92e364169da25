/*
 * Renders an outgoing photo message and drives its upload controls. Each bind first hides the
 * progress ring and both action views. The message state then decides what to show: CASUAL loads
 * the stored image, the upload states show the image held on the message, and NO_PHOTO shows a
 * placeholder. The listeners act on the message's uploader, update the message state and call
 * refresh.
 */
package drug.vokrug.activity.chat.adapter;

import android.util.Log;
import android.view.View;

import butterknife.Views;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.profile.view.CircleProgress;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class PhotoOutcomeViewHolder extends PhotoViewHolder {

	CircleProgress progress;//шкала загрузки
	View resumeView;//кнопка продолжения загрузки
	View actionView;//кнопка отмены загрузки

	public PhotoOutcomeViewHolder(View itemView, Chat chat) {
		super(itemView, chat);
		Views.inject(this, itemView);
		// The resume listener is set once here. actionView's listener is reassigned on every bind
		// because it pauses while uploading and retries while paused.
		resumeView.setOnClickListener(resumeListener);
	}

	@Override
	public void onBindItem(ChatItem item) {
		super.onBindItem(item);

		Long photoId = message.getPhotoId();

		// All controls are reset first because a holder can be bound to different messages; each
		// state branch turns on only what it needs.
		progress.setVisibility(View.GONE);
		resumeView.setVisibility(View.GONE);
		actionView.setVisibility(View.GONE);

		//пропорции фото
		photoView.setAspectRatio(message.getAspectRatio());
		photoView.setNoPhoto(false);

		Log.e("Chat", "binding photo message view with state: " + message.getState());

		switch (message.getState()) {

		case CASUAL:
			if (UserInfoStorage.getCurrentUser() != null) {
				MessageStorageComponent.get().getPhotoMessageImageLoader().loadWithCallback(new ResourceRef(PhotoMessage.imageResource, photoId), this);
			}
			break;

		case INIT:
			photoView.setImageBitmap(null);
			loader.hide();
			break;

		case NO_PHOTO:
			photoView.setNoPhoto(true);
			loader.hide();
			break;

		// PROCEED shows the image held on the message, with no progress or controls.
		case PROCEED:
			photoView.setImageBitmap(message.getImage());
			loader.hide();
			break;

		case UPLOADING:
			photoView.setImageBitmap(message.getImage());
			loader.hide();
			progress.setVisibility(View.VISIBLE);
			actionView.setVisibility(View.VISIBLE);
			actionView.setOnClickListener(cancelListener);
			progress.setProgress(message.getProgress());
			break;

		case UPLOAD_PAUSED:
			photoView.setImageBitmap(message.getImage());
			resumeView.setVisibility(View.VISIBLE);
			actionView.setVisibility(View.VISIBLE);
			actionView.setOnClickListener(retryListener);
			break;
		}
	}

	//клик приостановки загрузки
	View.OnClickListener cancelListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The uploader is paused before the message state changes, so refresh sees
			// UPLOAD_PAUSED.
			message.getUploader().pause();
			message.setUploadPaused();
			refresh();
		}
	};

	//клик возобновления загрузки
	View.OnClickListener resumeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			message.getUploader().resume();
			message.setUploading();
			refresh();
		}
	};

	//клик повторной загрузки
	View.OnClickListener retryListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Retry only tells the uploader; the message state and the view are left unchanged
			// here.
			message.getUploader().retry();
		}
	};
}
