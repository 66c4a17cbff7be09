/*
 * Text label that at construction adds 8dp start/end and 3dp top/bottom padding to sides without
 * padding.
 */
package nl.elmeno.thales.common.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class SmallCategoryLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)  : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        resolvePaddingDp(this, 8, 3, 8, 3)
    }
}
