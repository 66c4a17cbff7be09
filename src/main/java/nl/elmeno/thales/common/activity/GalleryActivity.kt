/*
 * Shows one image, loaded by Picasso from the URL passed in the starting intent, in the layout's
 * image view.
 */
package nl.elmeno.thales.common.activity

import android.os.Bundle

import com.squareup.picasso.Picasso

import ma.lib.androidcomponents.viewcontroller.AbstractActivity

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.ActivityGalleryBinding

class GalleryActivity : AbstractActivity<ActivityGalleryBinding>() {

    override fun getLayoutId() = R.layout.activity_gallery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(URL)
        val context = dataBind.imageView.context
        Picasso.with(context).load(url).into(dataBind.imageView)
    }

    companion object {
        /**
         * Intent extra key under which callers must put the image URL.
         */
        const val URL = "url"
    }
}
