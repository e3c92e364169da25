/*
 * Builds the injector for PostStreamViewerFragment. Its subcomponent gets the view model module
 * and two nested modules that derive dependencies from the fragment itself. One exposes the
 * hosting activity. The other feeds the included interstitial navigator decorator module a named
 * context and the STREAM_END stat source.
 */
package drug.vokrug.video.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lannetia.ads.presentation.interstitial.YandexInterstitialStatDecorator
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.PostStreamViewerFragment
import drug.vokrug.video.PostStreamViewerViewModelModule
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule
import javax.inject.Named

@Module
abstract class PostStreamViewerFragmentModule {

    @ContributesAndroidInjector(
        modules = [
            PostStreamViewerViewModelModule::class,
            PostStreamViewerFragmentActivityModule::class,
            PostStreamViewerFragmentOpenStreamNavigatorModule::class
        ]
    )
    abstract fun contributePostStreamingFragment(): PostStreamViewerFragment

    @Module
    class PostStreamViewerFragmentActivityModule {
        @Provides
        fun getActivity(fragment: PostStreamViewerFragment): FragmentActivity = fragment.requireActivity()
    }

    @Module(
        includes = [
            OpenVideoStreamNavigatorInterstitialDecoratorModule::class
        ]
    )
    class PostStreamViewerFragmentOpenStreamNavigatorModule {
        @Provides
        @Named("InterstitialContext")
        fun getContext(fragment: PostStreamViewerFragment): Context = fragment.requireContext()

        @Provides
        @Named("StatSource")
        fun provideStatSource() = YandexInterstitialStatDecorator.YandexInterstitialSource.STREAM_END
    }
}
