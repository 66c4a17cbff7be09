package nl.elmeno.thales.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * Header image of a news or event screen; the bindings give it a parallax factor through
 * ParallaxScrollView.show.
 */
class ImageHeaderParallaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageParallaxView(context, attrs, defStyleAttr)
