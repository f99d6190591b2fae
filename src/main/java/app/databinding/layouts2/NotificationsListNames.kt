package app.databinding.layouts2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.databinding2.NotificationsBindingBase

val NotificationsAdapter.f get() = loadStateFlow

fun NotificationsAdapter.a() = itemCount

val CombinedLoadStates.a: LoadState get() = refresh

val NotificationsBindingBase.rvNotifications get() = notificationList

val NotificationsBindingBase.tvEmptyResults get() = emptyResultsText
