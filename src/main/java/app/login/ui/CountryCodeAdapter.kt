/*
 * Shows country dialling codes in a RecyclerView list and narrows them by search text. setData
 * keeps the full list and submits it, and filterCountries always filters that kept list, so before
 * any setData a search shows nothing. Each bound row follows the view model's selected country to
 * tick itself, and a tap hands the row's country to the selection callback.
 */
package app.login.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import app.auth.coroutines.CountryCodeSelectorViewModel
import app.callbacks.DispatchLambda
import app.core.common.removeDiacritics
import app.ui.diff.ItemDiffCallback
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.palmsc.databinding.CountryCodeItemBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CountryCodeAdapter(
    private val viewModel: CountryCodeSelectorViewModel,
    private val scope: LifecycleCoroutineScope,
    private val selectCountryCode: DispatchLambda,
) : ListAdapter<CountryCode, CountryCodeViewHolder>(DIFF_CALLBACK) {

    /** Every country, before the search narrows the list. */
    private var countries: List<CountryCode> = emptyList()

    /**
     * Must run before filtering, because the stored list is the only source filterCountries reads.
     */
    fun setData(countries: List<CountryCode>) {
        this.countries = countries
        submitList(countries)
    }

    /** Keeps the countries whose name or dialling code contains the text, accents ignored. */
    fun filterCountries(text: String) {
        // A blank or all-space query trims to empty, which every name contains, so clearing the
        // search shows the full list again.
        val query = text.removeDiacritics().trim()
        submitList(countries.filter {
            it.name.removeDiacritics().contains(query, ignoreCase = true) || it.countryCodeNumber.contains(query)
        })
    }

    companion object {
        /**
         * Items count as the same entry when their dialling codes match, and as unchanged only
         * when every field is equal.
         */
        val DIFF_CALLBACK = ItemDiffCallback<CountryCode>(6)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder =
        CountryCodeViewHolder(
            CountryCodeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), viewModel, scope, selectCountryCode
        )

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.countryCodeFlag.setImageDrawable(
            ContextCompat.getDrawable(holder.binding.root.context, item.flagDrawable)
        )
        holder.binding.countryCodeCheck.text = item.countryCodeNumber
        holder.binding.countryCodeName.text = item.name
        // Each bind starts a collector in the holder's scope that re-ticks this row whenever the
        // selected country changes.
        holder.scope.launch {
            holder.viewModel.selectedCountryState.collectLatest {
                // Selection is matched by country name, not by dialling code.
                holder.binding.countryCodeCheck.isChecked = item.name == it.name
            }
        }
        holder.binding.root.setOnClickListener {
            holder.selectCountryCode.invoke(item)
        }
    }
}
