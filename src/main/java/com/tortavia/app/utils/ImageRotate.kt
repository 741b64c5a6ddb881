/*
 * Fixes the orientation of an image at a content Uri by reading its EXIF orientation tag, rotating
 * the decoded bitmap to match, and saving the result as a new MediaStore image whose Uri is
 * returned. getRotatedImage drives the whole path: it reads the EXIF data, decodes the bitmap,
 * calls rotateImage for a 90, 180 or 270 degree tag, then hands the bitmap to getBitmapUri. Every
 * read and write goes through the content resolver of the activity passed at construction.
 */
package com.tortavia.app.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore

import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity

import java.io.ByteArrayOutputStream

/**
 * Image rotate is a class that is responsible for
 * the rotation of image
 * @property activity
 * @constructor Create empty Image rotate
 */
class ImageRotate(passedActivity: FragmentActivity?) {
    private var activity: FragmentActivity? = passedActivity

    /**
     * Matrix rotation with filtering on returns a new bitmap sized to the rotated bounds, so a
     * 4000x3000 source turned 90 degrees becomes 3000x4000.
     */
    private fun rotateImage(source: Bitmap, angle: Double): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    private fun getBitmapUri(bitmap: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            activity?.contentResolver,
            bitmap,
            "",
            null
        )
        return Uri.parse(path)
    }

    fun getRotatedImage(uri: Uri): Uri {

        val orientColumn = ExifInterface.BITS_PER_SAMPLE_RGB

        // use closes the stream once ExifInterface has parsed it, and !! throws
        // NullPointerException when the activity is null or no stream is returned.
        val exif = activity?.contentResolver?.openInputStream(uri)!!.use { ExifInterface(it) }
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        val unrotatedBitmap: Bitmap = MediaStore.Images.Media.getBitmap(
            activity?.contentResolver, uri
        )
        var rotatedBitmap = unrotatedBitmap
        // Any other tag value, including flips and ORIENTATION_UNDEFINED, keeps the bitmap as
        // decoded.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateImage(
                unrotatedBitmap,
                90.0
            )
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateImage(
                unrotatedBitmap, 180.0
            )
            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateImage(
                unrotatedBitmap, 270.0
            )
        }

        return getBitmapUri(rotatedBitmap)

    }


}
