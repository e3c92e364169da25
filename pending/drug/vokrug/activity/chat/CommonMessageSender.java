/*
 * Connects a chat's message panel to sending: text and stickers go out as commands, the attach
 * button opens the camera, the gallery or a chooser dialog, and picked photos are compressed,
 * stored locally and uploaded in chunks while MediaMessageStateEvents report progress. Typing
 * state comes from text changes: a start-typing command is throttled, and a stop-typing command is
 * scheduled on a one-thread executor and pushed back on each change. The owning fragment must
 * forward onActivityResult, saveState and restoreState so camera and gallery results reach
 * sendPhoto.
 */
package drug.vokrug.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.util.Log;
import android.widget.Toast;

import drug.vokrug.L10n;
import drug.vokrug.activity.MessageHistoryUtils;
import drug.vokrug.events.MediaMessageStateEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.chat.command.ChatTypingCommand;
import drug.vokrug.system.chat.command.FileMessageCommand;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.SendStickerCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.config.ProfileMessagePanelAttachButtonExperiment;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.ListDialog;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;
import drug.vokrug.utils.image.CurrentUserAvaManager;
import drug.vokrug.utils.image.DefaultFileUploader;
import drug.vokrug.utils.image.FilePickUtils;
import drug.vokrug.utils.image.IFileUploader;
import drug.vokrug.utils.image.ImageFileCompressor;
import drug.vokrug.utils.sticker.OnSendRichMessage;
import drug.vokrug.views.MessagePanel;

