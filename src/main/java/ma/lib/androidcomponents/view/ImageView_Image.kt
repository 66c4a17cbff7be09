/*
 * Provides data binding adapters that load images with Picasso into an ImageView. Each Image
 * overload picks the large or small URL and delegates to a String overload, returning without
 * touching the view when the image is null. The round variants and backgroundThumb leave the image
 * drawable alone and put a circular RoundedBitmapDrawable into the view's background once the
 * bitmap arrives.
 */
package ma.lib.androidcomponents.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import ma.lib.core.entity.Image
import nl.elmeno.strings.Strings

@BindingAdapter("load")
fun ImageView.load(image: Image?) {
    // A null image leaves whatever the view already shows.
    if (image == null) return
    load(image.getLarge())
}

@BindingAdapter("loadRound")
fun ImageView.loadRound(image: Image?) {
    if (image == null) return
    loadRound(image.getLarge())
}

@BindingAdapter("loadSmall")
fun ImageView.loadSmall(image: Image?) {
    if (image == null) return
    load(image.getSmall())
}

@BindingAdapter("loadSmallRound")
fun ImageView.loadSmallRound(image: Image?) {
    if (image == null) return
    loadRound(image.getSmall())
}

@BindingAdapter("backgroundThumb")
fun ImageView.backgroundThumb(image: Image?) {
    // Unlike the other adapters, a null image clears the view, here by removing the background.
    if (image == null) {
        background = null
        return
    }

    var thumb = image.getThumb()

    if (Strings.isEmpty(thumb))
        thumb = image.getSmall()

    // When both the thumb and the small URL are empty, nothing loads and the old background stays.
    if (Strings.isEmpty(thumb)) return

    Picasso.with(context)
        .load(thumb)
        .into(object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                // Ignore
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // Unlike loadRound, the bitmap is not cropped to a square before it is made
                // circular.
                with(RoundedBitmapDrawableFactory.create(resources, bitmap)) {
                    isCircular = true
                    background = this
                }
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                // Ignore
            }
        })

}


@BindingAdapter("load")
fun ImageView.load(imageUrl: String?) {
    // There is no null check here, so a null URL is handed straight to Picasso.
    Picasso.with(context)
        .load(imageUrl)
        .into(this)
}

@BindingAdapter("loadRound")
fun ImageView.loadRound(imageUrl: String?) {
    if (imageUrl == null) return

    Picasso.with(context)
        .load(imageUrl)
        .into(object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // An empty or missing bitmap clears the image drawable but leaves any earlier
                // background in place.
                if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0) {
                    setImageDrawable(null)
                    return
                }

                var resultBitmap = bitmap

                // This center-crops to a square. For 300x200, the offset is x=(300-200)/2=50,
                // giving a 200x200 square from (50,0); for 200x300, the offset is y=50.
                if (resultBitmap.width != resultBitmap.height) {
                    when {
                        resultBitmap.width > resultBitmap.height -> resultBitmap = Bitmap.createBitmap(resultBitmap,
                                (resultBitmap.width - resultBitmap.height) / 2,
                                0,
                                resultBitmap.height,
                                resultBitmap.height
                        )

                        else -> resultBitmap = Bitmap.createBitmap(resultBitmap, 0,
                                (resultBitmap.height - resultBitmap.width) / 2,
                                resultBitmap.width,
                                resultBitmap.width
                        )
                    }
                }

                // The result becomes the background, so the image drawable set on the view is
                // unchanged.
                with(RoundedBitmapDrawableFactory.create(resources, resultBitmap)) {
                    isCircular = true
                    background = this
                }
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {}
        })
}
