/*
 * Lists the three avatar display states that a message chat item carries.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

enum class AvatarVisibility {
    VISIBLE, GONE, INVISIBLE
}
