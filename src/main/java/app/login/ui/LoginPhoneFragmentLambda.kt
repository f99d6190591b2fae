/*
 * Callable for the phone page whose dummy value chooses the result. With 0 it enables helper text,
 * shows the invalid phone number error on the input layout and returns Unit. With any other value
 * it returns the parent fragment.
 */
package app.login.ui

import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.palmsc.R

class LoginPhoneFragmentLambda(private val fragment: LoginPhoneFragment, private val dummy: Int) :
    () -> Any {
    override operator fun invoke(): Any =
        when {
            dummy == 0 -> {
                fragment.binding!!.phoneNumberIl.apply {
                    isHelperTextEnabled = true
                    error = fragment.getString(R.string.invalid_phone_number)
                }
                Unit
            }
            else -> {
                fragment.requireParentFragment()
            }
        }
}
