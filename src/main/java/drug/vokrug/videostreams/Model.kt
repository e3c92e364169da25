/*
 * Gives a stream's first streamer id, or 0 when none is listed.
 */
package drug.vokrug.videostreams

val StreamInfo.firstStreamerId: Long get() = streamersIds.firstOrNull() ?: 0
