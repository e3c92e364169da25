/*
 * Photo message holding the photo id, an optional upload file id, the aspect ratio, bitmaps for
 * the image and preview, upload progress, an uploader and a display state. The state starts at
 * CASUAL and changes only through its setters; assigning a server message id resets it to CASUAL.
 * The static block picks the image resource name once per process from the screen density, and
 * parse uses that name to build the gallery lookup key.
 */
package drug.vokrug.system.chat;

import android.content.Context;
import android.graphics.Bitmap;

import drug.vokrug.L10n;
import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.image.IFileUploader;

public class PhotoMessage extends Message {

	public enum State {
		INIT, UPLOADING, PROCEED, CASUAL, UPLOAD_PAUSED, NO_PHOTO
	}

	private State state = State.CASUAL;
	private Long photoId;
	private Long fileId;
	private Float aspectRatio;
	private Bitmap image;
	private int progress;
	private IFileUploader uploader;
	private Bitmap preview;

	public static String imageResource;

	static {
		// Evaluated once when the class loads, so every PhotoMessage shares the result; XHDPI and
		// XXHDPI share one name, TVDPI and HDPI share another, and all other densities use a
		// third.
		DeviceInfo di = DeviceInfo.collect(DVApplication.getInstance());
		switch (di.getScreenDensity()) {
			case XHDPI:
			case XXHDPI:
				imageResource = "messageImage5";
				break;
			case TVDPI:
			case HDPI:
				imageResource = "messageImage4";
				break;
			default:
				imageResource = "messageImage3";
				break;
		}
	}

	public PhotoMessage(Long chatId, Long senderId, Long messageId, Long serverTime, Long photoId) {
		super(chatId, senderId, messageId, serverTime, MessageType.PHOTO);
		this.photoId = photoId;
	}

	@Override
	public CharSequence getDisplayText(Context ctx) {
		String text = L10n.translate("photo_message_text");
		return MessageBuilder.build(ctx, text, MessageBuilder.BuildType.SYS_SMILES);
	}

	/**
	 * Empty preview, while getDisplayText returns the translated photo label.
	 */
	@Override
	public CharSequence getPreviewText(Context ctx) {
		return "";
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setPhotoId(Long photoId) {
		this.photoId = photoId;
	}

	public Long getFileId() {
		return fileId;
	}

	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}

	public Long getPhotoId() {
		return photoId;
	}

	public Float getAspectRatio() {
		return aspectRatio;
	}

	public void setAspectRatio(Float aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public State getState() {
		return state;
	}

	public void setInit() {
		state = State.INIT;
	}

	public void setUploading() {
		state = State.UPLOADING;
	}

	public void setProceed() {
		state = State.PROCEED;
	}

	public void setCasual() {
		state = State.CASUAL;
	}

	public void setNoPhoto() {
		state = State.NO_PHOTO;
	}

	public void setUploadPaused() {
		state = State.UPLOAD_PAUSED;
	}

	/**
	 * Receiving a server id ends any upload state, such as UPLOADING or UPLOAD_PAUSED, by
	 * returning to CASUAL.
	 */
	@Override
	public void setMessageId(Long messageId) {
		super.setMessageId(messageId);
		setCasual();
	}

	public IFileUploader getUploader() {
		return uploader;
	}

	public void setUploader(IFileUploader uploader) {
		this.uploader = uploader;
	}

	public Bitmap getPreview() {
		return preview;
	}

	public void setPreview(Bitmap preview) {
		this.preview = preview;
	}
}
