/*
 * Packs several unrelated callbacks into one Function1. The constructor's kind picks the branch,
 * and each branch casts the three untyped refs to the types it needs, so the refs must match the
 * kind or a ClassCastException follows. Kinds 0 and 6, and any kind outside 0 to 6, treat the
 * argument as a Throwable and pass it to handleFailure, which switches on kind again. The other
 * kinds resolve a navigation back stack entry, add a lifecycle observer to a fragment's view
 * lifecycle, delegate to h2_2.a, run message-thread menu actions, or post a note reply.
 */
package app.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.a0_2
import androidx.fragment.app.m1_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.n0_2
import app.behavior.model.NoteUI
import app.behavior.ui.NoteViewHolder
import app.behavior.ui.ReplyToNote
import app.behavior.ui.StudentNotesAdapter
import app.chat.actions.FlagMessageEvent
import app.chat.actions.MessageDetails
import app.chat.actions.RemoveMessageFlagOptions
import app.core.ClassItemBinding
import app.core.common.launchCreateDocument
import app.core.common.showSnackbarRes
import app.injection.TextHelpers
import app.navigation.NavigationUtils
import app.ui.binding.MessagesThreadBinding
import attachment.AttachmentUI
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.palmsc.R
import com.google.android.gms.internal.measurement.n3_2
import mt.s0_2
import app.navigation.state.c1_2
import app.navigation.state.j0_2
import app.navigation.state.n_2
import app.navigation.state.r0_2
import ot.f_2
import ot.h_2
import ot.j_2
import ot.l_2
import app.observer.k_2
import q1.c2_2
import q1.g0_2
import q1.h2_2

