package nl.elmeno.thales.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * List image that fills its bounds (centre crop), so ParallaxScrollView.show can shift it without
 * showing an edge.
 */
open class ImageParallaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Set in init, which runs after the super constructor. This overrides any scaleType given
        // in XML.
        scaleType = ScaleType.CENTER_CROP
    }
}
