/*
 * Dagger module that binds the navigator and use-case interfaces, so injecting IStickerNavigator
 * or IStickersUseCases yields StickerNavigatorImpl or StickersUseCasesImpl.
 */
package drug.vokrug.stickers.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.sticker.IStickerNavigator
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.stickers.domain.StickersUseCasesImpl
import drug.vokrug.stickers.navigator.StickerNavigatorImpl

@Module
abstract class StickerUserModule {

    @Binds
    abstract fun navigator(navigator: StickerNavigatorImpl): IStickerNavigator

    @Binds
    abstract fun useCases(useCases: StickersUseCasesImpl): IStickersUseCases

}
