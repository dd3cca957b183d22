/*
 * Stand-in for ImagePopup (com.ceylonlabs:imageviewpopup), which no registry here serves: it
 * shows an image full size in a dialog, from a drawable or loaded from a URL by Picasso.
 */
package com.ceylonlabs.imageviewpopup

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Picasso

class ImagePopup(context: Context) {
    private val image = ImageView(context)
    private val dialog = Dialog(context)

    init {
        image.adjustViewBounds = true
        dialog.setContentView(image)
    }

    fun initiatePopup(drawable: Drawable?) {
        image.setImageDrawable(drawable)
    }

    fun initiatePopupWithPicasso(imageUrl: String) {
        Picasso.get().load(imageUrl).into(image)
    }

    fun viewPopup() {
        dialog.show()
    }
}
