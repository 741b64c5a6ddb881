package com.tortavia.app.ui.login

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.ViewForgotpassBinding
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.home.HomeFragment

class IntroFragment : BaseFragment<LoginViewModel, ViewForgotpassBinding>(ViewForgotpassBinding::inflate) {
    var primaryColorString  = "#489FDF"

    override fun onResume() {
        super.onResume()
    }
    override fun onInject() {
        super.onInject()

        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()

        // The color is built the same way as in ForgotPassFragment, with #489FDF as the fallback
        // when the setting is missing.
        primaryColorString = "#"+(viewModel.settingsData.home_data?.primary ?: "489FDF")
        // The second and fifth toolbar arguments keep their defaults
        (activity as MainActivity).showToolbar(R.drawable.ic_arrow_back, title = "Switch", color = primaryColorString)
        (activity as MainActivity).changeStatusBarColor(primaryColorString)

        binding.sendButton.setBackgroundColor(Color.parseColor(primaryColorString))

        binding.sendButton.setOnClickListener {
            if((binding.usernameEdt.text?.length?:0)>0 ){

            }
        }
        binding.goToLoginText.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // A null emission is ignored; only a non-null login result navigates.
        viewModel.login.observe(this, Observer {

            if(it!=null){

                navigateTo(HomeFragment())
            }
        })
        // No loading overlay is shown on this screen, so errors only raise a snackbar.
        viewModel.errMessage.observe(this){
            showSnackBar(it)
        }
    }
    private fun showErrorMsg() {
    }
}
