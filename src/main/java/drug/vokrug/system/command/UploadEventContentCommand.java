/*
 * Sends one chunk of event content as the event id, a final-chunk flag and the bytes, and passes
 * the reply code to the chunk listener. Replies that arrive outside a request go to
 * unexpectedCommandReceived. There, code 3 looks up the photo upload event and sends a
 * CreateEventPostCommand with its caption and the event id as the only image id. Code 6 shows the
 * failure toast.
 */
package drug.vokrug.system.command;

import android.util.Log;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.events.PhotoUploadEvent;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.image.IFileUploader;

public class UploadEventContentCommand extends CommandListener {

	private IFileUploader.IChunkCommandListener chunkListener;

	/**
	 * Adds no params and leaves chunkListener null.
	 */
	public UploadEventContentCommand() {
		super(203);
	}

	public UploadEventContentCommand(long eventId, boolean isFinalChunk, byte[] bytes, IFileUploader.IChunkCommandListener chunkListener) {
		super(203);
		this.chunkListener = chunkListener;

		addParam(eventId);
		addParam(isFinalChunk);
		addParam(bytes);
	}

	@Override
	public void unexpectedCommandReceived(Object[] vars) {
		long eventId = (Long) vars[0];
		int errorCode = (int) (long) (Long) vars[1];
		Log.d("FileMessageCommand", "received: " + errorCode);
		switch (errorCode) {
		case 3:
			PhotoUploadEvent event = EventsComponent.get().getPhotoUploadEvent(eventId);
			// If no event is stored for that id, nothing is sent and no toast is shown.
			if (event != null) {
				Long[] imageIds = {eventId};
				new CreateEventPostCommand(2L, event.getCaption(), imageIds).send(new Command.OnParseFinished() {
					@Override
					public void onParseFinished(long seqNumber, Object[] vars) {
						long errorCode = (Long) vars[0];
						// Only code 3 confirms with a toast. Codes 0–2 and 4–7, a timeout or a
						// server error show the failure toast, and any other code is ignored.
						switch ((int) errorCode) {
						case 3:
							DialogBuilder.showToastLong(L10n.localize("user_post_add_confirmation"));
							break;
						case 0:
						case 1:
						case 2:
						case 4:
						case 5:
						case 6:
						case 7:
							showFailedToast();
							break;
						}
					}

					@Override
					public void timeout() {
						showFailedToast();
					}

					@Override
					public void serverError(long code) {
						showFailedToast();
					}
				});
			}
			break;
		case 6:
			showFailedToast();
			break;
		}
	}

	public void showFailedToast() {
		DialogBuilder.showToastLong(L10n.localize("user_post_error_general"));
	}

	@Override
	protected void parseAnswer(long seqNumber, Object[] vars) {
		long eventId = (Long) vars[0];
		long errorCode = (Long) vars[1];

		// Codes 0 and 1 report a sent chunk, and codes 4, 8 and 11 report an unsupported file. Any
		// other code reaches neither callback.
		switch ((int) errorCode) {
		case 0:
		case 1:
			chunkListener.onChunkSendSuccessfully();
			break;
		case 4:
		case 8:
		case 11:
			chunkListener.onUnsupportedFile();
			break;
		}
	}

}
