/*
 * Implements the mega chat use cases from config and preferences. The enabled flag is mapped from
 * the MEGACHAT JSON config, and compact view reads a preference that defaults to true. The
 * message, unread-count and state streams are Flowable.empty(), which completes without emitting
 * anything. Changing visibility in the chats list writes to the same compact preference.
 */
package drug.vokrug.messaging.mega

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.messaging.IMegaChatUseCases
import drug.vokrug.messaging.MegaChatShortMessage
import drug.vokrug.messaging.MegaChatState
import drug.vokrug.messaging.R
import drug.vokrug.prefs.domain.IPrefsUseCases
import io.reactivex.Flowable
import javax.inject.Inject

class MegaChatUseCasesImpl @Inject constructor(
        private val prefsUseCases: IPrefsUseCases,
        private val configUseCases: IConfigUseCases
) : IMegaChatUseCases {

    override fun getEnabled(): Flowable<Boolean> {
        return configUseCases.getJsonFlow(Config.MEGACHAT, MegaChatConfig::class.java)
                .map { it.enabled }
    }

    override fun getCompactView(): Flowable<Boolean> {
        return prefsUseCases.getFlow(R.string.megachat_compact, true)
    }

    /**
     * Subscribers get onComplete at once and receive no pair.
     */
    override fun getLastMessageAndUnreadCount(): Flowable<Pair<MegaChatShortMessage, Int>> {
       return Flowable.empty()
    }

    override fun getNewMessageAndUnreadCount(): Flowable<Pair<MegaChatShortMessage, Int>> {
        return Flowable.empty()
    }

    override fun getMegaChatState(): Flowable<MegaChatState> {
        return  Flowable.empty()
    }

    override fun setVisibleInChatsList(visible: Boolean) {
        // The value is inverted and goes to the compact-view key, so visible=false stores true and
        // getCompactView then emits true.
        prefsUseCases.put(R.string.megachat_compact, !visible)
    }
}
