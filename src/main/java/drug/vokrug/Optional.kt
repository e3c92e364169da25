package drug.vokrug

/**
 * Holds a value that may be null, for streams that cannot carry null items.
 */
data class Optional<T>(val value: T?)
