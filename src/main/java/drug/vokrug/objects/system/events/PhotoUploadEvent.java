/*
 * Tracks a local photo being uploaded as a feed event. It holds the content id, the source Uri and
 * the caption. It also holds an uploader and a progress value that callers set and read while the
 * upload runs. Firing the event does nothing by itself.
 */
package drug.vokrug.objects.system.events;

import android.net.Uri;

import drug.vokrug.objects.system.Event;
import drug.vokrug.utils.image.IFileUploader;

public class PhotoUploadEvent extends Event {
	private long contentId;
	private final Uri uri;
	private String caption;
	/**
	 * The uploader and progress are left unset by the constructor and change only through the
	 * setters or same-package code.
	 */
	IFileUploader uploader;
	int progress;

	public PhotoUploadEvent(Long uid, Long eventTime, long contentId, Uri uri, String caption) {
		super(uid, eventTime);
		this.contentId = contentId;
		this.uri = uri;
		this.caption = caption;
	}

	public long getContentId() {
		return contentId;
	}

	public Uri getUri() {
		return uri;
	}

	public String getCaption() {
		return caption;
	}

	public IFileUploader getUploader() {
		return uploader;
	}

	public void setUploader(IFileUploader uploader) {
		this.uploader = uploader;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	@Override
	public void onEventHappens() {

	}
}
