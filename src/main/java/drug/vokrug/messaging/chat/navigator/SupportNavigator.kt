/*
 * Opens support either as a web page or as a chat dialog, chosen by a JSON support config. Each
 * call logs a statistics event before reading the config. Web wins over chat, and nothing opens
 * when the config is absent or neither mode is enabled. The chat path fetches a support user id in
 * the background, shows the dialog on the UI thread and keeps the subscription so destroy can
 * cancel it.
 */
package drug.vokrug.messaging.chat.navigator

import androidx.fragment.app.FragmentActivity

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.chat.domain.ISupportUseCases
import drug.vokrug.messaging.chat.domain.config.SupportConfig
import drug.vokrug.stats.UnifyStatistics

import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SupportNavigator @Inject constructor(
        private val supportUseCases: ISupportUseCases,
        private val config: IConfigUseCases,
        private val messagingNavigator: IMessagingNavigator,
        private val commonNavigator: ICommonNavigator,
) : ISupportNavigator, IDestroyable {

    /**
     * Starts disposed so the first chat request is allowed, and is replaced by each new request.
     */
    private var showProcessDisposable = Disposables.disposed()

    override fun showSupport(activity: FragmentActivity, source: String, showWebForm: Boolean) {
        UnifyStatistics.clientOpenSupport(source, "support")

        config.getJson(Config.SUPPORT_V504, SupportConfig::class.java)?.let {
            when {
                it.enabledWeb -> {
                    val link = if (showWebForm) it.supportFormWebLink else it.webSupportLink
                    commonNavigator.showFaq(activity, L10n.localize("support"), link)
                }
                it.enabledChat -> {
                    // Skips the call while an earlier request is still pending, so repeated taps
                    // don't open several dialogs.
                    if (showProcessDisposable.isDisposed) {
                        showProcessDisposable = supportUseCases.requestSupportUserId()
                            .subscribeOn(Schedulers.io())
                            .observeOn(UIScheduler.uiThread())
                            .doOnError { handleThrowable(it) }
                            .onErrorComplete()
                            .subscribe { messagingNavigator.showDialog(activity, it, "Support") }
                    }
                }
            }
        }
    }

    override fun destroy() {
        showProcessDisposable.dispose()
    }

}
