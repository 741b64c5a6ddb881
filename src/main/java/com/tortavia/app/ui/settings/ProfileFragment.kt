/*
 * A profile-editing screen that fills a form from the stored login data and lets the user replace
 * the photo from the camera or the gallery. It sends the edited fields back through the view model
 * when the tick icon is tapped. The picker result callback turns the chosen image into a base64
 * string kept in base64Image. setUpViews keeps the existing photo address in photoURL.
 * updateUserData reads both fields to decide which photo value to send, then observes
 * getUpdateUser to close the screen and request the user list again.
 */
package com.tortavia.app.ui.settings

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.TranslatorProvider
import com.tortavia.app.data.model.login.UpdateUser
import com.tortavia.app.databinding.ViewProfileBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.ImageRotate
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.libs.ActionSheet
import com.tortavia.app.utils.libs.imagepicker.ImagePicker
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.ByteArrayOutputStream

class ProfileFragment : BaseFragment<FeaturesViewModel, ViewProfileBinding>(ViewProfileBinding::inflate) {

    var requestFile: RequestBody? = null
    /**
     * Default colour, replaced in setUpViews by the value the view model derives from the settings
     * data.
     */
    var primaryColorString = "#489FDF"
    /**
     * Tints the navigation and tick icons; it must be a string Color.parseColor accepts, or those
     * calls throw IllegalArgumentException.
     */
    var textColorString = "#489FDF"

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance and holds the id from the most
         * recent newInstance call.
         */
        var pageId: Int = 0

