package com.branelor.media.staff.ui.details

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.files.PermissionsManagerImpl
import app.pririlor.coroutines.CallbackDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A staff member's detail sheet. Its contact actions arrive as intents in the view model's
 * [StaffDetailViewModel.actionIntent]: a call (asks for CALL_PHONE first), a link (opens the
 * in-app web view) or any other intent (started as it is).
 */
class StaffDetailBottomSheet : BottomSheetDialogFragment() {

    var permissionsManager = PermissionsManagerImpl()
    val viewModel: StaffDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.actionIntent.observe(this) { CallbackDispatcher(10, this)(it) }
    }
}

/** The pending contact action of the staff detail sheet; null once it has run. */
class StaffDetailViewModel : ViewModel() {
    val actionIntent = MutableLiveData<Intent?>()
}
