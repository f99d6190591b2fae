/*
 * One click listener type serves several buttons of the email validation screen, and the action
 * code picks the behaviour. Action 0 moves from the email step (authCodeLayout) to the code step
 * (rootLayout) once the text matches the platform email pattern, then requests a verification
 * email; on the code step it submits the entered OTP instead. Action 1 resends the email, and
 * action 2 steps back from the code step or, on the email step, ends validation unsuccessfully, as
 * any other code does.
 */
package app.forms.details

import android.util.Patterns
import android.view.View
import androidx.core.view.isVisible
import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment
import com.branelor.palmsc.R

internal class EmailValidationClickListener(
  private val fragment: ESignatureEmailValidationFragment,
  private val action: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        val binding = fragment.binding
        if (binding.authCodeLayout.isVisible && Patterns.EMAIL_ADDRESS.matcher(binding.answerEdit.text).matches()) {
          binding.authCodeLayout.visibility = View.GONE
          binding.rootLayout.visibility = View.VISIBLE
          binding.resendButton.text = fragment.requireContext().getString(R.string.confirm)
          // The button stays disabled until the OTP listener enables it once exactly six
          // characters are entered.
          binding.resendButton.isEnabled = false
          // The address is stored on the fragment so that resending and OTP submission later reuse
          // the same value.
          fragment.email = binding.answerEdit.text.toString()
          fragment.viewModel.sendVerificationEmail(fragment.email, fragment.navArgs.formUniqueId)
        } else if (binding.rootLayout.isVisible) {
          fragment.viewModel.sendVerificationOTP(fragment.email, binding.otpView.otpText)
        }
      }
      1 -> {
        fragment.viewModel.sendVerificationEmail(fragment.email, fragment.navArgs.formUniqueId)
      }
      2 -> {
        val binding = fragment.binding
        if (binding.rootLayout.isVisible) {
          binding.authCodeLayout.visibility = View.VISIBLE
          binding.rootLayout.visibility = View.GONE
          binding.resendButton.text = fragment.requireContext().getString(R.string.send_code)
        } else if (binding.authCodeLayout.isVisible) {
          fragment.finishValidation("", false)
        }
      }
      else -> {
        fragment.finishValidation("", false)
      }
    }
  }
}
