/*
 * Supplies the chat presenter's dependencies from the injected ChatFragment. It reads the peer and
 * source from the fragment's arguments and takes its activity and context. It also provides the UI
 * scheduler and fixed stat source values. The included modules add navigators for video streams,
 * their interstitial decorator and message-to-top. A fragment without arguments is treated as an
 * empty Bundle throughout.
 */
package drug.vokrug.messaging.di

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.lannetia.ads.presentation.interstitial.YandexInterstitialStatDecorator.YandexInterstitialSource

import dagger.Module
import dagger.Provides

import drug.vokrug.UIScheduler
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.messaging.messagetotop.dagger.MessageToTopNavigatorModule
import drug.vokrug.video.dagger.OpenVideoStreamFromChatNavigatorModule
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule

import io.reactivex.Scheduler

import javax.inject.Named

@Module(includes = [
    OpenVideoStreamNavigatorInterstitialDecoratorModule::class,
    OpenVideoStreamFromChatNavigatorModule::class,
    MessageToTopNavigatorModule::class,
])
class ChatPresenterModule {

    @Provides
    fun peer(chatFragment: ChatFragment): ChatPeer {
        val args = chatFragment.arguments ?: Bundle()
        // A user id wins over a parcelled peer: arguments {BUNDLE_USER_ID=42} give ChatPeer(USER,
        // 42) even if BUNDLE_CHAT_PEER is also set. With neither key the result is ChatPeer(CHAT,
        // 0).
        return if (args.containsKey("BUNDLE_USER_ID")) {
            val userId = args.getLong("BUNDLE_USER_ID")
            ChatPeer(ChatPeer.Type.USER, userId)
        } else {
            args.getParcelable("BUNDLE_CHAT_PEER") ?: ChatPeer(ChatPeer.Type.CHAT, 0L)
        }
    }

    @Provides
    fun getActivity(chatFragment: ChatFragment): FragmentActivity {
        return chatFragment.requireActivity()
    }

    @Provides
    fun source(chatFragment: ChatFragment):String {
        return (chatFragment.arguments ?: Bundle()).getString("BUNDLE_SOURCE", "")
    }

    /**
     * Every unqualified Scheduler injected in this component is the UI-thread scheduler.
     */
    @Provides
    fun viewSubsScheduler(): Scheduler = UIScheduler.uiThread()

    @Provides
    fun fragmentBundle(chatFragment: ChatFragment): Bundle {
        return chatFragment.arguments ?: Bundle()
    }

    @Provides
    @Named("InterstitialContext")
    fun provideContext(fragment: ChatFragment): Context = fragment.requireContext()

    @Provides
    @Named("StatSource")
    fun provideInterstitialStatSource(): YandexInterstitialSource = YandexInterstitialSource.CHAT

    @Provides
    @Named("SOURCE")
    fun provideMessageToTopNavigatorStatSource(): String {
        return "chat"
    }
}
