/*
 * Records a photo added to a user's album, keeping the photo id; firing it does nothing.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.objects.system.Event;

public class PhotoInAlbumEvent extends Event {
	private final long photoId;
	
	public PhotoInAlbumEvent(Long uid, Long eventTime, long photoId) {
		super(uid, eventTime);
		this.photoId = photoId;
	}
	
	public long getPhotoId() {
		return photoId;
	}

	@Override
	public void onEventHappens() {

	}
}
