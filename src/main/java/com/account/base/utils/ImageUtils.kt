/*
 * Loads images into ImageViews with Glide, either as they are or cropped to a circle. Each request
 * is tied to the given context, so it follows that context's lifecycle.
 */
package com.account.base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {

    fun loadImage(context: Context, url: String?, iv: ImageView) {
        Glide.with(context).load(url).into(iv)
    }

    fun loadImageWithCircle(context: Context, url: String?, iv: ImageView) {
        Glide.with(context).load(url).circleCrop().into(iv)
    }

    /**
     * Takes a drawable resource id in place of a url, with the same circle crop.
     */
    fun loadLocalImageWithCircle(context: Context, resId: Int, iv: ImageView) {
        Glide.with(context).load(resId).circleCrop().into(iv)
    }

    /**
     * The placeholder shows while loading, and stays when the url is null.
     */
    fun loadImageWithCirclePlace(context: Context, url: String?, placeholderResId: Int, iv: ImageView) {
        // The placeholder is applied before the crop, so it is cropped to a circle as well.
        Glide.with(context).load(url).placeholder(placeholderResId).circleCrop().into(iv)
    }
}
