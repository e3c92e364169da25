package drug.vokrug

/**
 * Outcome of a request to the server.
 */
enum class RequestResult {
    SUCCESS,
    ERROR,
    TIMEOUT,
    IN_PROGRESS
}
