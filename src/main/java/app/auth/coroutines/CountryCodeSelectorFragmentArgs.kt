/*
 * Carries the country selector's two required arguments, the full country array and the selected
 * country, to and from a Bundle. toBundle writes them under fixed keys and fromBundle reads them
 * back under the same keys, so the two must stay in step. fromBundle throws
 * IllegalArgumentException when either key is absent or holds null.
 */
package app.auth.coroutines

import android.os.Bundle
import android.os.Parcelable
import com.branelor.auth.login.ui.adapters.CountryCode
import java.io.Serializable
import androidx.navigation.NavArgs

data class CountryCodeSelectorFragmentArgs(
    val countries: Array<CountryCode>,

    val selectedCountry: CountryCode,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("countries", this.countries)
        // Chooses the writer by CountryCode's runtime type; the cast on either branch throws if
        // the type implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(CountryCode::class.java)) {
            result.putParcelable("selectedCountry", this.selectedCountry as Parcelable)
        } else {
            result.putSerializable("selectedCountry", this.selectedCountry as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryCodeSelectorFragmentArgs {
            // The class loader is set before any read so that CountryCode objects can be rebuilt
            // when the bundle is unparceled.
            bundle.classLoader = CountryCodeSelectorFragmentArgs::class.java.classLoader
            val __countries : Array<CountryCode>?
            if (bundle.containsKey("countries")) {
                // Each element is cast back to CountryCode and a wrong element type throws; a null
                // array stays null and is rejected by the check below.
                __countries = bundle.getParcelableArray("countries")?.map {it as CountryCode}?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"countries\" is missing and does not have an android:defaultValue")
            }
            if (__countries == null) {
                throw IllegalArgumentException("Argument \"countries\" is marked as non-null but was passed a null value.")
            }
            val __selectedCountry : CountryCode?
            if (bundle.containsKey("selectedCountry")) {
                if (Parcelable::class.java.isAssignableFrom(CountryCode::class.java) || Serializable::class.java.isAssignableFrom(CountryCode::class.java)) {
                    __selectedCountry = bundle.get("selectedCountry") as CountryCode?
                } else {
                    throw UnsupportedOperationException(CountryCode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedCountry\" is missing and does not have an android:defaultValue")
            }
            if (__selectedCountry == null) {
                throw IllegalArgumentException("Argument \"selectedCountry\" is marked as non-null but was passed a null value.")
            }
            return CountryCodeSelectorFragmentArgs(__countries, __selectedCountry)
        }
    }

}
