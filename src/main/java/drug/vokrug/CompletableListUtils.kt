/*
 * Size and hasMore shortcuts for CompletableList and RefreshCompletableList, exposed to Java as
 * CompletableListKt.
 */
@file:JvmName("CompletableListKt")

package drug.vokrug

fun <T> CompletableList<T>.size(): Int = list.size
fun <T> RefreshCompletableList<T>.size(): Int = list.size()
fun <T> RefreshCompletableList<T>.hasMore(): Boolean = list.hasMore
