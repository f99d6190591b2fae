package app.auth.coroutines

import androidx.lifecycle.ViewModel
import com.branelor.auth.login.ui.adapters.CountryCode
import kotlinx.coroutines.flow.MutableStateFlow

class CountryCodeSelectorViewModel(
    initialCountryCode: CountryCode,
    countries: List<CountryCode>
) : ViewModel() {
    /**
     * Holds the list given at construction; later updates go to countriesState only.
     */
    val countryList = countries
    val selectedCountryState = MutableStateFlow(initialCountryCode)
    /**
     * Starts with the same list as countryList and is the flow the fragment adapter collects.
     */
    val countriesState = MutableStateFlow(countries)

    /** Where the list opens: the selected country's row, or the top when it is not listed. */
    fun calculateInitialPosition(): Int =
        countryList.indexOfFirst { it.name == selectedCountryState.value.name }.coerceAtLeast(0)
}
