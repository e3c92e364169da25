package drug.vokrug.image.data

import drug.vokrug.image.domain.Task

/**
 * Pending add or remove of a task, with its priority flag and optional request processor.
 */
internal data class TaskState(
        val state: TaskState.State,
        val task: Task,
        val lowPriority: Boolean,
        val requestProcessor: RequestProcessor? = null
) {
    /**
     * Whether this entry adds or removes the task; the priority flag and processor apply to
     * either.
     */
    enum class State {
        ADD, REMOVE
    }
}
