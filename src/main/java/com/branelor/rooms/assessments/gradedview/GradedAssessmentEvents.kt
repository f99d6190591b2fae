package com.branelor.rooms.assessments.gradedview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.assessments.items.ResultListItem
import app.assessments.results.ResultsAdapter
import app.prefs.Event
import app.prefs.EventObserver

/**
 * The graded view's finish events are plain values: each value set reaches the [EventObserver]
 * once, as an event.
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: EventObserver<T>) =
    observe(owner) { value -> observer.onChanged(Event(value)) }

/** The view model's result rows (a list of any rows) handed to the results list. */
fun ResultsAdapter.submitList(rows: List<Any>) = submitList(rows.filterIsInstance<ResultListItem>())
