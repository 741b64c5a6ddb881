/*
 * Drives a registration screen. It labels and themes the form from the view model's settings,
 * validates the fields on submit, and sends a registration request through the view model.
 * setUpViews wires every listener and observer. The password watcher runs checkStrength on each
 * edit and stores a score in isPasswordStrong, which validatePassword later reads, so submit-time
 * validation depends on the watcher having run. A non-null register result starts a login with the
 * same email and password, and a non-null login result saves the user data, then opens
 * HomeActivity. Errors from either call arrive through errMessage.
 */
package com.tortavia.app.ui.login

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.login.RegisterRequest
import com.tortavia.app.data.model.login.UserDataRequest
import com.tortavia.app.databinding.ViewRegisterBinding
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.libs.kalert.KAlertDialog
import org.json.JSONObject

class RegisterFragment : BaseFragment<LoginViewModel, ViewRegisterBinding>(ViewRegisterBinding::inflate) {


    /**
     * Flags set to 0 or 1 by checkStrength. characters is reset to 0 there and never raised, so
     * the summed score stays between 0 and 4.
     */
    var characters = 0
    var capitalletters = 0
    /**
     * Score bucket from the last checkStrength call, from 0 to 4. validatePassword accepts only 3
     * or 4 as strong enough.
     */
    var isPasswordStrong = 0
    var loweletters = 0
    var number = 0
    var special = 0
    /**
     * Fallback colour string, replaced in setUpViews before any tinting happens.
     */
    var primaryColorString = "#489FDF"

    var upperCase: Regex = Regex("[A-Z]")
    var lowerCase: Regex = Regex("[a-z]")
    var numbers: Regex = Regex("[0-9]")
    /**
     * Any one of the symbols inside the bracket class counts as a special character.
     */
    var specialchars: Regex = Regex("([!,%,&,@,#,\$,^,*,?,_,~])")

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // Needs the fragment attached to an activity; the non-null assertion throws otherwise.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.loadingLayout.root.visibility = View.GONE
        val settings_data = viewModel.settingsData
        // Every later Color.parseColor call uses this string, so setup throws if parseColor cannot
        // read it.
        primaryColorString = viewModel.getPrimaryColor(settings_data)

        //Set up labels
        binding.firstNameText.text = viewModel.getEventString("signup_placeholder_first_name", "First Name*")
        binding.lastNameText.text = viewModel.getEventString("signup_placeholder_last_name", "Last Name*")
        binding.passwordText.text = viewModel.getEventString("signup_placeholder_password", "Password*")
        binding.passwordSuggestText.text = viewModel.getEventString("signup_placeholder_password_rules", "Password should be atleast 8 characters and should contain at least 1 capital letter, 1 number and 1 lower case letter.")
        binding.personaldataText.text = viewModel.getEventString("signup_gdpr", "I agree for my personal data, provided via chat, to be processed in accordance with the General Data Protection Regulation (GDPR).*")
        binding.termsandconditions.text = viewModel.getEventString("signup_accept_tandc", "I accept the terms and conditions*")
        binding.keepSignedCheckbox.text = viewModel.getEventString("keep_me_signed_in", "Keep Me Signed In")
        binding.submitButton.text = viewModel.getEventString("signup_submit", "Submit")

        // toolbar
        val toolbar_title = viewModel.getEventString("register_page_title", "Register")
        val toolbar_layout = binding.toolbarLayout
        setUpToolbar(toolbar_title, toolbar_layout, settings_data, true)

        binding.submitButton.setBackgroundColor(Color.parseColor(primaryColorString));
        binding.firstNameText.setTextColor(Color.parseColor(primaryColorString))
        binding.lastNameText.setTextColor(Color.parseColor(primaryColorString))
        binding.emailText.setTextColor(Color.parseColor(primaryColorString))
        binding.passwordText.setTextColor(Color.parseColor(primaryColorString))
        binding.personaldataText.setTextColor(Color.parseColor(primaryColorString))
        binding.showHidePass.setTextColor(Color.parseColor(primaryColorString))

