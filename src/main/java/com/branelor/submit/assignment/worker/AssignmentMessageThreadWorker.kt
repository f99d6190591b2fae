package com.branelor.submit.assignment.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.chat.ChatRepository
import app.submit.continuations.messageSync

/**
 * Sends the assignment thread's message named by the input "message_id" and stores it with its
 * outcome (messageSync); the view-assignment screen watches the result.
 */
class AssignmentMessageThreadWorker(
    context: Context,
    params: WorkerParameters,
    val chatRepository: ChatRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = messageSync()
}
