/*
 * Runs a WorkManager background job that syncs message threads by handing this worker to
 * MessageThreadSyncJob inside a coroutine scope; if the job yields null, the work is reported as
 * failed.
 */
package com.branelor.chat.ui.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import app.chat.ChatRepository
import chat.sync.MessageThreadSyncJob

class MessageThreadWorker(
    context: Context, params: WorkerParameters, val messageThreadRepository: ChatRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return coroutineScope {
            MessageThreadSyncJob(this@MessageThreadWorker).run() ?: Result.failure()
        }
    }

}
