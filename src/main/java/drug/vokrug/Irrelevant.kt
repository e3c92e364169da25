package drug.vokrug

/**
 * The single item of a stream whose items carry no data.
 */
enum class Irrelevant {
    INSTANCE
}
