/*
 * List item that wraps a user together with its selection state.
 */
package drug.vokrug.sharing.presentation.adapter

import drug.vokrug.user.User

data class UserItem(val user: User, override val selected: Boolean = false) : SelectableItem(ShareBsListItemBase.Type.USER_ELEMENT)
