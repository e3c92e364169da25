/*
 * Common base type for the system, text and user-info stream messages.
 */
package drug.vokrug.videostreams;

public abstract class VideoStreamMessage {
}
