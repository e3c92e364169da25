/*
 * Keeps one static slot each for the chat settings, group chat main and chats list subcomponents,
 * each reached through a getter, a setter and a drop method. The slots live for the whole process
 * and are shared by every caller, and nothing here creates a subcomponent, so a getter returns
 * null until its setter runs and again after its drop.
 */
package drug.vokrug.dagger;

import drug.vokrug.messaging.chatlist.presentation.ChatsListFragmentModule_ContributeChatsListFragment;
import drug.vokrug.messaging.group.ChatSettingsFragmentModule_GetFragment;
import drug.vokrug.messaging.group.GroupChatMainFragmentModule_GetFragment;

public final class MessagingComponents {

    /**
     * Package-private, so classes in drug.vokrug.dagger can also touch these fields directly.
     */
    static ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent chatSettingsFragmentSubcomponent;
    static GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent groupChatMainFragmentSubcomponent;
    static ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent chatsListFragmentSubcomponent;

    public static ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent getChatSettingsFragmentSubcomponent() {
        return chatSettingsFragmentSubcomponent;
    }

    public static void dropChatSettingsFragmentSubcomponent() {
        if (chatSettingsFragmentSubcomponent == null) return;
        // Early return when already empty; the slot ends null in both cases, so dropping twice
        // changes nothing.
        chatSettingsFragmentSubcomponent = null;
    }

    public static void setChatSettingsFragmentSubcomponent(ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent param) {
        // Overwrites without checking the old value; passing null empties the slot just as drop
        // does.
        chatSettingsFragmentSubcomponent = param;
    }

    public static GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent getGroupChatMainFragmentSubcomponent() {
        return groupChatMainFragmentSubcomponent;
    }

    public static void dropGroupChatMainFragmentSubcomponent() {
        if (groupChatMainFragmentSubcomponent == null) return;
        groupChatMainFragmentSubcomponent = null;
    }

    public static void setGroupChatMainFragmentSubcomponent(GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent param) {
        groupChatMainFragmentSubcomponent = param;
    }

    public static ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent getChatsListFragmentSubcomponent() {
        return chatsListFragmentSubcomponent;
    }

    public static void dropChatsListFragmentSubcomponent() {
        if (chatsListFragmentSubcomponent == null) return;
        // After this the chats list getter returns null until a new subcomponent is set.
        chatsListFragmentSubcomponent = null;
    }

    public static void setChatsListFragmentSubcomponent(ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent param) {
        chatsListFragmentSubcomponent = param;
    }
}
