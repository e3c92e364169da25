/*
 * Gives the included interstitial decorator module two named bindings: the fragment's context, and
 * STREAM_START as the stat source.
 */
package drug.vokrug.video.presentation.streamslist

import android.content.Context

import com.lannetia.ads.presentation.interstitial.YandexInterstitialStatDecorator

import dagger.Module
import dagger.Provides

import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule

import javax.inject.Named

@Module(includes = [OpenVideoStreamNavigatorInterstitialDecoratorModule::class])
class StreamsListFragmentNavigatorModule {

    @Provides
    @Named("InterstitialContext")
    fun provideContext(fragment: StreamsListFragment): Context {
        // requireContext throws if the fragment is not attached, so this binding must only be
        // resolved while it is.
        return fragment.requireContext()
    }

    @Provides
    @Named("StatSource")
    fun provideInterstitialStatSource(): YandexInterstitialStatDecorator.YandexInterstitialSource =
        YandexInterstitialStatDecorator.YandexInterstitialSource.STREAM_START
}
