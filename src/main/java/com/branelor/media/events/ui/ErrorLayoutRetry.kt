package com.branelor.media.events.ui

import android.view.View

/** The events screen's error view: a tap on it runs [retry], which loads the list again. */
fun View.refresh(retry: () -> Unit) = setOnClickListener { retry() }
