/*
 * Each constant holds a file name suffix, including its leading dot.
 */
package drug.vokrug.server.data.loading

enum class FileExtension(val value: String) {
    VIDEO(".mp4"),
    TTS(".ogg"),
    PNG(".png"),
    JSON(".json")
}
