/*
 * Builds the username and password login page. onCreateView looks up nine child views and wraps
 * them with the root LinearLayout in a FragmentEmailLoginBinding, kept in binding until
 * onDestroyView clears it. onViewCreated fills the username and remember-me box from the view
 * model's authRepository preferences. It copies the checkbox state into the LoginViewModel's
 * rememberMe and keeps it in step on every toggle. It then hands both buttons to
 * LoginPasswordClickListener. The view model is scoped to the parent fragment, so this page and
 * its parent share one instance.
 */
package com.branelor.auth.login.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText
import com.branelor.palmsc.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEmailLoginBinding
import app.login.ui.LoginPasswordClickListener

@AndroidEntryPoint
public class LoginUserPasswordFragment : Hilt_LoginUserPasswordFragment() {
  public var binding: FragmentEmailLoginBinding? = null

  // Shared with the login screen that holds this page.
  val viewModel: Lazy<LoginViewModel> = viewModels({ requireParentFragment() })

  // Looks up each required child view; a missing one fails with its resource name.
  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
    // Passing the parent with attachToRoot false gives the root layout params from the container
    // without adding it; the FragmentManager adds it later.
    val view = inflater.inflate(R.layout.email_login_view, group, false)
    // id is updated before each lookup, so the thrown message names the first view that was not
    // found.
    var id = R.id.btn_forgot_pwd
    val btnForgotPwd = ViewBindings.findChildViewById<View>(view, R.id.btn_forgot_pwd) as MaterialButton?
    if (btnForgotPwd != null) {
      id = R.id.btn_sign_in
      val btnSignIn = ViewBindings.findChildViewById<View>(view, R.id.btn_sign_in) as MaterialButton?
      if (btnSignIn != null) {
        id = R.id.et_password
        val etPassword = ViewBindings.findChildViewById<View>(view, R.id.et_password) as RequiredFieldTextInputEditText?
        if (etPassword != null) {
          id = R.id.et_username
          val etUsername = ViewBindings.findChildViewById<View>(view, R.id.et_username) as RequiredFieldTextInputEditText?
          if (etUsername != null) {
            id = R.id.til_password
            val tilPassword = ViewBindings.findChildViewById<View>(view, R.id.til_password) as TextInputLayout?
            if (tilPassword != null) {
              id = R.id.til_username
              val tilUsername = ViewBindings.findChildViewById<View>(view, R.id.til_username) as TextInputLayout?
              if (tilUsername != null) {
                id = R.id.tv_password
                val tvPassword = ViewBindings.findChildViewById<View>(view, R.id.tv_password) as MaterialTextView?
                if (tvPassword != null) {
                  id = R.id.tv_username
                  val tvUsername = ViewBindings.findChildViewById<View>(view, R.id.tv_username) as MaterialTextView?
                  if (tvUsername != null) {
                    id = R.id.cb_remember_me
                    val cbRememberMe = ViewBindings.findChildViewById<View>(view, R.id.cb_remember_me) as MaterialCheckBox?
                    if (cbRememberMe != null) {
                      binding = FragmentEmailLoginBinding(
                        view as LinearLayout, btnForgotPwd, btnSignIn, cbRememberMe, etPassword, etUsername,
                        tilPassword, tilUsername, tvPassword, tvUsername
                      )
                      // The root is the inflated view cast to LinearLayout, which the binding
                      // takes as its first argument.
                      return binding!!.root
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing binding releases the destroyed views; the binding?. calls then do nothing.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // With no stored e-mail the lookup returns null, and TextView treats null text as empty.
    binding?.etUsername?.setText(viewModel.value.authRepository.preferences.getString("remembered_email", null))
    // A remembered e-mail means remember me was on; it stays on until unticked.
    binding?.cbRememberMe?.isChecked = viewModel.value.authRepository.preferences.prefs.getBoolean("remember_me", false)
    // Seeding rememberMe here means the view model holds the restored state even if the user never
    // touches the box.
    viewModel.value.rememberMe.value = binding?.cbRememberMe?.isChecked
    // The listener is attached only after the restore, so setting isChecked above does not fire
    // it.
    binding?.cbRememberMe?.setOnCheckedChangeListener { _, checked -> viewModel.value.rememberMe.value = checked }
    // Both buttons share one listener class, and only the second argument tells them apart: 0 for
    // forgot-password and 1 for sign-in.
    binding?.btnForgotPwd?.setOnClickListener(LoginPasswordClickListener(this, 0))
    binding?.btnSignIn?.setOnClickListener(LoginPasswordClickListener(this, 1))
  }

  public companion object {
    public const val DEFAULT_VALUE: Int = 0
  }
}