import fr.im.R;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CommonMessageSender extends OptionalTextWatcher implements OnSendRichMessage {
	private final static long CANCEL_TYPING_DELAY = Config.CANCEL_TYPING_PERIOD.asLong();
	private final static long TYPING_FREQUENCY = Config.TYPING_COMMAND_FREQUENCY.asLong();

	private final ScheduledThreadPoolExecutor executor;
	/**
	 * Sends the stop-typing command, but only for a chat whose getId2() is positive, the same
	 * guard afterTextChanged uses for the start-typing command.
	 */
	private Runnable typingRunnable = new Runnable() {

		@Override
		public void run() {
			if (chat.getId2() > 0) {
				new ChatTypingCommand(chat, false).send();
			}
		}
	};
	/**
	 * Pending stop-typing run; it is cancelled and replaced on every text change.
	 */
	private ScheduledFuture<?> typingTask;
	/**
	 * Time of the last start-typing command; starting at zero lets the first qualifying change
	 * send one.
	 */
	private long lastTypingTime = 0;
	private CommonMessageSender.OnSendListener sendListener;

	/**
	 * Wires a new sender into the panel as both send listener and text watcher; the instance made
	 * here has no OnSendListener, so notifyMessageSent only handles typing state.
	 */
	public static CommonMessageSender create(MessagePanel messagePanel, Chat chat, Fragment fragment) {
		CommonMessageSender messageSender = new CommonMessageSender(chat, fragment, null);
		messagePanel.setOnSendListener(messageSender);
		messagePanel.setTextWatcher(messageSender);
		return messageSender;
	}

	Fragment fragment;
	Chat chat;
	EventBus eventBus;
	private ProfileMessagePanelAttachButtonExperiment attachButtonExperiment;
	/**
	 * Where the camera app is asked to write its photo; set by openCamera, read and cleared when
	 * the camera result arrives.
	 */
	private Uri photoUri;
	MessageStorageComponent messageStorage;

	private CommonMessageSender(Chat chat, Fragment fragment, CommonMessageSender.OnSendListener sendListener2) {
		this.chat = chat;
		this.eventBus = EventBus.instance;
		this.fragment = fragment;
		sendListener = sendListener2;
		attachButtonExperiment = ProfileMessagePanelAttachButtonExperiment.fromId(Config.PROFILE_MESSAGE_PANEL_ICON.asInt());
		messageStorage = MessageStorageComponent.get();
		executor = new ScheduledThreadPoolExecutor(1);
		// The single core thread may die after CANCEL_TYPING_DELAY ms idle, so no thread lingers
		// between typing bursts.
		executor.setKeepAliveTime(CANCEL_TYPING_DELAY, TimeUnit.MILLISECONDS);
		executor.allowCoreThreadTimeOut(true);
	}

	/**
	 * Runs after a text or photo message is sent. Listener exceptions are logged, not thrown, so
	 * the typing cleanup still happens. If a stop-typing task was pending and got cancelled, the
	 * stop command is sent at once on this thread; if none was pending or it already ran, nothing
	 * more is sent.
	 */
	final void notifyMessageSent() {
		if (sendListener != null) {
			try {
				sendListener.onSent();
			} catch (Exception e) {
				CrashCollector.logThrowable(e);
			}
		}
		if (cancelTypingTask()) {
			typingRunnable.run();
		}
	}

	@Override
	public boolean onTextSent(String text) {
		// Set before sending so the next text change is not reported as typing.
		suppressNextChange = true;
		MessageHistoryUtils.sendTextMessage(chat, text);
		notifyMessageSent();
		return true;
	}

	@Override
	public void sendSticker(long stickerId) {
		// Stickers are sent directly; unlike text and photos, this path does not call
		// notifyMessageSent.
		SendStickerCommand sendCommand = new SendStickerCommand(chat, stickerId);
		sendCommand.send();
	}

	@Override
	public void clearRichText() {
		// Handles the panel's attach button: the configured experiment picks the dialog, the
		// camera or the gallery, and any other value only logs the statistic.
		Statistics.logStat("user.action", "attach.btn");
		if (attachButtonExperiment == ProfileMessagePanelAttachButtonExperiment.ATTACH) {
			showAttachDialog();
		} else if (attachButtonExperiment == ProfileMessagePanelAttachButtonExperiment.CAMERA) {
			openCamera();
		} else if (attachButtonExperiment == ProfileMessagePanelAttachButtonExperiment.GALLERY) {
			openGallery();
		}
	}

	@Override
	public boolean hasRichContent() {
		return true;
	}

	/**
	 * Any result other than RESULT_CANCELED is processed; a stream that fails to open shows the
	 * photo-failed notice and returns before sendPhoto.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		InputStream inputStream = null;
		// 321: photo taken with the camera, 123: photo picked from the gallery
		if ((requestCode == 321 || requestCode == 123) &&
				resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
			case 123: 
				try {
					// The gallery result is read from the returned intent and any Throwable is
					// caught, while the camera branch catches only FileNotFoundException.
					inputStream = FilePickUtils.openStreamFromIntent(data, fragment.getActivity());
				} catch (Throwable e) {
					CrashCollector.logThrowable(e);
					handleUploadError();
					return;
				}
				break;
			case 321:
				try {
					// The camera wrote to photoUri, so the photo is read from it rather than from
					// data; clearing it afterwards stops a stale uri from being reused.
					inputStream = FilePickUtils.openStreamFromUri(photoUri, fragment.getActivity());
					photoUri = null;
				} catch (FileNotFoundException e) {
					CrashCollector.logThrowable(e);
					handleUploadError();
					return;
				}
				break;
			}
			sendPhoto(inputStream);
		}
	}

	/**
	 * Same path as a picked photo, for callers that already hold a uri; a missing file shows the
	 * photo-failed notice.
	 */
	public void sendPhotoFromUri(Uri fileUri) {
		InputStream inputStream;
		try {
			inputStream = FilePickUtils.openStreamFromUri(fileUri, fragment.getActivity());
			sendPhoto(inputStream);
		} catch (FileNotFoundException e) {
			CrashCollector.logThrowable(e);
			handleUploadError();
		}
	}

	/**
	 * Sends one photo in stages: the message starts in init state, the pre-processor compresses
	 * the stream and its thumbnail callback adds the message to storage, a timer task starts the
	 * upload and marks it uploading, and upload callbacks update progress or delete the message.
	 * Each state change posts a MediaMessageStateEvent keyed by the file id.
	 */
	public void sendPhoto(InputStream inputStream) {
		UserStorageComponent userStorage = UserStorageComponent.get();
		Long senderAccountId = userStorage.getAnyCurrentUserId();
		Long receivedTime = TimeUtils.getServerTime();
		final PhotoMessage photoMessage = new PhotoMessage(chat.getId2(), senderAccountId, null, receivedTime, null);
		// This id is the key for storage and every MediaMessageStateEvent of this message.
		photoMessage.setFileId(System.currentTimeMillis());
		photoMessage.setInit();
		final IFileUploader fileUploader = DefaultFileUploader.<Void>create(new IFileUploader.IFileUploadListener() {
			@Override
			public void onUploadSuccess() {
				photoMessage.setProceed();
				eventBus.post(new MediaMessageStateEvent(photoMessage.getFileId()));
			}
						
			@Override
			public void onUploadFailed(int errorCode) {
				// Error codes 3 and 4 get their own notices, any other code the generic
				// photo-failed notice; in every case the message is then removed from storage.
				switch (errorCode) {
				case 3:
					FileMessageCommand.showMessageNotSent();
					break;					
				case 4:
					DialogBuilder.showToastWithIcon("photo_message_privacy_violation", Toast.LENGTH_SHORT);					
					break;
				default:
					FileMessageCommand.showPhotoFailed();
					break;
				}
				messageStorage.deleteMessage(photoMessage);
			}
			
			@Override
			public void onUploadCancelled() {
				// A cancelled upload is handled like a failure: a toast, then removal from
				// storage.
				DialogBuilder.showToastWithIcon("photo_message_uplodaing_canceled", Toast.LENGTH_SHORT);
				messageStorage.deleteMessage(photoMessage);
			}

			@Override
			public void onChunkProgress(int progress) {
				photoMessage.setProgress(progress);
				eventBus.post(new MediaMessageStateEvent(photoMessage.getFileId()));
			}
		}, inputStream, new IFileUploader.ICommandBuilder() {
			@Override
			public void sendChunkCommand(int part, int total, byte[] data, final IFileUploader.IChunkCommandListener listener) {
				final FileMessageCommand command = new FileMessageCommand(chat, part, total, data, listener, photoMessage);
				// Chunk success needs no action here; only an error or a timeout is reported back,
				// through onChunkError.
				command.send(new Command.OnParseFinished() {					
					@Override
					public void onSuccess(long command_result, Object[] parse_io_results) {
					// do nothing
					}

					@Override
					public void onError(long command_result) {
						listener.onChunkError();
						
					}
					@Override
					public void onTimeout() {
						listener.onChunkError();						
					}
				});
			}
						
		});
		final int maxPhotoSize = Config.PHOTO_MESSAGE_MAX_WIDTH.asInt();
		final int qualityPhoto = Config.PHOTO_MESSAGE_QUALITY.asInt();
		// Compression is bounded by the configured quality and maximum width read just above.
		fileUploader.setPreProcessor(new ImageFileCompressor(qualityPhoto, maxPhotoSize, Integer.MAX_VALUE) {

			@Override
			public void onBitmapLoaded(Bitmap bitmap) {
				super.onBitmapLoaded(bitmap);
			}

			@Override
			protected int getThumbnailSize() {
				// The thumbnail size comes from the photo_message_max_size dimension, converted to
				// pixels for the current screen.
				return fragment.getResources().getDimensionPixelSize(R.dimen.photo_message_max_size);
			}

			@Override
			protected void onThumbnailCreated(Bitmap bitmap) {
				super.onThumbnailCreated(bitmap);
				if (bitmap != null) {
					photoMessage.setImage(bitmap);
					// Width over height as floats, for example a 400 by 300 thumbnail gives 1.333;
					// integer division would give 1.
					photoMessage.setAspectRatio((float) bitmap.getWidth() / (float) bitmap.getHeight());
				}
				// The message is stored even when no thumbnail was produced, and only once
				// pre-processing reaches this callback.
				messageStorage.addMessage(photoMessage, photoMessage.getFileId());
				notifyMessageSent();
				eventBus.post(new MediaMessageStateEvent(photoMessage.getFileId()));
			}
		});
		// Attached before the upload is scheduled, so the message holds its uploader by the time
		// the upload starts.
		photoMessage.setUploader(fileUploader);
		// A zero delay still runs start() on the timer's thread rather than the caller's.
		ClientCore.getInstance().getTimer2().schedule(new TimerTask() {
			@Override
			public void run() {
				fileUploader.start();
				photoMessage.setUploading();
				eventBus.post(new MediaMessageStateEvent(photoMessage.getFileId()));
			}
		}, 0);
	}

	public void showAttachDialog() {
		String[] items = new String[] { L10n.translate("user_profile_change_photo_with_camera"), L10n.translate("user_profile_change_photo_with_gallery") };

		ListDialog createDialog = new ListDialog();
		createDialog.setCaption("user_profile_change_photo_dialog_title")
		.setItems(ListDialog.DialogItem.fromStrings(items))
		.setOnItemSelectedListener(new ListDialog.OnItemSelected() {

			@Override
			public void onItemSelected(ListDialog.DialogItem item) {
				// Positions follow the order of items: 0 is the camera entry, 1 the gallery entry.
				switch (item.getPosition()) {
				case 0:
					Statistics.logStat("user.action", "attach.camera");
					openCamera();
					break;
				case 1:
					Statistics.logStat("user.action", "attach.gallery");
					openGallery();
					break;
				}
			}
		})
		.setAdjustPan(false)
		.showDialog(fragment.getActivity());
	}

	final void openGallery() {
		try {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			fragment.startActivityForResult(intent,
					123);
		} catch (Throwable e) {
			CrashCollector.logThrowable(e);

			Intent openGalleryIntent = Intent.createChooser(new Intent(
					Intent.ACTION_GET_CONTENT).setType("image/*"),
					L10n.translate("select_gallery_app"));
			fragment.startActivityForResult(openGalleryIntent,
					123);
		}
	}

	final void openCamera() {
		Intent cameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// The output uri is created before launch and kept in photoUri; a null uri leaves nowhere
		// to write the photo, so a toast is shown and no camera is launched.
		photoUri = CurrentUserAvaManager.createImageUri((Context) fragment.getActivity());
		if (photoUri == null) {
			DialogBuilder.showToastWithIcon("error_no_sd_card",
					Toast.LENGTH_SHORT);
		} else {
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			Intent chooser = Intent.createChooser(cameraIntent,
					L10n.translate("select_camera_app"));
			fragment.startActivityForResult(chooser,
					321);
		}
	}

	private void handleUploadError() {
		FileMessageCommand.showPhotoFailed();
	}

	/**
	 * Keeps photoUri across fragment recreation while the camera app is open, so the camera result
	 * can still be read; nothing is written when no capture is pending.
	 */
	public void saveState(Bundle outState) {
		if (photoUri != null) {
			outState.putParcelable("photo.uri", photoUri);
		}
	}

	/**
	 * A null bundle or one without the key leaves photoUri unchanged.
	 */
	public void restoreState(Bundle savedInstanseState) {
		if (savedInstanseState != null) {
			if (savedInstanseState.containsKey("photo.uri")) {
				photoUri = savedInstanseState.getParcelable("photo.uri");
			}
		}
	}
	
	/**
	 * Set by onTextSent and cleared by the next afterTextChanged call.
	 */
	private boolean suppressNextChange = false;

	@Override
	public void afterTextChanged(Editable s) {
		Log.e("Chat", "afterTextChanged");
		//Ignore the text change that follows sending a message
		if (suppressNextChange) {
			suppressNextChange = false;
			return;
		}
		// Start-typing is throttled to one command per TYPING_FREQUENCY ms. With a frequency of
		// 5000, changes at 0, 3000 and 6000 ms send at 0 and 6000 only, since 3000 - 0 is not
		// above 5000 and lastTypingTime moves only when a command is sent.
		final long currentTime = System.currentTimeMillis();
		if(currentTime - lastTypingTime > TYPING_FREQUENCY && chat.getId2() > 0) {
			this.lastTypingTime = currentTime;
			Log.e("Chat", "send typing command");
			new ChatTypingCommand(chat, true).send();
		}
		// Every change cancels the pending stop-typing task and schedules a new one, so the stop
		// command goes out CANCEL_TYPING_DELAY ms after the last change.
		cancelTypingTask();
		typingTask = executor.schedule(typingRunnable, CANCEL_TYPING_DELAY, TimeUnit.MILLISECONDS);
	}

	/**
	 * True only when a task existed and was cancelled before it ran, which tells notifyMessageSent
	 * the stop command has not gone out yet; a running task is not interrupted.
	 */
	private boolean cancelTypingTask() {
		return typingTask != null && typingTask.cancel(false);
	}
	
	/**
	 * Callback for a finished send, invoked from notifyMessageSent.
	 */
	public static interface OnSendListener {
		void onSent();
	}
}
