/*
 * Stream visibility types, each carrying a numeric value: PUBLIC 0, PRIVATE 1.
 */
package drug.vokrug.videostreams

enum class StreamingTypes(val value: Long){
    PUBLIC(0),
    PRIVATE(1)
}
