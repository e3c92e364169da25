/*
 * Defines what a media album presenter offers: an action stream, plus handlers for taps, long
 * taps, permission requests and selection updates pushed in from outside.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri

import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction

import io.reactivex.Flowable

interface IChooseMediaAlbumPresenter {
    val screenActionFlow: Flowable<IScreenAction>
    fun onItemTap(uri: Uri)
    fun onItemLongTap(uri: Uri)
    fun onRequestPermissionsTap()
    fun setSelectedItems(data: List<Uri>?)
}
