package ql

typealias Task = com.google.android.gms.tasks.Task<*>

/** A continuation run when a [Task] completes. */
interface TaskContinuation {
    @Throws(Exception::class)
    fun call2(task: Task): Any?
}
