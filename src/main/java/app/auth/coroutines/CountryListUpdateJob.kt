/*
 * Submits a country list to the fragment's adapter; CountryListLoadJob calls it for each list the
 * country state emits.
 */
package app.auth.coroutines

import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.auth.login.ui.adapters.CountryCode

class CountryListUpdateJob(
    private val fragment: CountryCodeSelectorFragment,
) {
    suspend operator fun invoke(countries: List<CountryCode>) {
        fragment.adapter.submitList(countries)
    }
}
