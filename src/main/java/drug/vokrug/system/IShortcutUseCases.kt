/*
 * Contract for adding shortcuts, plain or with an image, title and deep link, and for managing a
 * shortcut notification count.
 */
package drug.vokrug.system

import android.graphics.Bitmap
import android.net.Uri

interface IShortcutUseCases {

    fun addShortcut()

    fun removeShortcutNotification()

    fun increaseShortcutNotification()

    fun showShortcutNotification(count: Int)

    fun addShortcut(image: Bitmap?, title: String, deepLink: Uri)
}
