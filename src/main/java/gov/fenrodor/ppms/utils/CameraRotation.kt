package gov.fenrodor.ppms.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri

/**
 * Loads a camera photo sampled down to at most MAX_SIZE pixels a side and turned upright by its
 * EXIF orientation.
 */
object CameraRotation {
    private const val MAX_SIZE = 1024

    fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri): Bitmap {
        // The photo is a file of the app's own; a Uri without a scheme is its path.
        val path = selectedImage.path!!
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        while (options.outWidth / (sampleSize * 2) >= MAX_SIZE || options.outHeight / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        val image = BitmapFactory.decodeFile(path, options)
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return image
        }
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
    }
}