        fun newInstance(id: Int): ProfileFragment {
            val profileFragment = ProfileFragment()
            pageId = id
            return profileFragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The activity must already be attached here, otherwise the !! throws a
        // NullPointerException.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        // The colours are read from the settings before the toolbar is built so the icon tints
        // below can use them.
        val presentValue = viewModel.settingsData
        primaryColorString = viewModel.getPrimaryColor(presentValue)
        textColorString = viewModel.getTextColor(presentValue)
        setUpToolbar(
            "My Profile",
            binding.toolbarLayout,
            presentValue,
            true,
            R.drawable.ic_close,
            true,
        )

        // Applied after setUpToolbar so the filter lands on the navigation icon the toolbar has
        // just set.
        binding.toolbarLayout.toolbar.navigationIcon?.setColorFilter(Color.parseColor(textColorString), PorterDuff.Mode.SRC_ATOP)

        // The toolbar's search icon is reused as the save button, shown as a tick.
        binding.toolbarLayout.searchIcon.setImageResource(R.drawable.fa_tick)
        ImageViewCompat.setImageTintList(
            binding.toolbarLayout.searchIcon,
            ColorStateList.valueOf(Color.parseColor(textColorString))
        )
        binding.toolbarLayout.searchIcon.setOnClickListener {
            hideKeyboard()

            val email = binding.emailEdt.text.toString()

            if (email.isNotEmpty()) {
                if (email.isValidEmail()){
                    updateUserData()
                } else {
                    showSnackBar("Invalid Email")
                }
            }else{
                showSnackBar("Email cannot be empty")
            }
        }

        // The loading overlay starts hidden and is shown only while a save is in flight, through
        // HomeActivity.
        binding.loadingLayout.root.visibility = View.GONE


        // Get the saved data
        val userLoginData = viewModel.userData
        // Remembered so updateUserData can resend the current photo address when no new image has
        // been picked.
        photoURL = userLoginData?.user_data?.photo
        // With no stored photo, the placeholder drawable is loaded directly.
        binding.profilePic.load(photoURL ?: R.drawable.ic_user_circle) {
            placeholder(R.drawable.ic_user_circle)
        }

        //Filling with old data
        binding.firstNameEdt.setText(userLoginData?.user_data?.first_name ?: "")
        binding.lastNameEdt.setText(userLoginData?.user_data?.last_name ?: "")
        binding.positionEdt.setText(userLoginData?.user_data?.position ?: "")
        binding.companyEdt.setText(userLoginData?.user_data?.company ?: "")
        binding.biographyEdt.setText(userLoginData?.user_data?.bio ?: "")
        binding.emailEdt.setText(userLoginData?.user_data?.email ?: "")
        binding.phoneEdt.setText(userLoginData?.user_data?.phone ?: "")
        binding.websiteEdt.setText(userLoginData?.user_data?.website ?: "")
        binding.facebookEdt.setText(userLoginData?.user_data?.facebook ?: "")
        binding.twitterEdt.setText(userLoginData?.user_data?.twitter ?: "")
        binding.linkedinEdt.setText(userLoginData?.user_data?.linkedin ?: "")


        // Offers camera or gallery; both paths deliver their result to the same launcher, so the
        // chosen image is handled in one place.
        binding.chooseImageLayout.setOnClickListener {
            ActionSheet.createBuilder(
                requireContext(),
                childFragmentManager
            )
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("Take an image", "Choose from gallery")
                .setListener(object : ActionSheet.ActionSheetListener {
                    override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
                        // Index 0 is "Take an image"; any other index opens the gallery.
                        if (index == 0) {
                            ImagePicker.with(requireActivity())
                                .cameraOnly()  //User can pick image from camera only
                                .compress(1024)  //Final image size will be less than 1 MB(Optional)
                                .maxResultSize(1080, 1080)  //Final image resolution will be less than 1080 x 1080(Optional)
                                .createIntent { intent ->
                                    startForProfileImageResult.launch(intent)
                                }
                        } else {
                            ImagePicker.with(requireActivity())
                                .galleryOnly()  //User can pick image from gallery only
                                .compress(1024)  //Final image size will be less than 1 MB(Optional)
                                .maxResultSize(1080, 1080)  //Final image resolution will be less than 1080 x 1080(Optional)
                                .createIntent { intent ->
                                    startForProfileImageResult.launch(intent)
                                }
                        }
                    }

                    override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {
                    }

                }).show()
        }


    }

    private var imageUri: Uri? = null
    /**
     * Stays null until a pick succeeds, which tells updateUserData to keep the existing photo.
     */
    var base64Image: String? = null
    var photoURL: String? = null

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val startForProfileImageResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val resultCode = it.resultCode
            val data = it.data
            // RESULT_OK carries the picked image, ImagePicker.RESULT_ERROR carries an error
            // message, and everything else, including RESULT_CANCELED, is treated as cancelled.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = data?.data
                    // The !! relies on the picker always returning a data Uri on success; the Uri
                    // from ImageRotate is used from here on, both for display and for encoding.
                    imageUri = ImageRotate(activity).getRotatedImage(fileUri!!)
                    val profilePic = binding.profilePic
                    profilePic.load(imageUri)

                    // The image is decoded and encoded now, so it is ready when the user taps
                    // save.
                    val stream = activity?.contentResolver?.openInputStream(imageUri!!)
                    val bitmap = BitmapFactory.decodeStream(stream)
                    stream?.close()
                    base64Image = encodeImage(bitmap)
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT)
                        .show()
                }

                else -> {
                    Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }


    /**
     * Compresses the bitmap as JPEG at quality 100 and prepends a data-URI prefix. Base64.DEFAULT
     * wraps the output into lines of 76 characters.
     */
    private fun encodeImage(bm: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        return "data:image/png;base64," + Base64.encodeToString(b, Base64.DEFAULT)
    }

    /**
     * Declared inside the fragment, so this extension is visible only here; empty strings fail
     * before the regex runs.
     */
    fun String.isValidEmail(): Boolean =
        !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

    /**
     * Collects every field, picks the photo value, and clears the cached login data. It then sends
     * the update and observes the result.
     */
    private fun updateUserData() {

        println("Base64: $base64Image")
        println("Photo URL: $photoURL")
        // The agent number sent to the server comes from this stored preference, not from the
        // form.
        val agentNo = viewModel.preferenceRepository.getStringValue("MB_main_settings_url")


        val firstName = binding.firstNameEdt.text.toString()
        val lastName = binding.lastNameEdt.text.toString()
        val position = binding.positionEdt.text.toString()
        val company = binding.companyEdt.text.toString()
        val bio = binding.biographyEdt.text.toString()
        val email = binding.emailEdt.text.toString()
        val phone = binding.phoneEdt.text.toString()
        val website = binding.websiteEdt.text.toString()
        val facebook = binding.facebookEdt.text.toString()
        val twitter = binding.twitterEdt.text.toString()
        val linkedin = binding.linkedinEdt.text.toString()
        val language = TranslatorProvider.getLanguage()

        // Keep the current photo URL unless a new image was picked
        val photo =
            if (base64Image.isNullOrEmpty()) {
                // Example: no new pick and a stored address sends that address; a new pick sends
                // the base64 string; neither sends "".
                if (photoURL == null) {
                    ""
                } else {
                    photoURL
                }
            } else {
                base64Image
            }

        // Arguments are positional, so this order must match the UpdateUser constructor; the empty
        // strings and fixed literals fill slots the form does not edit.
        val updateUser = UpdateUser(
            agentNo,
            firstName,
            lastName,
            position,
            company,
            bio,
            email,
            phone,
            website,
            "",
            facebook,
            twitter,
            linkedin,
            "",
            "",
            language,
            photo,
            "deviceUUID",
            "android",
            viewModel.userId
        )

        // The cached login file is removed before the request is sent, regardless of whether the
        // update later succeeds.
        viewModel.cacheManager.deleteFile(CacheUtils.LOGIN_DATA)
        viewModel.updateUserData(updateUser)

        hideKeyboard()
        (activity as HomeActivity).showLoading(true)
        // A null response only hides the loader and leaves the form open. A non-null one confirms
        // the save, leaves the screen, and asks for the user list again.
        viewModel.getUpdateUser().observe(this) { response ->
            (activity as HomeActivity).showLoading(false)
            if (response != null) {
                val userLoginData = viewModel.userData

                showSnackBar("Your profile data is saved")
                activity?.onBackPressedDispatcher?.onBackPressed()
                callGetAllUsersApi()
            }
        }
    }

    private fun callGetAllUsersApi() {
        val jsonP = JSONObject()
        // On a fresh JSONObject, accumulate simply sets "users" to "0", giving {"users":"0"}.
        jsonP.accumulate("users", "0")
        viewModel.getAllUsers(jsonP)
    }

    private fun showErrorMsg() {
    }

}
