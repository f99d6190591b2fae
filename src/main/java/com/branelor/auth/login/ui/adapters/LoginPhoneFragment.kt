/*
 * Builds the phone-number login page. onCreateView looks up six child views and wraps them with
 * the root LinearLayout in a FragmentLoginPhoneBinding, which stays in binding until onDestroyView
 * clears it. onViewCreated then builds the country list from three parallel string arrays plus a
 * flag list, publishes it to the LoginViewModel, and selects the US entry as the default
 * countryCode. It then collects countryCode for the fragment's lifetime and attaches click and
 * text listeners, each given this fragment.
 */
package com.branelor.auth.login.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText
import com.branelor.palmsc.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLoginPhoneBinding
import app.home.feed.ClickHandler
import timber.log.Timber
import java.util.Locale
import kotlinx.coroutines.launch
import app.login.ui.LoginPhoneClickListener
import app.login.ui.CountryCodeCoroutine
import app.login.ui.LoginPhoneFragmentLambda
import app.attachments.dialog.SwitchingTextWatcher

@AndroidEntryPoint
public class LoginPhoneFragment : Hilt_LoginPhoneFragment() {
  public var binding: FragmentLoginPhoneBinding? = null

  // Shared with the login screen that holds this page.
  val viewModel: Lazy<LoginViewModel> = viewModels({ LoginPhoneFragmentLambda(this, 1)() as ViewModelStoreOwner })

  // Looks up each required child view; a missing one fails with its resource name.
  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = layoutInflater.inflate(R.layout.phone_login_view, null, false)
    // id always holds the view being looked up, so the exception at the end names whichever lookup
    // failed first.
    var id = R.id.country_code_et
    val countryCodeEt = ViewBindings.findChildViewById<View>(view, R.id.country_code_et) as AutoCompleteTextView?
    if (countryCodeEt != null) {
      id = R.id.country_code_picker
      val countryCodePicker = ViewBindings.findChildViewById<View>(view, R.id.country_code_picker) as TextInputLayout?
      if (countryCodePicker != null) {
        id = R.id.phone_number_et
        val phoneNumberEt = ViewBindings.findChildViewById<View>(view, R.id.phone_number_et) as RequiredFieldTextInputEditText?
        if (phoneNumberEt != null) {
          id = R.id.phone_number_il
          val phoneNumberIl = ViewBindings.findChildViewById<View>(view, R.id.phone_number_il) as TextInputLayout?
          if (phoneNumberIl != null) {
            id = R.id.send_auth_code_btn
            val sendAuthCodeBtn = ViewBindings.findChildViewById<View>(view, R.id.send_auth_code_btn) as MaterialButton?
            if (sendAuthCodeBtn != null) {
              id = R.id.tv_code_picker
              val tvCodePicker = ViewBindings.findChildViewById<View>(view, R.id.tv_code_picker) as MaterialTextView?
              if (tvCodePicker != null) {
                binding = FragmentLoginPhoneBinding(
                  view as LinearLayout, countryCodeEt, countryCodePicker, phoneNumberEt,
                  phoneNumberIl, sendAuthCodeBtn, tvCodePicker
                )
                // The root is the inflated view cast to LinearLayout, so the layout's top element
                // must be a LinearLayout.
                return binding!!.root
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry form of the failing id.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding keeps the fragment from holding destroyed views, and the binding?.
    // calls become no-ops.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val viewModel = viewModel.value
    val context = requireContext()
    // Only the US flag is bundled; flags are matched to the resource arrays by index.
    val flags = listOf(R.drawable.flag_us)
    // The three arrays are read by the same index as names, so they must share length and order;
    // entry i of each describes one country.
    val extensions = context.resources.getStringArray(R.array.country_extensions_by_country_code)
    val names = context.resources.getStringArray(R.array.country_names_by_code)
    val codes = context.resources.getStringArray(R.array.country_codes_a_z)
    val countries = ArrayList<CountryCode>()
    // Each name at index i is paired with flags[i], extensions[i] and codes[i]; only the side
    // effect of filling countries is used.
    names.mapIndexed { index, name ->
      countries.add(CountryCode(name, flags[index], extensions[index], codes[index]))
    }
    // The whole list is pushed to the view model before a default is picked.
    viewModel.countriesState.value = countries
    // Locale.US.country is "US", so a country matches only if its entry in the codes array is
    // exactly that two-letter code.
    val defaultCountry = countries.firstOrNull {
      // Logs every entry checked until the first match, or all of them if none matches.
      Timber.d("Filter Country: $it")
      it.countryCode == Locale.US.country
    }
    // With no match, countryCode keeps whatever value the view model already held.
    if (defaultCountry != null) {
      viewModel.countryCode.value = defaultCountry
    }
    @Suppress("UNCHECKED_CAST")
    lifecycleScope.launch { viewModel.countryCode.collect(CountryCodeCoroutine(this@LoginPhoneFragment, null) as suspend (CountryCode) -> Unit) }
    // Each listener is built around this fragment, which gives it access to binding and viewModel.
    binding?.countryCodeEt?.setOnClickListener(LoginPhoneClickListener(this))
    binding?.phoneNumberEt?.addTextChangedListener(SwitchingTextWatcher(3, this))
    binding?.sendAuthCodeBtn?.setOnClickListener(ClickHandler(6, this))
  }

  public companion object {
    public const val DEFAULT_VALUE: Int = 0
  }
}
