/*
 * Text view that gets the shared navigation-row minimum height, side padding and vertical centring
 * from applyNavigationItemStyle when constructed.
 */
package nl.elmeno.thales.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NavigationItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyNavigationItemStyle(this)
    }
}
