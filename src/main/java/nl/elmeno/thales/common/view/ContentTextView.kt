/*
 * Read-only text view that takes its padding from the content_text_padding dimension when
 * constructed.
 */
package nl.elmeno.thales.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import nl.elmeno.thales.R

class ContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val basePadding = context.resources.getDimensionPixelSize(R.dimen.content_text_padding)
        // The first three arguments get the full pixel value and the last gets half, rounded down
        // by integer division: 15 px gives 7.
        resolvePaddingPx(this, basePadding, basePadding, basePadding, basePadding / 2)
    }
}
