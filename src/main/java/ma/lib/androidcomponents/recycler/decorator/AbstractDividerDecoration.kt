/*
 * Holds the shared divider settings (color, stroke width, left and right insets in pixels) and
 * leaves subclasses to decide which adapter positions are decorated.
 */
package ma.lib.androidcomponents.recycler.decorator

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractDividerDecoration(
	@ColorInt val color: Int = Color.GRAY,
	@Px val stroke: Int = 2,
	@Px val paddingLeft: Int = 0,
	@Px val paddingRight: Int = 0
) : RecyclerView.ItemDecoration() {
	abstract fun shouldDecorate(position: Int, itemCount: Int): Boolean
}
