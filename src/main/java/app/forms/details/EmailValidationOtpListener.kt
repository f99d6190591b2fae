/*
 * A function object used as a fragment callback, with the action code choosing its input. Action 0
 * takes the current OTP text: confirm is enabled only at six characters, and dropping to five
 * while shouldShake is set clears the error styling once. Any other action takes a UiState holding
 * a Boolean verification result; true finishes validation with the stored email, while false tints
 * the icon with the error color, marks the OTP view and shows a snackbar.
 */
package app.forms.details

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.core.common.showSnackbar
import app.prefs.UiState
import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment
import com.branelor.palmsc.R

internal class EmailValidationOtpListener(
  private val fragment: ESignatureEmailValidationFragment,
  private val action: Int
) : Function1<Any?, Unit> {
  public override operator fun invoke(value: Any?) {
    when (action) {
      0 -> {
        val string = value as String
        fragment.binding.resendButton.isEnabled = string.length == 6
        // Example: deleting one digit from a rejected six-digit code gives length 5 and restores
        // normal styling; shouldShake is cleared so later edits skip this.
        if (string.length == 5 && fragment.binding.otpView.shouldShake) {
          val otpView = fragment.binding.otpView
          otpView.shouldShake = false
          otpView.setStatus(true)
          otpView.editTexts.forEach {
            it.background = ContextCompat.getDrawable(it.context, R.drawable.edit_text_background)
          }
          fragment.binding.iconView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.binding.root.context, R.color.colorPrimary))
        }
      }
      else -> {
        if ((value as UiState<*>).value as Boolean) {
          fragment.finishValidation(fragment.email, true)
        } else {
          fragment.binding.iconView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.binding.root.context, R.color.colorError))
          fragment.binding.otpView.setError()
          val toolbar = fragment.binding.toolbar
          val message = fragment.requireContext().getString(R.string.incorrect_otp_code)
          toolbar.showSnackbar(message)
        }
      }
    }
  }
}
