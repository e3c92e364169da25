/*
 * Long-press action carrying the album's uris, the pressed uri and a title.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

import android.net.Uri

class MediaLongTap(val items: List<Uri>, val currentItem: Uri, val title: String) : IScreenAction()
