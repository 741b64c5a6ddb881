/*
 * Runs the login screen: it fills every label and hint from the view model's event strings,
 * colours the inputs and button with the event's primary colour, and sends the trimmed credentials
 * to LoginViewModel.loginUser. The result comes back through two observers. A non-null login
 * response saves the user id and token, signs into Firebase with that token and replaces the host
 * activity with HomeActivity. An errMessage hides the loading overlay and shows a snackbar.
 * setUpViews reads viewModel, so it relies on onInject having assigned it first.
 */
package com.tortavia.app.ui.login

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.ViewLoginBinding
import com.tortavia.app.ui.home.HomeActivity
import timber.log.Timber

class LoginFragmentHome : BaseFragment<LoginViewModel, ViewLoginBinding>(ViewLoginBinding::inflate) {
    /**
     * Starts as a default and is replaced in setUpViews by the settings colour. Every use passes
     * it to Color.parseColor, which throws on a string it cannot parse, so it must keep a form
     * like "#489FDF".
     */
    var primaryColorString: String = "#489FDF"

    private fun showErrorMsg() {

    }

    override fun onResume() {
        Timber.tag("DEBUG").e("onResume of HomeFragment")
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The fragment must be attached to an activity here, otherwise the !! throws.
        val application = activity?.application!!
        viewModelFactory = ViewModelFactory(application)
        // Scoped to this fragment, so the provider hands back the same LoginViewModel instance
        // while the fragment's store lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        // The overlay is shown only from a valid button press until the login or error observer
        // fires.
        binding.loadingLayout.root.visibility = View.GONE
        val settings = viewModel.settingsData
        primaryColorString = viewModel.getPrimaryColor(settings)
        // Each text comes from getEventString with a key and an English default text.
        binding.welcomeText.text = viewModel.getEventString("authentication_welcome", "Welcome")
        binding.subtitleText.text = viewModel.getEventString("more_features", "Login for more features")
        binding.usernameEdt.hint = viewModel.getEventString("authentication_username", "Email*")
        binding.passwordEdt.hint = viewModel.getEventString("authentication_password", "Password*")
        binding.loginButton.text = viewModel.getEventString("signin_title", "Login")
        binding.dontHaveAccountText.text = viewModel.getEventString("authentication_not_register_yet", "Don't have an account?")
        binding.keepSignedCheckbox.text = viewModel.getEventString("keep_me_signed_in", "Keep Me Signed In")
        binding.signupText.text = viewModel.getEventString("authentication_sign_up", "Sign up")
        binding.forgotPassText.text = viewModel.getEventString("sign_in_forgotten_password", "Forgot Password")
        setUpToolbar("", binding.toolbarLayout, settings)

        binding.usernameEdt.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        binding.passwordEdt.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        // The signup row is shown only when has_registration is exactly 1; 0 or any other value
        // hides it.
        binding.signupLayout.visibility = if (settings.has_registration == 1) View.VISIBLE else View.GONE
        binding.loginButton.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.loginButton.setOnClickListener {
            hideKeyboard()
            // Only empty fields are rejected here; the values are trimmed only when they are sent.
            if (binding.usernameEdt.text.isNullOrEmpty() || binding.passwordEdt.text.isNullOrEmpty()){
                showSnackBar("Field required")
                return@setOnClickListener
            }
            // Both observers below hide this overlay again, whichever way the request ends.
            binding.loadingLayout.root.visibility = View.VISIBLE
            viewModel.loginUser("${binding.usernameEdt.text}".trim(), "${binding.passwordEdt.text}".trim())
        }
        viewModel.login.observe(this) { response ->
            binding.loadingLayout.root.visibility = View.GONE
            if (response != null) {
                // loginUser reads this key back as old_user_id on the next login.
                viewModel.preferenceRepository.save("MB_user_id","${response.user_id}")
                // A missing token is stored and passed to Firebase as an empty string.
                viewModel.preferenceRepository.save("MB_user_firebase_auth_token", response.user_data?.user_firebase_auth_token ?: "")
                viewModel.firebaseRepository.firebaseSignInUserWithToken(response.user_data?.user_firebase_auth_token?: "")
                val intent = Intent(activity, HomeActivity::class.java)
                startActivity(intent)
                // Finishing the host activity takes the login screen off the back stack, so back
                // from HomeActivity does not return here.
                activity?.finish()
            }
        }

        viewModel.errMessage.observe(this) {
            binding.loadingLayout.root.visibility = View.GONE
            showSnackBar(it)
        }
        binding.forgotPassText.setOnClickListener {
            // Both links call navigateFromHome with the same tag and flag, and differ only in the
            // target fragment.
            navigateFromHome(ForgotPassFragment(),"Login", false)
        }
        binding.signupText.setOnClickListener {
            navigateFromHome(RegisterFragment(),"Login", false)
        }
    }
}