class ThreadActionLambda(
    val kind: Int,
    val ref1: Any?,
    val ref2: Any?,
    val ref3: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val error: Throwable
                error = p1 as Throwable
                handleFailure(error)
                return Unit
            }
            // Returns null when the entry's destination is not a j0_2 or when navigator.c finds no
            // target for it. If c returns the very same destination object, the given entry is
            // returned unchanged. For a different target, a new entry is built from the target and
            // target.k of the entry's arguments.
            1 -> {
                val backStackEntry: n_2
                backStackEntry = p1 as n_2
                val destination: j0_2?
                destination = backStackEntry.D as? j0_2
                var result: n_2? = null
                if (destination != null) {
                    val navigator: c1_2
                    navigator = ref1 as c1_2
                    val target: j0_2?
                    target = navigator.c(destination, backStackEntry.c(), ref2 as r0_2?)
                    if (target != null) {
                        result = if (target == destination) backStackEntry else navigator.b().b(target, target.k(backStackEntry.c()))
                    }
                }
                return result
            }
            // Does nothing for a null argument. The observer is added only when the fragment's a0
            // is absent from navigator.m(), and is skipped when it is present.
            2 -> {
                if ((p1 as l0_2?) != null) {
                    val navigator: k_2
                    navigator = ref1 as k_2
                    val entries = navigator.m()
                    val fragment: a0_2
                    fragment = ref2 as a0_2
                    if (!entries.contains(fragment.a0)) {
                        val lifecycleOwner: m1_2
                        lifecycleOwner = fragment.z()
                        lifecycleOwner.d()
                        val registry: n0_2
                        registry = lifecycleOwner.G
                        // The observer that navigator.h gives for the entry in ref3 is registered
                        // only when the registry's current state passes the check against CREATED.
                        if (registry.d.a(c0_2.CREATED)) {
                            registry.a(navigator.h.invoke(ref3 as n_2) as k0_2)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                return h2_2.a(ref1 as h2_2, p1 as g0_2, ref2 as c2_2, ref3 as c2_2)
            }
            // The argument is a numeric action code. Codes 1 and 2 use ref2 as the attachment,
            // codes 3, 4 and 7 use ref3 as the message, codes 5 and 6 only show a snackbar, and
            // any other code does nothing.
            4 -> {
                val action: Int
                action = (p1 as Number).toInt()
                when (action) {
                    1 -> {
                        val fragment: MessagesThreadFragment
                        fragment = ref1 as MessagesThreadFragment
                        val attachment: AttachmentUI
                        attachment = ref2 as AttachmentUI
                        // The graph gets a one-element array, so position 0 always points at the
                        // tapped attachment.
                        NavigationUtils.findNavController(fragment).k(R.id.attachment_graph, Bundle().apply {
                            putParcelableArray("attachments", arrayOf<AttachmentUI>(attachment))
                            putInt("position", 0)
                        }, null, null)
                        return Unit
                    }
                    2 -> {
                        val attachment0: AttachmentUI
                        val fragment0: MessagesThreadFragment
                        fragment0 = ref1 as MessagesThreadFragment
                        attachment0 = ref2 as AttachmentUI
                        // The URL is stored on the fragment before launching, because
                        // launchCreateDocument receives only the file name and MIME type.
                        fragment0.lastDownloadedUrl = attachment0.url
                        launchCreateDocument(fragment0.attachmentLauncher, attachment0.fileName, attachment0.mimeType)
                        return Unit
                    }
                    3 -> {
                        val fragment1: MessagesThreadFragment
                        fragment1 = ref1 as MessagesThreadFragment
                        fragment1.viewModel.dispatch(FlagMessageEvent(ref3 as MessageUI))
                        return Unit
                    }
                    4 -> {
                        val fragment2: MessagesThreadFragment
                        fragment2 = ref1 as MessagesThreadFragment
                        fragment2.viewModel.dispatch(RemoveMessageFlagOptions(ref3 as MessageUI))
                        return Unit
                    }
                    5 -> {
                        val fragment3: MessagesThreadFragment
                        fragment3 = ref1 as MessagesThreadFragment
                        val view: View = (fragment3.requireBinding() as MessagesThreadBinding).root
                        showSnackbarRes(view, R.string.text_message_already_reported, true, 12)
                        return Unit
                    }
                    6 -> {
                        val fragment4: MessagesThreadFragment
                        fragment4 = ref1 as MessagesThreadFragment
                        val view: View = (fragment4.requireBinding() as MessagesThreadBinding).root
                        showSnackbarRes(view, R.string.text_message_already_resolved, true, 12)
                        return Unit
                    }
                    7 -> {
                        val fragment5: MessagesThreadFragment
                        fragment5 = ref1 as MessagesThreadFragment
                        fragment5.viewModel.dispatch(MessageDetails(ref3 as MessageUI))
                        return Unit
                    }
                    else -> {
                        return Unit
                    }
                }
            }
            // The clicked View is only type-checked. The reply text is read from the holder's
            // input when the click happens, so it holds whatever has been typed by then.
            5 -> {
                p1 as View
                (ref1 as StudentNotesAdapter).viewModel.setValue(ReplyToNote(ref2 as NoteUI, (ref3 as NoteViewHolder).binding.replyInput.text.toString()))
                return Unit
            }
            6 -> {
                val error: Throwable
                error = p1 as Throwable
                handleFailure(error)
                return Unit
            }
            else -> {
                val error: Throwable
                error = p1 as Throwable
                handleFailure(error)
                return Unit
            }
        }
    }

    /**
     * Because this switches on kind again, kinds 1 to 5 would reach the last branch if it were
     * called directly.
     */
    fun handleFailure(it: Throwable) {
        when (kind) {
            0 -> {
                (ref1 as Function1<Throwable, Any?>).invoke(it)
                val holder: ClassItemBinding
                holder = ref2 as ClassItemBinding
                (holder.channel as j_2).d(it)
                // Hand every element still queued to the undelivered-element callback.
                do {
                    val delivered: Unit?
                    delivered = (holder.channel as j_2).m().takeIf { message ->
                        message !is l_2
                    }?.let { message ->
                        (ref3 as Function2<Any?, Throwable, Any?>).invoke(message, it)
                        Unit
                    }
                } while (delivered != null)
                return
            }
            6 -> {
                // Returns normally only when ref1 is the very h_2.l object; any other value ends
                // in a thrown exception.
                if (ref1 !== h_2.l) {
                    (ref2 as f_2).D
                    TextHelpers.requireNull(ref3)
                    throw NullPointerException()
                }
                return
            }
            else -> {
                val context: kotlin.coroutines.CoroutineContext
                context = ref3 as kotlin.coroutines.CoroutineContext
                // s0_2.g is called with the function in ref1 and the value in ref2. A non-null
                // result is passed to n3_2.i with the coroutine context from ref3, and a null
                // result returns quietly.
                val exception = s0_2.g(ref1 as Function1<Any?, Unit>, ref2, null)
                if (exception != null) {
                    n3_2.i(context, exception)
                }
                return
            }
        }
    }
}
