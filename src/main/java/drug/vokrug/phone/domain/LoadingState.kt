/*
 * The three states a loading operation can be in, including a failed load.
 */
package drug.vokrug.phone.domain

enum class LoadingState {
    LOADING,
    LOADED,
    ERROR_LOAD
}
