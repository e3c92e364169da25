/*
 * Offers a second IOpenVideoStreamNavigator, qualified as "InterstitialDecorator", that wraps the
 * unqualified base navigator in OpenVideoStreamNavigatorInterstitialDecorator. The interstitial
 * use cases and navigator it also needs come from the included InterstitialAdsNavigatorModule.
 * Only injection sites that name the qualifier get the wrapped navigator.
 */
package drug.vokrug.video.dagger

import com.lannetia.ads.di.InterstitialAdsNavigatorModule
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator

import dagger.Module
import dagger.Provides

import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.OpenVideoStreamNavigatorInterstitialDecorator

import javax.inject.Named

@Module(includes = [InterstitialAdsNavigatorModule::class])
class OpenVideoStreamNavigatorInterstitialDecoratorModule {
    @Provides
    @Named("InterstitialDecorator")
    fun getNavigator(
        useCases: IInterstitialAdsUseCases,
        navigator: IInterstitialNavigator,
        baseNavigator: IOpenVideoStreamNavigator
    ): IOpenVideoStreamNavigator {
        // The qualifier keeps this binding apart from the unqualified one it consumes; without it
        // the provider would depend on itself.
        return OpenVideoStreamNavigatorInterstitialDecorator(useCases, navigator, baseNavigator)
    }

}
