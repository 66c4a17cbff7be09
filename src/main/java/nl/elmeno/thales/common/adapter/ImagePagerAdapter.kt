/*
 * Gives a view pager one full-screen, centre-cropped ImageView per image. The pager asks for the
 * count, creates each page in instantiateItem and removes it in destroyItem. The returned
 * ImageView serves as the page's key.
 */
package nl.elmeno.thales.common.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import ma.lib.androidcomponents.view.load
import nl.elmeno.thales.common.model.ImageWrapper
import nl.elmeno.thales.common.util.BindingAdapters

/**
 * Pages of an image slider: one full-size image per page; tapping one opens it in the gallery.
 */
class ImagePagerAdapter(private val images: List<ImageWrapper>?) : PagerAdapter() {

    /**
     * A null list gives zero pages, so instantiateItem's !! is only reached when the list is
     * non-null.
     */
    override fun getCount(): Int = images?.size ?: 0

    /**
     * instantiateItem returns the view itself as the key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = images!![position].imageUrl
        val imageView = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        imageView.load(image)
        BindingAdapters.show(imageView, image)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // item is the ImageView that instantiateItem returned for this position.
        container.removeView(item as View)
    }
}
