package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Creates one kind of worker with the parameters WorkManager gives it.
 */
interface WorkerCreator {
    fun create(context: Context, parameters: WorkerParameters): ListenableWorker
}
