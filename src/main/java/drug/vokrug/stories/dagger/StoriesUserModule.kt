/*
 * Binds the stories navigator and use-case interfaces to their implementations, so consumers
 * depend only on IStoriesNavigator and IStoriesUseCases.
 */
package drug.vokrug.stories.dagger

import dagger.Binds
import drug.vokrug.stories.IStoriesNavigator
import drug.vokrug.stories.domain.IStoriesUseCases
import drug.vokrug.stories.domain.StoriesUseCases
import drug.vokrug.stories.navigator.StoriesNavigator

@dagger.Module
abstract class StoriesUserModule {
    @Binds
    abstract fun navigator(navigator: StoriesNavigator): IStoriesNavigator
    @Binds
    abstract fun useCases(useCases: StoriesUseCases): IStoriesUseCases
}
