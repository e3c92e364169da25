/*
 * Binds the stories data interfaces to concrete classes. A request for IStoriesRepository gets
 * StoriesRepository, which is itself given StoriesDataSource as its IStoriesDataSource.
 */
package drug.vokrug.stories.dagger

import dagger.Binds
import drug.vokrug.stories.data.StoriesRepository
import drug.vokrug.stories.data.server.IStoriesDataSource
import drug.vokrug.stories.data.server.StoriesDataSource
import drug.vokrug.stories.domain.IStoriesRepository

@dagger.Module
abstract class StoriesNetworkModule {
    @Binds
    abstract fun provideStoriesDataSource(dataSource: StoriesDataSource): IStoriesDataSource
    @Binds
    abstract fun repository(repo: StoriesRepository): IStoriesRepository
}
