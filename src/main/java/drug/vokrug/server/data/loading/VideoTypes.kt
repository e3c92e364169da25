/*
 * Server resource type names requested for message videos, by screen density.
 */
package drug.vokrug.server.data.loading

enum class VideoTypes(val value: String) {
    XHDPI("messageVideo4"),
    HDPI("messageVideo2"),
    MDPI("messageVideo1")
}
