package app.ui.navigation

import androidx.lifecycle.viewModelScope

import android.view.View
import app.chat.adapters.AttachmentViewHolder
import app.submit.assignment.AssignmentAttachmentViewHolder
import app.prefs.orFalse
import attachment.AttachmentUI
import attachment.FileType
import com.branelor.app.home.combined.ui.ValsaLinFragment
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.rooms.streams.ui.StreamsFragment
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

/** Zero-argument callback whose behaviour is selected by [kind]. */
class TaggedLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each kind fixes the runtime types of first and second, and a mismatch throws
     * ClassCastException. Kinds that are not listed, including 20, reach the last branch.
     */
    override fun invoke(): Any? =
        when (kind) {
        // Firebase sessions' own lambda (its settings DataStore file), merged in by the shrinker.
        0 -> throw IllegalStateException("kind 0: firebase-sessions internal lambda")
        // androidx.lifecycle's own lambda (the liveData builder disposing an emitted source).
        1 -> throw IllegalStateException("kind 1: androidx.lifecycle internal lambda")
        // A library's own lambda (its dispatcher and state source are no project classes).
        2 -> throw IllegalStateException("kind 2: library internal lambda")
        3 -> {
            (first as ValsaLinFragment).apply {
                // The prompt flag is recorded before the embedded view is hidden.
                valsaLinViewModel.preferences
                    .putBoolean(
                        "android.permission.POST_NOTIFICATIONS",
                        true,
                    )
                (second as PermissionEmbedded).visibility = View.GONE
            }
            Unit
        }
        4 -> {
            (first as LoginPhoneFragment).apply {
                LoginViewModel.sendVerificationCode(viewModel.value, second as String)
            }
            Unit
        }
        5 -> {
            val progressIndeterminateFeature = this.first as AttachmentUI
            // Flagged attachments ignore the click, as the row click does (ClickDispatcher kind 6).
            if (!progressIndeterminateFeature.flagged) {
                (second as AttachmentViewHolder).listener.onMessageLongPressed(progressIndeterminateFeature)
            }
            Unit
        }
        6 -> {
            (first as StreamsFragment).apply {
                viewModel.appConfig.value = true
                (second as PermissionEmbedded).visibility = View.GONE
            }
            Unit
        }
        7 -> {
            val fragment = first as AssignmentAttachmentViewHolder
            val viewModel = fragment.binding.viewModel
            // Nothing happens when the binding has no view model.
            if (viewModel != null) {
                val attachmentUI =
                    second as AttachmentUI
                val combinedAttachments =
                    viewModel.attachments
                val temp =
                    if (combinedAttachments.value.contains(attachmentUI).orFalse()) {
                        combinedAttachments
                    } else {
                        null
                    }
                temp?.let {
                    temp.update { list -> list.filter { it.id != attachmentUI.id } }
                }
                // The upload is deleted for FILE attachments whether or not the entry was found in
                // the list.
                if (attachmentUI.category == FileType.FILE) {
                    val outputFile =
                        listOf(attachmentUI.id)
                    viewModel.attachmentsRepository.delete("assignments",
                        outputFile).launchIn(
                        viewModel.viewModelScope,
                    )
                }
            }
            Unit
        }
        8 -> {
            val sdkInstanceName = first as String
            val cause = second as Throwable
            val format =
                "SDK instance with name %s is not found, returning no-op implementation." +
                        " Please make sure to call Datadog.initialize([instanceName]) before" +
                        " getting the instance. SDK instance was requested from:\n%s"
            // Splitting and rejoining with "\n" gives the stack trace uniform line breaks.
            val causes = cause.stackTraceToString().lineSequence().toList().joinToString("\n")
            // Locale.US keeps the message format independent of the device locale.
            val message = format.format(Locale.US, sdkInstanceName, causes)
            message
        }
        // Datadog's own lambdas (upload backoff, consent migration, storage folder check).
        9 -> throw IllegalStateException("kind 9: Datadog internal lambda")
        10 -> throw IllegalStateException("kind 10: Datadog internal lambda")
        11 -> throw IllegalStateException("kind 11: Datadog internal lambda")
        12 -> {
            val sdkInstanceName = first as String
            val request = second as okhttp3.Interceptor.Chain
            val message =
            "$sdkInstanceName for OkHttp instrumentation is not" +
            " found, skipping tracking of request with url=${request.request().url}"
            message
        }

        // Kinds 13-27 and the last: kotlin-reflect's own lambdas (function lookup, type arguments,
        // annotation toString, built-ins, lazy Java resolution, deserialized annotations, type
        // refinement); they read the library's private state, so no public member does the same.
        else -> throw IllegalStateException("kind $kind: kotlin-reflect internal lambda")
    }
}
