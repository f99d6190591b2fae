package input

import androidx.work.ListenableWorker

/** The worker answers a flow step gives (TransformingFlow kind 15: the message came back sent). */
object ChatInputFactory {
    fun create(): ListenableWorker.Result = ListenableWorker.Result.success()
}
