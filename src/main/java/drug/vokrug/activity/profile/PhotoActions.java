/*
 * Changes the current user's photos by first updating local photo state and then sending a command
 * with the affected ids.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.ChangeDefaultPhotoCommand;
import drug.vokrug.system.command.DeleteAlbumPhotoCommand;

public class PhotoActions {
	public static void delete(CurrentUserInfo currentUser, long photoId) {
		currentUser.getPhotoStorage().markForDeletePhoto(photoId);
		new DeleteAlbumPhotoCommand(photoId).send();
	}

	public static void makeDefault(CurrentUserInfo currentUser, long photoId) {
		// The previous default id returned by the swap is sent along with the new one.
		long oldId = currentUser.swapToDefault(photoId);
		new ChangeDefaultPhotoCommand(photoId, oldId).send();
	}
}
