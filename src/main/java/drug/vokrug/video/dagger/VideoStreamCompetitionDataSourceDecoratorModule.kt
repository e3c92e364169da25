/*
 * Provides a competition server data source qualified as "TestDecorator" that wraps the
 * unqualified source in VideoStreamCompetitionServerDataSourceTestDecorator.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.Provides

import drug.vokrug.video.data.IVideoStreamCompetitionServerDataSource
import drug.vokrug.video.data.VideoStreamCompetitionServerDataSourceTestDecorator

import javax.inject.Named

@Module
class VideoStreamCompetitionDataSourceDecoratorModule {

    companion object {
        /**
         * Constant form of the qualifier string, so injection sites can name this binding without
         * repeating the literal.
         */
        const val NAMED_KEY = "TestDecorator"
    }

    @Provides
    @Named(NAMED_KEY)
    fun provideDataSource(original: IVideoStreamCompetitionServerDataSource): IVideoStreamCompetitionServerDataSource {
        return VideoStreamCompetitionServerDataSourceTestDecorator(original)
    }
}
