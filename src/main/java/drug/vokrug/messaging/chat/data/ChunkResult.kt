/*
 * Result codes for sending one chunk of a file upload.
 */
package drug.vokrug.messaging.chat.data

enum class ChunkResult {
    SUCCESS,
    ERROR_CONNECTION,
    ERROR_CHUNK_CORRUPT,
    ERROR_UNSUPPORTED_FILE_TYPE,
    ERROR_IGNORE,
    ERROR_PRIVACY_VIOLATION
}
