/*
 * Screen action for tapping one album, carrying its numeric id and display name.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

data class AlbumTap(val id: Int, val name: String) : IScreenAction()
