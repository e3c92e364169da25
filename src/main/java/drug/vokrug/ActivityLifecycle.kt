/*
 * Names the activity lifecycle stages, listed in their usual order of occurrence.
 */
package drug.vokrug

enum class ActivityLifecycle {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
