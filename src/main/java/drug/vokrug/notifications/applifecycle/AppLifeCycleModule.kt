/*
 * Dagger module that exposes the injected AppLifecycleObserver as IAppLifecycleObserver.
 */
package drug.vokrug.notifications.applifecycle

import dagger.Module
import dagger.Provides

@Module
class AppLifeCycleModule {
    @Provides
    fun getAppLifecycleObserver(observer: AppLifecycleObserver) : IAppLifecycleObserver = observer
}
