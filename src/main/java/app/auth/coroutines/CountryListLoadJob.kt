package app.auth.coroutines

import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.bumptech.glide.e_2

class CountryListLoadJob(
    private val fragment: CountryCodeSelectorFragment,
) {
    suspend operator fun invoke() {
        // Each new value of the countries state is pushed into the fragment's adapter, so later
        // state changes refresh the list.
        e_2.j(fragment.viewModel.countriesState, CountryListUpdateJob(fragment)::invoke)
    }
}
