package drug.vokrug.profile.data.entity

/**
 * Carries a value through an Rx stream that can't emit null: result is null when there is none.
 */
data class RxResult<T>(val result: T?)
