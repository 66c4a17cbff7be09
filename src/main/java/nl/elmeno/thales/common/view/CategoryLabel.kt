/*
 * Plain text view that, once constructed, passes itself and the values 10, 4, 10, 4 to
 * resolvePaddingDp.
 */
package nl.elmeno.thales.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CategoryLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        resolvePaddingDp(this, 10, 4, 10, 4)
    }
}
