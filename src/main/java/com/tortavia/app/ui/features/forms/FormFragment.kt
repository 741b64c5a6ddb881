/*
 * Shows the web form for one page in a WebView. It looks up the link for this page's id in the
 * view model's forms data, appends the user id and device, and loads the result; if no link is
 * found it shows an empty screen instead. When the page asks for a file, the Chrome client stores
 * the page's callback and opens a chooser for picking an image. The chooser also offers a camera
 * capture when a camera app resolves and a photo file can be created. onActivityResult later hands
 * either the picked Uri or the stored photo path back through that callback, so both fields are
 * shared between the chooser and the result handler.
 */
package com.tortavia.app.ui.features.forms

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.FormLayoutBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class FormFragment :
    BaseFragment<FeaturesViewModel, FormLayoutBinding>(FormLayoutBinding::inflate) {
    /**
     * Read from the arguments on every access; requireArguments throws if the fragment has no
     * arguments, and a missing key yields 0.
     */
    val pageId get() = requireArguments().getInt("pageId")
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")

    companion object {
        /**
         * pageId and pageTitle go into the fragment's arguments, so each FormFragment keeps its
         * own, also when the system recreates it.
         */
        fun newInstance(anInt: Int, title: String): FormFragment {
            val fragment = FormFragment()
            fragment.arguments = bundleOf("pageId" to anInt, "pageTitle" to title)
            return fragment
        }
    }

    /**
     * These defaults are replaced in setUpViews by the colors derived from the settings data.
     */
    var primaryColorString: String = "489FDF"
    var textColorString: String = "489FDF"

    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private val INPUT_FILE_REQUEST_CODE = 147
    private var mCameraPhotoPath: String = ""

    override fun onInject() {
        super.onInject()
        val parentActivity = activity
        // The !! throws if the fragment is not attached to an activity when injection runs.
        viewModelFactory = ViewModelFactory(parentActivity?.application!!)

        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        val settingsDataResponse = viewModel.settingsData
        primaryColorString = viewModel.getPrimaryColor(settingsDataResponse)
        textColorString = viewModel.getTextColor(settingsDataResponse)
        setUpToolbar(pageTitle, binding.toolbarLayout, settingsDataResponse, true)
        val userId = viewModel.userId

        binding.formWebView.clearCache(true)
        val formsData= viewModel.getFormsData()
        println("Form data: $formsData")
        // The forms JSON is keyed by the page id as a string, so pageId 5 looks up key "5";
        // getString then throws a JSONException if that entry has no "form_link".
        if(formsData != null && formsData.has(pageId.toString())) {
            val pageURL = formsData.getJSONObject(pageId.toString()).getString("form_link")
            // The parameters are joined with "&", so the stored link is expected to already carry
            // a query part; a link ending in "?id=2" becomes "?id=2&userId=7&device=android" for
            // user 7.
            val postUrl = "$pageURL&userId=$userId&device=android"
            println("Form contents: $postUrl")
            // The check is made on pageURL because postUrl always contains the appended parameters
            // and is never empty.
            if(pageURL.isNotEmpty()) {

                binding.formWebView.settings.apply {
                    javaScriptEnabled = true

                    loadWithOverviewMode = true
                    domStorageEnabled = true
                    // allow loading passive HTTP content (such as images) inside HTTPS pages
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    allowFileAccess = true
                }
                binding.formWebView.webChromeClient = object : WebChromeClient() {
                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePath: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        if (filePath != null) {
                            // A null callback leaves any earlier stored callback in place.
                            mFilePathCallback = filePath
                        }
                        var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        val packageManager = activity?.packageManager
                        val cameraActivity: ComponentName? = if (packageManager != null) {
                            // The camera is offered only if some installed activity can handle the
                            // capture intent.
                            takePictureIntent!!.resolveActivity(packageManager)
                        } else {
                            null
                        }
                        if (cameraActivity != null) {
                            var photoFile: File? = null
                            try {
                                photoFile = createImageFile()
                                takePictureIntent!!.putExtra("path", mCameraPhotoPath)
                            } catch (ex: IOException) {
                                Timber.tag("Unable to create image file").e(ex)
                            }
                            if (photoFile != null) {
                                // The "file:" prefix makes toUri in onActivityResult produce a
                                // file Uri for this path.
                                mCameraPhotoPath = "file:" + photoFile.absolutePath
                                // The camera app gets a content Uri; a file Uri may not leave the app.
                                takePictureIntent!!.putExtra(
                                    MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                        requireContext(), requireContext().packageName + ".provider", photoFile
                                    )
                                )
                            } else {
                                // Without a file to write to, the camera option is dropped and the
                                // chooser only offers picking an image.
                                takePictureIntent = null
                            }
                        }
                        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                        contentSelectionIntent.type = "image/*"
                        // An empty array means the chooser lists only the content picker;
                        // otherwise the camera intent appears alongside it.
                        val intentArray: Array<Intent?> =
                            takePictureIntent?.let { arrayOf(it) } ?: arrayOf()
                        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                        startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE)
                        // Returning true tells the WebView that the app will deliver the result
                        // through the stored callback.
                        return true
                    }
                }

                binding.formWebView.webViewClient = WebViewClient()
                binding.formWebView.loadUrl(postUrl)
            } else {
                showEmptyScreen()
            }
        } else {
            showEmptyScreen()
        }
        (activity as HomeActivity).showLoading(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The empty array stays the result for a cancelled or failed request, which tells the page
        // that no file was chosen.
        var results: Array<Uri> = arrayOf()

        if(resultCode == Activity.RESULT_OK) {
            // A camera capture given EXTRA_OUTPUT may return no data Intent, or one without data,
            // so the stored photo path is used as the result.
            if(intent?.dataString == null) {
                //Capture image from camera
                results = arrayOf(mCameraPhotoPath.toUri())
            } else {
                // A picked image arrives as the data string of the returned Intent and is passed
                // back as its Uri.
                val dataString = intent.dataString
                if(dataString != null) {
                    results = arrayOf(dataString.toUri())
                }
            }
        }
        // The callback receives one Uri on success or an empty array otherwise.
        mFilePathCallback?.onReceiveValue(results)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile adds a random part before ".jpg", so two calls within the same second
        // still give distinct files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // Files go to the shared public Pictures directory; an IOException from createTempFile
        // propagates to the caller, which then drops the camera option.
        val storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    private fun showEmptyScreen() {
        // The WebView is hidden and the empty layout is shown in its place, with a fixed message
        // and image.
        binding.formWebView.visibility = View.GONE

        binding.emptyLayout.emptyText.text = "Form not available. Please check back later!"
        binding.emptyLayout.emptyImage.load(R.drawable.empty_pages)
        binding.emptyLayout.root.visibility = View.VISIBLE
    }
}
