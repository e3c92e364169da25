/*
 * Handles taps on notification actions: an inline reply, add friend, dismiss, and any other
 * action, which opens the app. onReceive injects the use cases field before it dispatches on the
 * intent action, because every branch reads that lateinit field. The reply and add-friend paths
 * both end by cancelling the notification through dismissNotification, which reads the
 * notification id extra. Any other action builds a launch intent and lets the notification use
 * cases copy their data onto it before the activity starts.
 */
package drug.vokrug.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.RemoteInput

import dagger.android.AndroidInjection

import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.objects.system.UserActions
import drug.vokrug.stats.Statistics
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.Utils

import javax.inject.Inject

class NotificationActionsReceiver : BroadcastReceiver() {

  companion object {
    private const val SOURCE = "NotificationAction"

    private const val SEND_MESSAGE_STAT_ACTION_NAME = "notification.action.sendMessage"

    @JvmField
    val ADD_FRIEND_ACTION = "drug.vokrug.receivers.NotificationActionsReceiver.ADD_FRIEND_ACTION"
    @JvmField
    val SEND_MESSAGE_ACTION = "drug.vokrug.receivers.NotificationActionsReceiver.SEND_MESSAGE_ACTION"
  }

  @Inject
  lateinit var notificationAppScopeUseCases: NotificationsAppScopeUseCases

  override fun onReceive(context: Context?, intent: Intent) {
    // Without a context nothing can be injected or started, so the broadcast is dropped.
    if (context == null) {
      return
    }
    // Must run before the when block, since reading the lateinit field uninjected would throw.
    AndroidInjection.inject(this, context)
    when (intent.action) {
      SEND_MESSAGE_ACTION -> sendMessage(intent)
      ADD_FRIEND_ACTION -> addFriend(intent)
      "drug.vokrug.notifications.push.domain.DISMISS_NOTIFICATION_ACTION" -> dismissNotification(intent)
      else -> launchActivity(context, intent)
    }
  }

  private fun dismissNotification(intent: Intent) {
    // An absent extra yields 0, which is treated as no notification to cancel.
    val notificationId = intent.getIntExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_ID_EXTRA", 0)
    if (notificationId != 0) {
      notificationAppScopeUseCases.cancelNotification(notificationId)
    }
  }

  private fun launchActivity(context: Context, intent: Intent) {
    // NEW_TASK is required because the activity is started from the application context, not from
    // an activity.
    getLaunchIntent(context)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .apply {
          notificationAppScopeUseCases.setDataToIntent(this, intent)
          // CLEAR_TOP and TASK_ON_HOME are added only when setDataToIntent left a data URI on the
          // launch intent.
          if (data != null) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
          }
        }
        .apply { context.applicationContext.startActivity(this) }
  }

  private fun getLaunchIntent(context: Context) =
      if (Utils.isAppOnForeground(context)) {
        Utils.getMainActivityIntent(context)
      } else {
        Utils.createLauncherIntent(context)
      }

  private fun addFriend(intent: Intent) {
    val userId = intent.getLongExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_USER_ID_EXTRA", 0)
    // The toast is shown before the add request is made and does not wait for its result.
    DialogBuilder.showToastShort("toast_user_added")
    UserActions.addFriend(userId, false, null, "notification.fast_action")
    Statistics.userAction("notification.action.addFriend")
    dismissNotification(intent)
  }

  private fun sendMessage(intent: Intent) {
    val userId = intent.getLongExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_USER_ID_EXTRA", 0)
    val chatId = intent.getLongExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_UNIQUE_ID_EXTRA", 0)
    val message = getReplyMessage(intent)
    // A missing or empty reply ends here, with no message sent, no read mark and the notification
    // left in place.
    if (message == null || message.isEmpty()) {
      return
    }
    // When the conversation use cases are unavailable the reply is silently dropped.
    val conversationUseCases = Components.getConversationUseCases() ?: return
    // Equal ids mean a private chat: user 42 and chat 42 give a USER peer 42, while user 42 and
    // chat 7 give a CHAT peer 7.
    val chatPeer =
        if (userId == chatId) {
          // From private chat
          ChatPeer(ChatPeer.Type.USER, userId)
        } else {
          // From public chat
          ChatPeer(ChatPeer.Type.CHAT, chatId)
        }
    Statistics.userAction(SEND_MESSAGE_STAT_ACTION_NAME)
    // The chat is marked read before the reply is sent.
    conversationUseCases
        .markChatRead(chatPeer)
    conversationUseCases
        .sendTextMessage(chatPeer, message.toString(), SOURCE, false)
    dismissNotification(intent)
  }

  private fun getReplyMessage(intent: Intent): CharSequence? {
    // This is null when the intent carries no RemoteInput results, so getReplyMessage then returns
    // null.
    val remoteInput = RemoteInput.getResultsFromIntent(intent)

    return remoteInput?.getCharSequence("drug.vokrug.notifications.push.domain.NOTIFICATION_KEY_TEXT_REPLY")
  }
}
