/*
 * Maps video-stream navigator and use-case interfaces to concrete classes, so code that asks for
 * an interface receives the implementation. Every method is a Dagger @Binds declaration: Dagger
 * writes no factory for it, and each interface resolves through the binding of its concrete class,
 * keeping any scope that class declares.
 */
package drug.vokrug.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.video.OpenRandomStreamNavigatorImpl
import drug.vokrug.video.OpenVideoStreamNavigatorImpl
import drug.vokrug.video.StreamCompetitionNavigatorImpl
import drug.vokrug.video.VideoStreamModerNavigatorImpl
import drug.vokrug.video.VideoStreamNavigatorImpl
import drug.vokrug.video.VideoStreamWeakDialogsNavigatorImpl
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.StreamRatingUseCasesImpl
import drug.vokrug.video.domain.VideoStreamModeratorsUseCases
import drug.vokrug.video.presentation.navigation.IOpenRandomStreamNavigator
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import drug.vokrug.videostreams.IStreamRatingUseCases

/**
 * The module is abstract and has only abstract methods, so a component that installs it needs no
 * instance of it.
 */
@Module
abstract class VideoStreamModule {
    @Binds
    abstract fun provideStreamRatingUseCases(useCases: StreamRatingUseCasesImpl): IStreamRatingUseCases

    @Binds
    abstract fun provideStreamCompetitionNavigator(navigator: StreamCompetitionNavigatorImpl): IStreamCompetitionNavigator

    @Binds
    abstract fun provideVideoStreamNavigator(navigator: VideoStreamNavigatorImpl): IVideoStreamNavigator

    @Binds
    abstract fun provideVideoStreamModerNavigator(navigator: VideoStreamModerNavigatorImpl): IVideoStreamModerNavigator

    @Binds
    abstract fun provideStreamModeratorsUseCases(useCases: VideoStreamModeratorsUseCases): IVideoStreamModeratorsUseCases

    @Binds
    abstract fun provideOpenVideoStreamNavigator(navigator: OpenVideoStreamNavigatorImpl): IOpenVideoStreamNavigator

    @Binds
    abstract fun provideOpenRandomStreamNavigator(navigator: OpenRandomStreamNavigatorImpl): IOpenRandomStreamNavigator

    /**
     * Dagger ignores the method name and uses only the return type as the key, so a second binding
     * for IVideoStreamWeakDialogsNavigator in the same component is a duplicate-binding error.
     */
    @Binds
    abstract fun provideWeakDialogNavigator(navigator: VideoStreamWeakDialogsNavigatorImpl): IVideoStreamWeakDialogsNavigator
}
