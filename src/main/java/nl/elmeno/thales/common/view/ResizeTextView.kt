/*
 * Text view that enables uniform auto-sizing when constructed, so its text can shrink from its
 * initial size down to 8 sp in 1 sp steps, with every value given in pixels.
 */
package nl.elmeno.thales.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import ma.lib.core.entity.ComplexUnit
import kotlin.math.roundToInt

class ResizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The maximum is the text size already resolved from XML or style, rounded to whole
        // pixels, so 15.75 px becomes 16.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            ComplexUnit.SP.toPx(context, 8),
            textSize.roundToInt(),
            ComplexUnit.SP.toPx(context, 1),
            TypedValue.COMPLEX_UNIT_PX
        )
    }
}