        //primaryColorString
        binding.firstNameEdt.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        binding.lastNameEdt.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        binding.emailEdt.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        binding.passwordEdt.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        CompoundButtonCompat.setButtonTintList(binding.termsandconditions, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        CompoundButtonCompat.setButtonTintList(binding.keepSignedCheckbox, ColorStateList.valueOf(Color.parseColor(primaryColorString)))

        val txt: EditText? = binding.passwordEdt
        txt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Recomputes strength on every edit, which is also what updates isPasswordStrong for
            // submit-time validation. Empty text only hides the label and leaves the previous
            // score in place.
            override fun afterTextChanged(editable: Editable?) {
                if ((editable?.length ?: 0) > 0) {
                    binding.passwordStrengthText.visibility = View.VISIBLE
                    val strengthText = checkStrength(editable.toString())
                    binding.passwordStrengthText.text = strengthText
                } else {
                    binding.passwordStrengthText.visibility = View.GONE
                }
            } //afterTextChanged ends..
        } )

        // Submit checks everything in one condition. If any check fails, the else branch re-runs
        // each check separately so that every problem is listed in one dialog.
        binding.submitButton.setOnClickListener{
            hideKeyboard()

            if( (binding.firstNameEdt.text?.length ?: 0 > 0) && (binding.lastNameEdt.text?.length ?: 0 > 0) &&
                (binding.emailEdt.text?.length ?: 0 > 0) && (binding.passwordEdt.text?.length ?: 0 > 0) &&
                (validatePassword(binding.passwordEdt.text.toString()).length == 0) && binding.emailEdt.text.toString().isValidEmail()
                    && binding.termsandconditions.isChecked) {
                //submitting form data
                val registrationData = UserDataRequest(
                    "1",
                    binding.firstNameEdt.text.toString(),
                    binding.lastNameEdt.text.toString(),
                    binding.emailEdt.text.toString(),
                    binding.passwordEdt.text.toString(),
                    if (binding.termsandconditions.isChecked) "1" else "0",
                    "Submit"
                )
                // The endpoint is the stored main settings URL up to its first /mobile/ segment,
                // followed by /app/mobile_api_rest.php. For example, base/mobile/settings gives
                // base/app/mobile_api_rest.php. If that segment is absent, the whole stored URL is
                // kept as the prefix. The event id from preferences fills two arguments.
                val registerData = RegisterRequest(
                    viewModel.preferenceRepository.getStringValue("MB_main_settings_url").split("/mobile/")[0] + "/app/mobile_api_rest.php",
                    null,
                    null,
                    settings_data.registrations_form?.id,
                    viewModel.preferenceRepository.getStringValue("MB_current_event_id"),
                    null,
                    registrationData,
                    "deviceUUID",
                    "android",
                    viewModel.preferenceRepository.getStringValue("MB_current_event_id")
                )
                // The loading overlay stays visible until the login or errMessage observer hides
                // it.
                binding.loadingLayout.root.visibility = View.VISIBLE
                viewModel.registerUser(registerData)
            } else {
                // Messages are joined with HTML line-break tags to form the dialog body.
                var errString = ""
                if(!(binding.firstNameEdt.text?.length ?: 0 > 0)){
                    errString += "First Name* <br>"
                }
                if(!(binding.lastNameEdt.text?.length ?: 0 > 0)){
                    errString += "Last Name* <br>"
                }
                if(!(binding.emailEdt.text?.length ?: 0 > 0)){
                    errString += "Email field is empty* <br>"
                } else {
                    if(!binding.emailEdt.text.toString().isValidEmail()){
                        errString += "Please enter valid email address <br>"
                    }
                }
                if(!(binding.passwordEdt.text?.length ?: 0 > 0)){
                    errString += "Password field is empty* <br>"
                } else {
                    // Runs only when the field is non-empty, so the reply is either empty or one
                    // of validatePassword's three messages.
                    val passwordReply = validatePassword(binding.passwordEdt.text.toString())
                    if(passwordReply.isNotEmpty()){
                        errString += passwordReply + " <br>"
                    }
                }

                if(!binding.termsandconditions.isChecked){
                    errString += "I accept the terms and conditions* <br>"
                }

                KAlertDialog(activity, 3)
                    .setTitleText("One or more of the required fields are not filled properly")
                    .setContentText(errString)
                    .confirmButtonColor(R.color.white)
                    .setConfirmClickListener(
                        "Ok",
                        R.color.black,
                        KAlertDialog.KAlertClickListener { it?.dismiss() }
                    ).show()
            }
        }



        // A successful registration immediately signs in with the values still in the form. The
        // loading overlay stays up for the login call.
        viewModel.register.observe(this) { data ->
            if(data != null){
                showSnackBar("Registration Success")
                viewModel.loginUser(binding.emailEdt.text.toString(), binding.passwordEdt.text.toString())
            }
        }

        viewModel.login.observe(this) { data ->
            binding.loadingLayout.root.visibility = View.GONE
            if(data != null){
                // user_id is stored as its string form.
                viewModel.preferenceRepository.save("MB_user_id", "${data.user_id}")
                // Remember-me stores a JSON object with the event id, email and password under a
                // key suffixed by the current event id, and sets the matching autologin flag. When
                // unchecked, only the remember entry is removed.
                if(binding.keepSignedCheckbox.isChecked){
                    val jsonToRemember = JSONObject()
                    jsonToRemember.accumulate("id", viewModel.preferenceRepository.getStringValue("MB_current_event_id"))
                    jsonToRemember.accumulate("user", binding.emailEdt.text.toString())
                    jsonToRemember.accumulate("pass", binding.passwordEdt.text.toString())
                    viewModel.preferenceRepository.save("MB_remember_"+viewModel.preferenceRepository.getStringValue("MB_current_event_id"), jsonToRemember.toString())
                    viewModel.preferenceRepository.save("MB_autologin_"+viewModel.preferenceRepository.getStringValue("MB_current_event_id"), true)
                } else {
                    viewModel.preferenceRepository.remove("MB_remember_"+viewModel.preferenceRepository.getStringValue("MB_current_event_id"))
                }

                // A missing token is stored as an empty string.
                viewModel.preferenceRepository.save("MB_user_firebase_auth_token", data.user_data?.user_firebase_auth_token ?: "")
                val intent = Intent(activity, HomeActivity::class.java)
                startActivity(intent)
                // Finishing the hosting activity removes the login flow from the back stack once
                // home is open.
                activity?.finish()
            }
        }



        viewModel.errMessage.observe(this) { data ->
            binding.loadingLayout.root.visibility = View.GONE
            // One server code is mapped to a friendly message; any other text is shown as
            // received.
            if(data == "register_username_is_taken"){
                showSnackBar("Sorry, Username already exists")
            } else {
                showSnackBar(data)
            }
        }


        /**
         * Show/Hide Password in EditText
         */
        var showPass = false
        binding.showHidePass.setOnClickListener(View.OnClickListener {
            showPass = !showPass
            // Switches between two numeric input types, and the button text follows the same flag.
            binding.passwordEdt.inputType = if (showPass) 145 else 129
            binding.showHidePass.text =
                if (showPass) "Hide Password" else "Show Password"
            // Keeps the cursor at the end of the text after the input type changes.
            binding.passwordEdt.setSelection(binding.passwordEdt.length())
        })
    }

    private fun showErrorMsg(){
    }

    /**
     * Rejects empty strings, then matches the whole string against the platform email pattern.
     */
    fun String.isValidEmail() = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

    /**
     * Sets each class flag from whether the text contains at least one such character, sums the
     * flags, and maps the sum to a label and to isPasswordStrong. For example, Abc12345 has an
     * upper, a lower and a digit, giving a sum of 3, so the label is medium and the score is 3.
     * The text abc gives 1, which is very weak. Length does not affect the score.
     */
    private fun checkStrength(toString: String): String {
        toString.length
        characters = 0
        if (upperCase.containsMatchIn(toString)) {
            capitalletters = 1
        } else {
            capitalletters = 0
        }
        if (lowerCase.containsMatchIn(toString)) {
            loweletters = 1
        } else {
            loweletters = 0
        }
        if (numbers.containsMatchIn(toString)) {
            number = 1
        } else {
            number = 0
        }
        if (specialchars.containsMatchIn(toString)) {
            special = 1
        } else {
            special = 0
        }
        val passwnrdStrength = characters + capitalletters + loweletters + number + special
        // Sums of 0 and 1 both keep the very weak label.
        var returnStatement = "Strength: very weak"
        if (passwnrdStrength == 0) {
            isPasswordStrong = 0
        } else if (passwnrdStrength <= 1) {
            isPasswordStrong = 1
        } else if (passwnrdStrength == 2) {
            isPasswordStrong = 2
            returnStatement = "Strength: weak"
        } else if (passwnrdStrength == 3) {
            isPasswordStrong = 3
            returnStatement = "Strength: medium"
        } else if (passwnrdStrength > 3) {
            isPasswordStrong = 4
            returnStatement = "Strength: strong"
        }
        return returnStatement
    }

    /**
     * Returns an empty string when the password passes, otherwise the first failing message. It
     * reads isPasswordStrong from the last checkStrength call instead of scoring pass itself.
     * Checks run in order: strength, then disallowed characters, then length under 8. For example,
     * Abc1234 with score 3 passes the first two checks and fails on length.
     */
    fun validatePassword(pass: String): String{
        var returnText = ""
        val regex = Regex("/[a-zA-Z0-9!.%&@#\$^*?_~]/g")
        // Removing every disallowed character and comparing lengths detects any character outside
        // the allowed set. An empty input passes all three checks.
        val newPassword = pass.replace(Regex("[^a-zA-Z0-9!.%&@#\$^*?_~]"), "")
        if (isPasswordStrong != 3 && isPasswordStrong != 4 && pass.length > 0){
            returnText = "Your password is weak! It should be at least 8 characters and should contain at least 1 capital letter, 1 number and 1 lower case letter."
        } else if (pass.length != newPassword.length){
            // wrong passs
            returnText = "Your password contains characters that are not allowed! Please use A-Z, a-z, 0-9, !, ., %, &, @, #, \$, ^, *, ?, _, ~."
        } else if (pass.length < 8 && pass.length > 0){
            // wrong passs
            returnText = "Password is less than 8 characters!"
        }

        return returnText
    }
}
