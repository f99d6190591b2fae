package factory

import androidx.work.ListenableWorker

/** A worker's answer, as the assignment message worker's messageSync gives it. */
typealias ChatInputFactory = ListenableWorker.Result

/** The failed answer: the message could not be sent and is stored with status 2. */
typealias ChatInputFallback = ListenableWorker.Result.Failure
