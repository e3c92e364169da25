/*
 * A read-only view of the current app visibility, bound by AppLifeCycleModule.
 */
package drug.vokrug.notifications.applifecycle

interface IAppLifecycleObserver {
    fun getState(): AppState
}
