package app.submit.assignment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/** The assignment was turned in; sent on the view model's event flow. */
object SubmitSuccessResult

/** The private comment was sent; sent on the view model's event flow. */
object MessageSentResult

/** An outcome the submit screen reports: [SubmitSuccess] or [MessageSent]. */
typealias AssignmentEvent = Any

typealias SubmitSuccess = SubmitSuccessResult

typealias MessageSent = MessageSentResult

/** A message work's progress handed to an observer of its states (a work looked up by id has one). */
fun LiveData<WorkInfo?>.observe(owner: LifecycleOwner, observer: Observer<WorkInfo>) =
    observe(owner) { info -> info?.let(observer::onChanged) }

/** Asks the submit screen for its submit dialog; sent on the view model's event flow. */
object ShowSubmitDialog
