package app.files

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import android.content.pm.PackageManager

/**
 * Asks for a runtime permission: when the user should first see why, [onRationale] runs,
 * otherwise [onRequest] launches the request (also when it is already granted, which answers at
 * once). [onDenied] is what the caller does when the user turns it down.
 */
class PermissionsManagerImpl {

    fun requestPermission(
        fragment: Fragment,
        permission: String,
        onRequest: (String) -> Unit,
        onDenied: () -> Unit,
        onRationale: (String) -> Unit,
    ) {
        val granted = ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        when {
            granted -> onRequest(permission)
            fragment.shouldShowRequestPermissionRationale(permission) -> onRationale(permission)
            else -> onRequest(permission)
        }
    }
}
