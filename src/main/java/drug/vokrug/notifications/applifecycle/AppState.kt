/*
 * The app's visibility states; code is the number reported to the server.
 */
package drug.vokrug.notifications.applifecycle

enum class AppState(val code: Long) {
    BACKGROUND(0),
    FOREGROUND(1)
}
