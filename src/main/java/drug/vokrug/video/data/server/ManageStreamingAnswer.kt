/*
 * A sealed base for the streaming answer types, so a when over its subclasses can be checked for
 * exhaustiveness.
 */
package drug.vokrug.video.data.server

sealed class ManageStreamingAnswer
