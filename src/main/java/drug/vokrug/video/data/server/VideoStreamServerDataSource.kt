package drug.vokrug.video.data.server

/**
 * The cast is unchecked, so a wrong T fails only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> com.ralvilin.util.Iterator.optionalNext(orDefault: T): T = if (hasNext()) next() as T else orDefault
/**
 * Returns orDefault once the iterator is exhausted.
 */
private fun <T> java.util.Iterator<out T>.optionalNext(orDefault: T): T = if (hasNext()) next() else orDefault
