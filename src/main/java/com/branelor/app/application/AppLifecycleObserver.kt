/*
 * Tracks whether the process is in the background: ON_STOP sets inBackground to true, ON_START
 * clears it, and any other event leaves it unchanged.
 */
package com.branelor.app.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver : LifecycleEventObserver {

	var inBackground = false

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		inBackground = when (event) {
			Lifecycle.Event.ON_START -> false
			Lifecycle.Event.ON_STOP -> true
			else -> inBackground
		}
	}

}
