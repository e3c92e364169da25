/*
 * Contract for a cache of TaskResults keyed by Task, with asynchronous and synchronous lookup,
 * storing, removal and an optional Uri.
 */
package drug.vokrug.image.data

import android.net.Uri

import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult

import io.reactivex.Maybe

interface IImageCacheDataSource {
    fun get(task: Task): Maybe<TaskResult>
    fun plainGet(task: Task): TaskResult?
    fun put(task: Task, result: TaskResult)
    fun clearAll()
    fun remove(task: Task)
    fun getUri(task: Task): Uri?
}
