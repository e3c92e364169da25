/*
 * Declares the contracts between the group chat views and their presenters. The main fragment
 * calls the presenter on menu actions and on switches between chat and settings. The presenter
 * drives the action bar, the avatar, the snack bar and the settings list through the view
 * interfaces.
 */
package drug.vokrug.messaging.group

import android.text.SpannableString

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.user.User

interface IContract {
    interface IChatSettingView : CleanView {
        fun dismiss()
        fun submitList(list: List<IComparableItem>)
    }

    interface IChatSettingsPresenter {
        fun onAddFriendClicked(accountId: Long)
        fun onListItemClicked(accountId: Long)
        fun onListItemLongClick(accountId: Long)
    }

    interface IGroupChatMainPresenter {
        /**
         * Chooses which menu resource the main fragment inflates; NO_MENU inflates none.
         */
        enum class MenuType {
            CHAT_MENU,
            LEFT_CHAT_MENU,
            SETTINGS_MENU,
            NO_MENU
        }

        /**
         * A null value also leaves the menu without inflated items.
         */
        val currentMenuType: MenuType?
        fun chatFragmentShown()
        /**
         * Called when "ChatSettingsFragment" is on top of the child back stack; chatFragmentShown
         * is its counterpart for "ChatFragment".
         */
        fun chatSettingsShown()
        fun onActionBarClicked()
        fun leaveChat()
        fun closeChat()
        fun createShortcut()
        fun editTitle()
        fun addParticipants()
        fun deleteChatHistory()
        fun clearHistoryAndCloseChat()
    }

    interface IGroupChatMainView : CleanView {
        fun showSettings()
        fun setAbTexts(title: SpannableString, subtitle: String)
        fun setUsersInAbImage(users: List<User>)
        fun dismiss()
        /**
         * The defaults let a caller disable the snack bar by passing only enabled = false.
         */
        fun setSnackBarState(enabled: Boolean, title: String? = null, actionName: String? = null, action: () -> Unit = {})
    }

}
