/*
 * Hands each list emitted by the view model's country state to CountryListUpdateJob, suspending
 * until cancelled.
 */
package app.auth.coroutines

import com.branelor.auth.login.ui.CountryCodeSelectorFragment

class CountryListLoadJob(
    private val fragment: CountryCodeSelectorFragment,
) {
    suspend operator fun invoke() {
        fragment.viewModel.countriesState.collect(CountryListUpdateJob(fragment)::invoke)
    }
}
