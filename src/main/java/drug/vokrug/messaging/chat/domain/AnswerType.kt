/*
 * Lists an answer's outcomes: success, timeout, error, or still in progress.
 */
package drug.vokrug.messaging.chat.domain

enum class AnswerType {
    SUCCESS,
    TIMEOUT,
    ERROR,
    IN_PROGRESS
}
