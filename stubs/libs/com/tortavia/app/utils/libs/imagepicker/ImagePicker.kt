// Stands in for the vendored ImagePicker library (Dhaval2404 API). Its builder hands the caller an Intent
// to launch with its own ActivityResultLauncher: the system picker (ACTION_GET_CONTENT, image/*) by
// default or with galleryOnly(), the camera (ACTION_IMAGE_CAPTURE) with cameraOnly(). The picked Uri
// comes back unchanged as the result's data; compress() and maxResultSize() are accepted and not applied.
package com.tortavia.app.utils.libs.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment

class ImagePicker private constructor() {

    class Builder internal constructor() {
        private var camera = false

        fun cameraOnly() = apply { camera = true }

        fun galleryOnly() = apply { camera = false }

        fun compress(maxSize: Int) = this

        fun maxResultSize(width: Int, height: Int) = this

        fun createIntent(onResult: (Intent) -> Unit) = onResult(
            if (camera) Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            else Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        )
    }

    companion object {
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"

        fun with(activity: Activity) = Builder()

        fun with(fragment: Fragment) = Builder()

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }
}
