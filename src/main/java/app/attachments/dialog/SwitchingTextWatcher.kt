/*
 * Routes text-change callbacks from unrelated screens to per-screen logic chosen by kind, casting
 * target to the type that kind expects, so a mismatched pair throws ClassCastException.
 * onTextChanged does live filtering and visibility for kinds 2, 8 and 10. afterTextChanged does
 * link validation, counters, caption editing and styling for the other kinds up to 9. After each
 * edit, kinds outside 0 to 10 throw IllegalStateException.
 */
package app.attachments.dialog

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.URLUtil
import app.behavior.ui.StudentNotesAdapter
import app.core.common.removeDiacritics
import androidx.core.content.res.ResourcesCompat
import app.forms.details.ApprovedQuestionViewHolder
import app.imageeditor.tasks.AttachmentItem
import logging.Logger
import app.prefs.unboxInt
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog
import com.branelor.attachments.InsertLinkBottomSheetDialog
import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.core.ui.HaveQuestionView
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.media.settings.ui.TimezoneListFragment
import com.branelor.palmsc.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

// One watcher shared by several screens: [kind] selects the behaviour, [target] is the owning object.
class SwitchingTextWatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : TextWatcher {

    /**
     * No kind reacts before a change.
     */
    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Kinds not listed here ignore this callback.
        when (kind) {
            2 -> {
                val viewModel = (target as CountryCodeSelectorFragment).viewModel
                // A null sequence yields the string "null" here, not an empty query. The query is
                // lowercased like the candidates, so the match ignores case.
                val query = sequence?.removeDiacritics().toString().lowercase(Locale.getDefault())
                // Candidates match on code or diacritic-free name, both lowercased, so "ger"
                // matches a name like "Germany".
                val candidates = viewModel.countryList
                val results = ArrayList<CountryCode>(candidates.filter {
                    it.countryCode.lowercase(Locale.getDefault()).contains(query) ||
                        it.name.removeDiacritics().lowercase(Locale.getDefault()).contains(query)
                })
                // An empty query restores the full, unfiltered list.
                val output = if (query.length > 0) results else candidates
                Logger.instance.log("Countries : $output")
                // Setting countriesState republishes the list to its observers on every keystroke.
                viewModel.countriesState.value = output
            }
            8 -> {
                // Clearing the field resubmits all timezones; a null sequence throws
                // NullPointerException here.
                if (sequence!!.length == 0) {
                    val fragment = target as TimezoneListFragment
                    fragment.timezoneAdapter.submitList(fragment.timezoneListViewModel.timezones.value as List<Any>?)
                } else {
                    val fragment = target as TimezoneListFragment
                    val adapter = fragment.timezoneAdapter
                    // Keeps timezones whose name contains the typed text, both lowercased with
                    // Locale.ROOT, so "lon" matches "Europe/London".
                    adapter.submitList(fragment.timezoneListViewModel.timezones.value!!.filter { it ->
                        it.name.lowercase(Locale.ROOT).contains(sequence.toString().lowercase(Locale.ROOT))
                    })
                }
            }
            10 -> {
                val searchView = target as SearchView
                // The clear button is hidden while the field is empty and shown once any character
                // is typed.
                searchView.findViewById<View>(com.google.android.material.R.id.open_search_view_clear_button).setVisibility(if (sequence!!.length <= 0) View.GONE else View.VISIBLE)
            }
            else -> {}
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // Kinds 2, 8 and 10 do all their work in onTextChanged, so their branches here are empty.
        when (kind) {
            0 -> {
                val dialog = target as GoogleDriveLinkBottomSheetDialog
                // Any edit clears the error shown on the link field before revalidating.
                dialog.binding.linkInput.setError(false)
                // The add button is enabled only for text that URLUtil treats as an http or https
                // URL.
                dialog.binding.addButton.isEnabled = URLUtil.isNetworkUrl(editable.toString())
            }
            // Same validation as kind 0, applied to the insert-link dialog.
            1 -> {
                val dialog = target as InsertLinkBottomSheetDialog
                dialog.binding.linkInput.setError(false)
                dialog.binding.addButton.isEnabled = URLUtil.isNetworkUrl(editable.toString())
            }
            2 -> {}
            3 -> {
                // Each edit first clears the phone field's error state.
                val fragment = target as LoginPhoneFragment
                ((fragment.binding!!.phoneNumberIl) as TextInputLayout).isErrorEnabled = false
                val button = fragment.binding?.sendAuthCodeBtn as MaterialButton?
                if (button == null) return
                // The send button enables at 10 characters or more, so 9 keeps it disabled.
                button.isEnabled = editable.toString().length >= 10
            }
            4 -> {
                if (editable != null) {
                    val fragment = target as ReportMessageFragment
                    // A null editable skips the counter update.
                    val length = editable.length
                    fragment.updateCharCounter(length)
                }
            }
            5 -> {
                val l = editable?.length.unboxInt()
                val view = target as HaveQuestionView
                // The counter is black for 0 to 500 characters and red from 501 up.
                if (l in 0..500) {
                    view.binding.counterView.setTextColor(
                        view.resources.getColor(android.R.color.black, null)
                    )
                } else {
                    view.binding.counterView.setTextColor(view.resources.getColor(R.color.primaryRed, null))
                }
            }
            6 -> {
                val activity = target as ImageEditorActivity
                val vm = activity.viewModel
                val imageList = vm.imageList
                // An absent list leaves nothing selected, so the caption is dropped.
                val list = imageList.value as ArrayList<AttachmentItem>?
                var selected: AttachmentItem? = null
                if (list != null) {
                    for (item in list.iterator()) {
                        val key = item.key
                        val sourceSelected = vm.selectedItemSource.value as AttachmentItem?
                        if (key == sourceSelected?.key && item.isSelected) {
                            selected = item
                            break
                        }
                    }
                }
                selected?.caption = editable.toString()
                // Re-posts the value of imageListView into imageList, so observers are notified
                // asynchronously on the main thread.
                imageList.postValue(vm.imageListView.value)
            }
            7 -> {
                // Empty input resets only the typeface; divider and background stay as the
                // non-empty branch left them.
                if (editable == null || editable.length == 0) {
                    (target as ApprovedQuestionViewHolder).binding.input.typeface = Typeface.DEFAULT
                } else {
                    val holder = target as ApprovedQuestionViewHolder
                    val binding = holder.binding
                    binding.input.typeface = ResourcesCompat.getFont(binding.root.context, R.font.dancing_script_regular)
                    // Once text is present, the script font replaces the divider and background as
                    // the visual cue.
                    binding.divider.visibility = View.GONE
                    binding.layout.background = null
                }
            }
            8 -> {}
            9 -> {
                val binding = (target as StudentNotesAdapter.StudentNoteViewHolder).binding
                val button = binding.btnSendMessage
                val length = binding.etMessageText.length()
                // Length comes from the message EditText, not from editable; sending needs 5 to
                // 5000 characters inclusive.
                button.isEnabled = length in 5..5000
            }
            10 -> {}
            else -> {
                // TextInputLayout's own watcher (label state, counter, placeholder: private members), merged in by the shrinker
                throw IllegalStateException("kind 11: TextInputLayout internal lambda")
            }
        }
    }
}
