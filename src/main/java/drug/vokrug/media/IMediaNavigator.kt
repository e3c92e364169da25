/*
 * Declares media selection from the gallery, the camera for photos or videos, and a gallery
 * confirmation screen, each answered as a Maybe of Media; showGallery displays a list with a title
 * and subtitle and returns nothing.
 */
package drug.vokrug.media

import androidx.fragment.app.FragmentActivity

import io.reactivex.Maybe

interface IMediaNavigator {

    fun selectGalleryMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>

    fun showGalleryConfirmation(activity: FragmentActivity, media: IMediaCollectionProvider.Media, title: String, subtitle: String): Maybe<IMediaCollectionProvider.Media>

    fun selectCameraPhotoMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>

    fun selectCameraVideoMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>

    fun showGallery(activity: FragmentActivity, medias: List<IMediaCollectionProvider.Media>, startMediaId: Long, title: String, subtitle: String)

    /**
     * Each get*Result method takes only the activity, unlike its matching method, and returns a
     * Maybe of Media.
     */
    fun getGalleryConfirmationResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>

    fun getSelectCameraPhotoMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>

    fun getSelectCameraVideoMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>

    fun getSelectGalleryMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media>
}
