/*
 * Declares the Dagger Android injectors for the profile data screen and its two present promo
 * fragments. Only ProfileDataFragment's subcomponent gets extra modules: its host activity, an
 * image chooser navigator, and the interstitial bindings that the video stream navigator decorator
 * module is included with.
 */
package drug.vokrug.activity.profile.di

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.lannetia.ads.presentation.interstitial.YandexInterstitialStatDecorator

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import drug.vokrug.activity.profile.ProfileDataFragment
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator

import javax.inject.Named

@Module
abstract class ProfileDataFragmentModule {

    @Module
    class ProfileDataFragmentActivityModule {
        /**
         * requireActivity() throws if the fragment is not attached, so injection has to happen
         * while it is attached.
         */
        @Provides
        fun getActivity(fragment: ProfileDataFragment): FragmentActivity =
            fragment.requireActivity()
    }

    @Module
    class ChooseImagesNavigatorModule {
        @Provides
        fun getNavigator(fragment: ProfileDataFragment, prefsUseCases: IPrefsUseCases): ChooseImagesNavigator =
            ChooseImagesNavigator(fragment, prefsUseCases)
    }

    /**
     * Supplies a Context named InterstitialContext and a stat source named StatSource; consumers
     * must request them under these same qualifiers.
     */
    @Module(includes = [OpenVideoStreamNavigatorInterstitialDecoratorModule::class])
    class ProfileDataFragmentOpenStreamNavigatorModule {
        @Provides @Named("InterstitialContext")
        fun getContext(fragment: ProfileDataFragment): Context =
            fragment.requireContext()

        /**
         * Fixes the interstitial stat source to PROFILE for everything injected into this
         * fragment.
         */
        @Provides @Named("StatSource")
        fun getStatSource(): YandexInterstitialStatDecorator.YandexInterstitialSource =
            YandexInterstitialStatDecorator.YandexInterstitialSource.PROFILE
    }

    /**
     * The promo fragments get injectors with no extra modules, so they see only the bindings of
     * the parent component.
     */
    @ContributesAndroidInjector
    abstract fun presentPromoFragment(): ProfileDataFragment.PresentPromoFragment
    /**
     * The three modules apply only to ProfileDataFragment's subcomponent, not to the promo
     * fragments declared beside it.
     */
    @ContributesAndroidInjector(
        modules = [
            ChooseImagesNavigatorModule::class,
            ProfileDataFragmentActivityModule::class,
            ProfileDataFragmentOpenStreamNavigatorModule::class
        ]
    )
    abstract fun profileDataFragment(): ProfileDataFragment
    @ContributesAndroidInjector
    abstract fun specificPresentPromoFragment(): ProfileDataFragment.SpecificPresentPromoFragment
}
