/*
 * Upload answers from the server, each paired with its integer code.
 */
package drug.vokrug.messaging.chat.data

enum class UploadAnswerTypes(val answer: Int) {
    CHUNK_UPLOADED(0),
    FILE_UPLOADED(1),
    UNKNOWN_TYPE_ERROR(5),
    TOO_BIG_FILE_ERROR(6),
    IGNORE_OR_SPAM_ERROR(7),
    PRIVACY_ERROR(9)
}
