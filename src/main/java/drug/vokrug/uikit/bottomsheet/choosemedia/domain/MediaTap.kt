/*
 * Screen action for a single tap on one media uri.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

import android.net.Uri

class MediaTap(val uri: Uri) : IScreenAction()
