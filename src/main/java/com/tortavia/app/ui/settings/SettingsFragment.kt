/*
 * Settings screen shown inside the home activity, where each row of the settings layout triggers
 * an action and most actions read or write keys in the view model's preference repository.
 * setUpViews must run after onInject, because every listener uses viewModel. It also reads the
 * primary colour before setSwitchColors and the loading observer parse it. The three switches
 * store one boolean per event by appending the current event id to a fixed key. Logout and account
 * deletion clear the same user keys, turn off auto-login for the current event, finish the host
 * activity and open MainActivity with showLogin set.
 */
package com.tortavia.app.ui.settings

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil

import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider

import coil.imageLoader
import coil.request.ImageRequest

import com.google.zxing.WriterException
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.GalleryImageViewBinding
import com.tortavia.app.databinding.ViewSettingsBinding
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.ui.home.HomeFragment
import com.tortavia.app.utils.libs.ActionSheet
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import com.tortavia.app.utils.libs.kalert.KAlertDialog
import com.tortavia.app.utils.qrgen.QRGEncoder

import java.util.Date

import timber.log.Timber

class SettingsFragment : BaseFragment<FeaturesViewModel, ViewSettingsBinding>(
    ViewSettingsBinding::inflate
) {
    /**
     * Hex colour used to tint the switches and the loading spinner. It keeps this default until
     * setUpViews replaces it with the value the view model derives from settingsData, and it must
     * stay parseable by Color.parseColor.
     */
    var primaryColorString = "#489FDF"
    override fun onResume() {
        super.onResume()
    }
    override fun onInject() {
        super.onInject()
        // The factory is built from the host activity's application, and the !! throws if the
        // fragment is not attached when onInject runs.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.logoutText.setOnClickListener {
            logOut()
        }
        binding.updateEventLayout.setOnClickListener{
            // postValue makes the showLoading observer below show the overlay. The settings
            // request and the cache deletion then start, and the overlay is hidden after a fixed
            // 2000 ms delay that is not tied to the end of the request.
            viewModel.showLoading.postValue(true)
           viewModel.singleAppGetEventSettingsFromServer()
            viewModel.cacheManager.deleteCacheFile()
           Handler(Looper.getMainLooper()).postDelayed({
                viewModel.showLoading.postValue(false)
           }, 2000)
        }
        val settingsData = viewModel.settingsData
        setUpToolbar("Settings", binding.toolbarLayout, settingsData, true, R.drawable.ic_close)
        // Read before setSwitchColors and before the showLoading observer first fires, since both
        // pass this string to Color.parseColor.
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        binding.logoutText.setTextColor(Color.RED)
        binding.deleteAccountText.setTextColor(Color.RED)
        // Suffix for the per-event switch keys. For example, event id 42 gives the key
        // MB_setting_notification42, so each event keeps its own switch states.
        val currentEventId = viewModel.preferenceRepository.getStringValue("MB_current_event_id")
        setSwitchColors()
        // isChecked is set before the listener is attached, so the stored value is not written
        // back through the listener on setup.
        binding.notificationSwitch.isChecked = checkAndReturnValue("MB_setting_notification"+currentEventId)
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.preferenceRepository.save("MB_setting_notification" + currentEventId, isChecked)
        }
        binding.privateChatSwitch.isChecked = checkAndReturnValue("MB_setting_privatechat"+currentEventId)
        binding.privateChatSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.preferenceRepository.save("MB_setting_privatechat"+currentEventId, isChecked)
        }
        binding.privateMessageSwitch.isChecked = checkAndReturnValue("MB_setting_privatemessage"+currentEventId)
        binding.privateMessageSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.preferenceRepository.save("MB_setting_privatemessage"+currentEventId, isChecked)
        }
        // Each emission re-applies the primary colour to the spinner, then shows or hides the
        // overlay for true or false.
        viewModel.showLoading.observe(this) { shown ->
            binding.loadingLayout.loadingProgress.indeterminateTintList = ColorStateList.valueOf(
                Color.parseColor(primaryColorString)
            )
            binding.loadingLayout.rootLoadingLayout.visibility = if (shown) View.VISIBLE else View.GONE
        }
        binding.myQrLayout.setOnClickListener {
            openQRDialog()
        }
        // Null messages are ignored, and only non-null text reaches the snackbar.
        viewModel.errMessage.observe(this) {
            it?.let { showSnackBar(it) }
        }
        binding.deleteAccountText.setOnClickListener{
            // Two-step confirmation: confirming the first dialog opens a second warning dialog,
            // and only its Continue button calls deleteAccountUser and shows the host activity's
            // loading indicator.
            KAlertDialog(activity, 3)
                .setContentText("Are you sure you want to delete this account?")
                .confirmButtonColor(R.color.white)
                .setCancelClickListener("Cancel", R.color.black) { kAlertDialog -> kAlertDialog.dismiss() }
                .setConfirmClickListener("Confirm", R.color.black) { kAlertDialog ->
                    kAlertDialog.dismiss()
                    KAlertDialog(activity, 3)
                        .setContentText("Warning: This will delete all your accounts associated with us - Click continue")
                        .confirmButtonColor(R.color.white)
                        .setCancelClickListener("Cancel", R.color.black) { kAlertDialog : KAlertDialog ->kAlertDialog.dismiss() }
                        .setConfirmClickListener("Continue", R.color.black) { alertDialog ->
                            alertDialog.dismiss()
                            viewModel.deleteAccountUser()
                            (activity as HomeActivity).showLoading(true)
                        }.show()
                }.show()
            // An observer on the delete-account result is registered each time the row is tapped.
            // Every emission hides the host's loading indicator, and only a non-null result runs
            // the sign-out steps.
            viewModel.getDeleteAccount().observe(this){
                (activity as HomeActivity).showLoading(false)
               if(it!=null){
                   // These are the same steps as in logOut: drop the user id and SSO url, disable
                   // auto-login for the current event, recolour the status bar, finish the host
                   // and open MainActivity showing login.
                   viewModel.preferenceRepository.remove("MB_user_id")
                   viewModel.preferenceRepository.remove("MB_azure_sso_url")
                   viewModel.preferenceRepository.save(
                       "MB_autologin_" + viewModel.preferenceRepository.getStringValue(
                           "MB_current_event_id"
                       ), false
                   )
                   (activity as HomeActivity).changeStatusBarColor(ClientEventSettings.main_color)
                   activity?.finish()
                   startActivity(
                       Intent(
                           activity, MainActivity::class.java
                       ).putExtra("showLogin",true)
                   )
               }
            }
        }
        binding.myProfileLayout.setOnClickListener {
            navigateFromHome(ProfileFragment(),"Home",false)
        }
        binding.changeTimeFormatLayout.setOnClickListener {
            // Each of the five titles is the current time formatted with one pattern, so the user
            // sees an example of it. The saved value is the same pattern without the time part.
            ActionSheet.createBuilder(requireContext(),childFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles(DateTimeUtils.formatWithPattern(Date(),"dd.MM.yyyy hh:mm"),
                    DateTimeUtils.formatWithPattern(Date(),"dd/MM/yyyy hh:mm"),
                    DateTimeUtils.formatWithPattern(Date(),"dd-MM-yyyy hh:mm"),
                    DateTimeUtils.formatWithPattern(Date(),"MMMM.dd.yyyy hh:mm"),
                    DateTimeUtils.formatWithPattern(Date(),"LLL dd, yyyy hh:mm"),
                )
                .setListener(object : ActionSheet.ActionSheetListener{
                    override fun onOtherButtonClick(
                        actionSheet: ActionSheet,
                        index: Int
                    ) {
                        // The index follows the order of the titles above. For example, tapping
                        // the third title (index 2) saves dd-MM-yyyy. Any other index saves
                        // nothing but still reaches the navigation below.
                        when(index){
                            0 -> {
                                viewModel.preferenceRepository.save("MB_date_formats", "dd.MM.yyyy")
                            }
                            1 -> {
                                viewModel.preferenceRepository.save("MB_date_formats", "dd/MM/yyyy")
                            }
                            2 -> {
                                viewModel.preferenceRepository.save("MB_date_formats", "dd-MM-yyyy")
                            }
                            3 -> {
                                viewModel.preferenceRepository.save("MB_date_formats", "MMMM.dd.yyyy")
                            }
                            4 -> {
                                viewModel.preferenceRepository.save("MB_date_formats", "LLL dd, yyyy")
                            }
                        }
                        // Navigates to a new HomeFragment after any button click on the sheet,
                        // whichever index was chosen.
                        navigateFromHome(HomeFragment())

                    }

                    override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {

                    }
                })
                .show()
        }
        binding.switchLanguageLayout.setOnClickListener {
            ActionSheet.createBuilder(requireContext(),childFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("English")
                .setListener(object : ActionSheet.ActionSheetListener{
                    override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {
                    }

                    override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {
                    }
                })
                .show()
        }
        binding.termsServiceLayout.setOnClickListener {
            // The link is checked with URLUtil before an ACTION_VIEW intent is started, and a
            // snackbar is shown if the check fails.
            if (URLUtil.isValidUrl("https://www.eventhub.example/terms")) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://www.eventhub.example/terms")
                    )
                )
            } else {
                showSnackBar("Invalid external link")
            }
        }
        binding.privacyPolicyLayout.setOnClickListener {
            // Same check-then-open flow as the terms row, using the privacy policy link.
            if (URLUtil.isValidUrl("https://www.eventhub.example/privacy")) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://www.eventhub.example/privacy")
                    )
                )
            } else {
                showSnackBar("Invalid external link")
            }
        }
        // Delegates to the host activity. The cast throws ClassCastException if the host is not a
        // HomeActivity.
        binding.swicthEventLayout.setOnClickListener {
            (activity as HomeActivity).switchToEventCode()
        }
    }

    /**
     * Tints the track and thumb of all three switches from the same two-state lists. An unchecked
     * switch gets a gray track and a white thumb. A checked switch gets the primary colour at
     * alpha 85 of 255 on the track and the full colour on the thumb. The negated state_checked
     * entry matches any state that is not checked.
     */
    private fun setSwitchColors() {
        val states =
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val trackColors =
            intArrayOf(Color.GRAY, ColorUtils.setAlphaComponent(Color.parseColor(primaryColorString), 85))
        val thumbColors = intArrayOf(Color.WHITE, Color.parseColor(primaryColorString))
        DrawableCompat.setTintList(
            DrawableCompat.wrap(binding.notificationSwitch.trackDrawable),
            ColorStateList(states, trackColors)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(binding.notificationSwitch.thumbDrawable),
            ColorStateList(states, thumbColors)
        )

        DrawableCompat.setTintList(
            DrawableCompat.wrap(binding.privateChatSwitch.trackDrawable),
            ColorStateList(states, trackColors)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(binding.privateChatSwitch.thumbDrawable),
            ColorStateList(states, thumbColors)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(binding.privateMessageSwitch.trackDrawable),
            ColorStateList(states, trackColors)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(binding.privateMessageSwitch.thumbDrawable),
            ColorStateList(states, thumbColors)
        )
    }

    // Returns the stored switch value; a missing preference is created as enabled
    private fun checkAndReturnValue(key : String) :Boolean{
        val isPrefExists = viewModel.preferenceRepository.isPrefExists(key)
        return if(isPrefExists){
            viewModel.preferenceRepository.getBooleanValue(key)
        }else{
            // Saving true here persists the default on first read, so later reads take the
            // isPrefExists branch and return the stored value.
            viewModel.preferenceRepository.save(key,true)
            true
        }
    }

    private fun openQRDialog(){
        // With no context, isoDialog is null and every call on it does nothing, although the
        // binding below is still inflated.
        val isoDialog = context?.let { Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen) }
        val bindingTemp = GalleryImageViewBinding.inflate(LayoutInflater.from(context))
        bindingTemp.closeIcon.setOnClickListener{
            isoDialog?.dismiss()
        }
        // The payload joins four stored values as label:value pairs separated by @@@, in the order
        // event id, event code, main settings url and user id.
        val data =
            "eventid:${viewModel.preferenceRepository.getStringValue("MB_current_event_id")}" +
                    "@@@eventcode:${viewModel.preferenceRepository.getStringValue("MB_current_event_code")}" +
                    "@@@eventinc:${viewModel.preferenceRepository.getStringValue("MB_main_settings_url")}" +
                    "@@@userid:${viewModel.preferenceRepository.getStringValue("MB_user_id")}"
       val qRGEncoder = QRGEncoder(data, null, "TEXT_TYPE", 500)
        try {
            // Getting QR-Code as Bitmap
            val bitmap: Bitmap = qRGEncoder.bitmap
            // Setting Bitmap to ImageView
            val imageLoader = bindingTemp.postImage.context.imageLoader
            // Coil loads the generated bitmap into postImage asynchronously, and enqueue returns
            // without waiting.
            val request = ImageRequest.Builder(bindingTemp.postImage.context)
                .data(bitmap)
                .target(bindingTemp.postImage)
                .build()
            imageLoader.enqueue(request)
        } catch (e: WriterException) {
            // A WriterException from encoding is only logged, and the dialog still opens with no
            // image set.
            Timber.tag("Tag").e(e.toString())
        }
        // The content view is set after the image request is queued, so the bitmap may appear
        // after the dialog shows.
        isoDialog?.setContentView(bindingTemp.root)
        isoDialog?.show()
    }

    private fun logOut(){
        // Asks for confirmation first. Only the Logout button clears the session and restarts at
        // MainActivity, while Cancel just closes the dialog.
        KAlertDialog(activity, 3)
            .setContentText("Are you sure want to logout?")
            .confirmButtonColor(R.color.white)
            .setConfirmClickListener("Logout", R.color.black) { kAlertDialog ->
                viewModel.preferenceRepository.remove("MB_user_id")
                viewModel.preferenceRepository.remove("MB_azure_sso_url")
                // The auto-login flag is keyed per event like the switches. For example, with
                // event id 42 the key is MB_autologin_42, and it is set to false.
                viewModel.preferenceRepository.save(
                    "MB_autologin_" + viewModel.preferenceRepository.getStringValue(
                        "MB_current_event_id"
                    ), false
                )
                kAlertDialog.dismiss()
                (activity as HomeActivity).changeStatusBarColor(ClientEventSettings.main_color)
                // The host is finished before MainActivity is started, with showLogin set to true
                // in the intent extras.
                activity?.finish()
                startActivity(
                    Intent(
                        activity, MainActivity::class.java
                    ).putExtra("showLogin",true)
                )

            }
            .setCancelClickListener("Cancel", R.color.black) { kAlertDialog ->
                kAlertDialog.dismiss()
            }.show()
    }


    private fun showErrorMsg() {
    }

    companion object {
        /**
         * pageId lives in the companion, so it is shared by every instance. newInstance stores its
         * argument there and returns a plain fragment, which means the most recent call decides
         * the value.
         */
        var pageId = 0
        fun newInstance(pageId: Int): SettingsFragment {
            val home = SettingsFragment()
            SettingsFragment.pageId = pageId
            return home
        }
    }


}
