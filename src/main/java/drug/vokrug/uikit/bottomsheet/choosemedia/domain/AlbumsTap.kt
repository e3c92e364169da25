/*
 * Screen action with no payload, so one shared object instance stands for every tap.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

object AlbumsTap : IScreenAction()
