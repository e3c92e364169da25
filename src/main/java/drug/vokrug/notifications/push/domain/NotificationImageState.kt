/*
 * Pairs an optional notification bitmap with a flag marking it as a stub.
 */
package drug.vokrug.notifications.push.domain

import android.graphics.Bitmap

data class NotificationImageState(val image: Bitmap?,
                                  val isStub: Boolean)
