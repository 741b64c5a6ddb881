/*
 * Screen for writing a social-wall post, either a new one or an edit of the post placed in the
 * companion's postData. newInstance must set postData before setUpViews runs, because setUpViews
 * reads it to fill the form and switch to edit mode. The publish button sends the form to editPost
 * or addNewPost, guarded by isPublishClicked. The image picker's result comes back through
 * startForProfileImageResult, which sets imageUri. When imageUri is set, publishing uploads the
 * file to Firebase Storage, waits for its download URL, and only then hands the post to the view
 * model or repository.
 */
package com.tortavia.app.ui.features.socialwall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.SocialWallAddPostBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.ImageRotate
import com.tortavia.app.utils.libs.imagepicker.ImagePicker
import java.util.Date
import timber.log.Timber

class SocialAddPost  : BaseFragment<FeaturesViewModel, SocialWallAddPostBinding>(
    SocialWallAddPostBinding::inflate) {

    /**
     * Set by the picker callback and cleared by the discard button. When set, it makes the add and
     * edit paths upload an image.
     */
    private var imageUri: Uri?=null
    /**
     * Replaced in setUpViews by the view model's primary color. It must be a string that
     * Color.parseColor accepts, or setUpViews throws.
     */
    var primaryColorString = "#489FDF"
    /**
     * Set before a post starts and cleared only when that post's last step finishes or fails. While it is
     * set, another click shows an error instead of posting again.
     */
    var isPublishClicked = false
    /**
     * Set only in setUpViews and read only in onDestroy. It decides whether leaving the screen
     * clears postData.
     */
    private var isEditMode = false

    companion object {
        /**
         * Shared across all instances and kept until the next newInstance call or until the
         * edit screen closes. Non-null switches the screen into edit mode, which needs a String "postText" and a
         * String "id".
         */
        var postData: MutableMap<String, Any>? = null

        fun newInstance(data: MutableMap<String, Any>?): SocialAddPost {
            postData = data
            return SocialAddPost()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Kept during a configuration change so the recreated fragment still finds the post to
        // edit.
        if (isEditMode && activity?.isChangingConfigurations != true) postData = null
        super.onDestroy()
    }

    private fun showErrorMsg() {
    }

    override fun onInject() {
        super.onInject()
        // The `!!` throws if the fragment has no activity, so this must run while it is attached.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()
        val settingsData = viewModel.settingsData
        primaryColorString = viewModel.getPrimaryColor(settingsData)

        // The edit screen uses its toolbar and a "Save" button, and its text comes from postData.
        if(postData != null){
            isEditMode = true
            binding.publishButton.text = "Save"
            Timber.tag("PostData").e(postData.toString())
            binding.postTextEdt.setText( postData?.get("postText") as String)
            if(postData?.get("imgUrl") != null) {
                // Only a String imgUrl is previewed. The discard button stays hidden, so the
                // existing image cannot be removed here.
                if (postData?.get("imgUrl") is String) {
                    binding.discardImage.visibility = View.GONE
                    binding.selectedImageLayout.visibility = View.VISIBLE
                    val p = postData?.get("imgUrl") as String
                    val imageLoader = Coil.imageLoader(binding.selectedImage.context)
                    val request = ImageRequest.Builder(binding.selectedImage.context)
                        .data(p)
                        .target(binding.selectedImage)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
            binding.toolbarLayout.root.visibility = View.VISIBLE
            setUpToolbar("Edit Post",binding.toolbarLayout,settingsData,true)
        }
        binding.publishButton.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.publishButton.setOnClickListener {
            if(isAdded) {
                // A post needs either non-blank text or a picked image.
                if (!(binding.postTextEdt.text != null && binding.postTextEdt.text!!.isNotBlank()) && imageUri == null) {
                    showSnackBar("Field Required")
                    return@setOnClickListener
                }
                // The loader is shown before the duplicate check below, so a repeated click also
                // shows it.
                val homeActivity: HomeActivity? = requireActivity() as? HomeActivity
                homeActivity?.showLoading(true)
                hideKeyboard()

                // Only the first click starts a post. The flag is cleared again in the success or
                // failure callbacks of editPost and addNewPost.
                if (!isPublishClicked) {
                    println("isPublishClicked: $isPublishClicked")
                    isPublishClicked = true
                    if (postData != null) editPost()
                    else addNewPost()
                } else
                    showSnackBar("Error while posting")
            }
        }
        binding.addImage.setOnClickListener {
            // The picker's intent is launched through startForProfileImageResult, which handles
            // the chosen image.
            ImagePicker.with(this)
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .createIntent {
                        startForProfileImageResult.launch(it)
                    }
        }

        binding.discardImage.setOnClickListener {
            // With imageUri cleared, publishing again needs non-blank text.
            imageUri = null
            binding.selectedImageLayout.visibility = View.GONE
        }
    }

    private fun editPost(){
        // The screen goes back at once, so a later failure finds no activity; it is kept here.
        val home = activity as? HomeActivity
        // Cleared so the add-post tab, which shares postData, posts new posts again after an edit.
        val postId = postData?.get("id") as String
        postData = null
        if (imageUri != null) {
            val context: Context = requireContext()
            val fileName = getFileName(context, imageUri!!)
            // For example, a file name "/pic.jpg" and a time of 123 give
            // "social_network_platform/activity_feed/123_pic.jpg". A null file name becomes the
            // text "null" in the key.
            val ref = viewModel.firebaseStorageRef.child(
                    "social_network_platform/activity_feed/" + Date().time + "_" + fileName?.replace(
                        "/",
                        ""
                    )
            )
            val uploadTask = ref.putFile(imageUri!!)
            uploadTask.addOnSuccessListener {
                // The download URL is asked for only after the upload succeeds, and the edit is
                // written only once that URL arrives.
                val imageLoc = uploadTask.snapshot.storage.downloadUrl
                imageLoc.addOnSuccessListener {
                    val postTxt = binding.postTextEdt.text.toString().trim();
                    viewModel.firebaseRepository.editSocialWallImagePost(
                            "activity_feed",
                            it.toString(),
                            postTxt,
                            postId
                    )
                    isPublishClicked = false
                }.addOnFailureListener { e ->
                    Timber.e(e)
                    home?.showLoading(false)
                    isPublishClicked = false
                }
            }.addOnFailureListener { e ->
                Timber.e(e)
                home?.showLoading(false)
                isPublishClicked = false
            }

        } else {
            // A text-only edit passes null as the image URL.
            val postTxt = binding.postTextEdt.text.toString().trim();
            viewModel.firebaseRepository.editSocialWallImagePost(
                    "activity_feed",
                    null,
                    postTxt,
                    postId
            )
            isPublishClicked = false
        }
        // This runs right after the upload starts, not when it ends, so the screen closes while
        // the upload listeners are still pending.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun addNewPost(){
        // Same upload chain as editPost, but the screen stays open and the form is reset on
        // success.
        if (imageUri != null) {
            val context: Context = requireContext()
            val fileName = getFileName(context, imageUri!!)
            val ref = viewModel.firebaseStorageRef.child(
                "social_network_platform/activity_feed/" + Date().time + "_" + fileName?.replace(
                    "/",
                    ""
                )
            )
            val uploadTask = ref.putFile(imageUri!!)
            uploadTask.addOnSuccessListener {
                val imageLoc = uploadTask.snapshot.storage.downloadUrl
                imageLoc.addOnSuccessListener {
                    val postTxt = binding.postTextEdt.text.toString().trim();
                    viewModel.addSocialWallImagePost(
                        "activity_feed",
                        it.toString(),
                        postTxt
                    )
                    // On success the parent wall pager moves to page 0 and the form is emptied.
                    val fragment = parentFragment as? SocialWallFragment
                    fragment?.changeViewPager(0)
                    // A click on discard clears imageUri and hides the preview in one step.
                    binding.discardImage.performClick()
                    binding.postTextEdt.text?.clear()
                    isPublishClicked = false
                }.addOnFailureListener { e ->
                    Timber.e(e)
                    (activity as? HomeActivity)?.showLoading(false)
                    isPublishClicked = false
                    // Callbacks can fire after the fragment is detached, so the message is shown
                    // only while it is still added.
                    if (isAdded) showSnackBar("Error while posting")
                }
            }.addOnFailureListener { e ->
                Timber.e(e)
                (activity as? HomeActivity)?.showLoading(false)
                isPublishClicked = false
                if (isAdded) showSnackBar("Error while posting")
            }

        }else{
            // From the publish button this branch is reached only with non-blank text, because the
            // click handler rejects blank text when there is no image.
            if(binding.postTextEdt.text.toString().isNotEmpty()) {
                val postTxt = binding.postTextEdt.text.toString().trim();
                viewModel.addSocialWallTextPost(
                    "activity_feed",
                    postTxt
                )
                binding.postTextEdt.text?.clear()
                val fragment = parentFragment as? SocialWallFragment
                fragment?.changeViewPager(0)
                isPublishClicked = false
            }
        }
    }

    /**
     * This is registered as a property initializer, so registration happens when the fragment is
     * constructed. Activity-result registration must happen before the fragment is created.
     */
    val startForProfileImageResult = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            //Image Uri will not be null for RESULT_OK
            val fileUri = data?.data
            val imageRotate = ImageRotate(activity)
            // The URI returned by ImageRotate replaces the picked one, and it is the URI that is
            // both previewed and uploaded.
            imageUri = imageRotate.getRotatedImage(fileUri!!)
            binding.selectedImageLayout.visibility = View.VISIBLE
            val imageLoader = Coil.imageLoader(binding.selectedImage.context)
            val request = ImageRequest.Builder(binding.selectedImage.context)
                .data(imageUri)
                .target(binding.selectedImage)
                .build()
            imageLoader.enqueue(request)
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // Result code used by the image picker to report an error
            Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * For a content URI, this returns the DISPLAY_NAME of the query's first row. If the scheme is
     * not content or there is no row, it falls back to the URI path.
     */
    private fun getFileName(context: Context, uri: Uri): String? {
        if (uri.scheme == "content") {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            cursor.use {
                if (cursor != null) {
                    if (cursor!!.moveToFirst()) {
                        return cursor!!.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                }
            }
        }
        val path = uri.path ?: return null
        // The leading slash is kept: "/a/b/pic.jpg" gives "/pic.jpg". The upload code removes
        // every "/" before building the storage key.
        return path.substring(path.lastIndexOf('/'))
    }
}
