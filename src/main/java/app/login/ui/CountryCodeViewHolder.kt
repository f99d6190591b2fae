/*
 * Row holder that carries the item binding, plus the view model, coroutine scope and selection
 * callback that the adapter reads when it binds the row.
 */
package app.login.ui

import androidx.recyclerview.widget.RecyclerView
import app.auth.coroutines.CountryCodeSelectorViewModel
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.palmsc.databinding.CountryCodeItemBinding
import kotlinx.coroutines.CoroutineScope

class CountryCodeViewHolder(
    val binding: CountryCodeItemBinding,
    val viewModel: CountryCodeSelectorViewModel,
    val scope: CoroutineScope,
    val selectCountryCode: (CountryCode) -> Any?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_STATE = 0
    }
}
