/*
 * Shows a password-reset form tinted with the configured primary color, sends the trimmed entered
 * text to the view model and reports the outcome in a snackbar. setUpViews reads viewModel, which
 * onInject assigns, so it relies on onInject having run first. A loading overlay is shown when a
 * request is sent and hidden by either the result observer or the error observer.
 */
package com.tortavia.app.ui.login

import android.graphics.Color
import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.ViewForgotpassBinding

class ForgotPassFragment : BaseFragment<LoginViewModel, ViewForgotpassBinding>(ViewForgotpassBinding::inflate) {
    var primaryColorString  = "#489FDF"
    override fun onResume(){
        super.onResume()
    }

    override fun onInject() {
        super.onInject()

        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }
    override fun setUpViews() {
        super.setUpViews()

        // The setting holds the color without its leading hash, so a value such as 1A2B3C becomes
        // #1A2B3C. When home_data or primary is null, the color falls back to #489FDF.
        primaryColorString = "#"+(viewModel.settingsData.home_data?.primary ?: "489FDF")

        binding.welcomeText.text = viewModel.getEventString("authentication_welcome", "Welcome")
        binding.subtitleText.text = viewModel.getEventString("more_features", "Login for more features")
        binding.usernameEdt.hint = viewModel.getEventString("authentication_username", "Email*")
        binding.sendButton.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.usernameEdt.backgroundTintList = ColorStateList.valueOf(Color.parseColor(primaryColorString))

        binding.sendButton.setOnClickListener {
            // Elvis binds tighter than the comparison, so a null text counts as length 0 and shows
            // the required-field message.
            if(binding.usernameEdt.text?.length?:0>0){
                // The overlay stays visible until the forgotPass or errMessage observer below
                // hides it.
                binding.loadingLayout.root.visibility = View.VISIBLE
                viewModel.forgotPass(binding.usernameEdt.text.toString().trim())
            }
            else{
                showSnackBar("Field Required")
            }
        }
        binding.goToLoginText.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Every emission hides the overlay, but only a non-null value shows the success message.
        viewModel.forgotPass.observe(this, Observer {
            binding.loadingLayout.root.visibility = View.GONE
            if (it != null) {
                showSnackBar("Password reset link sent to your registered mail id")
            }
        })
        viewModel.errMessage.observe(this){
            binding.loadingLayout.root.visibility = View.GONE
            showSnackBar(it)
        }
    }
    private fun showErrorMsg() {
    }
}
