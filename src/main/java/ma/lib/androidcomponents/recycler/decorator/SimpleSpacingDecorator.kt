/*
 * Gives every item the same spacing Rect, and the Int constructor uses one value for all four
 * sides.
 */
package ma.lib.androidcomponents.recycler.decorator

import android.graphics.Rect
import ma.lib.androidcomponents.recycler.ItemViewModel

data class SimpleSpacingDecorator(val spacing: Rect) : AbstractSpacingDecorator() {
	constructor(all: Int) : this(Rect(all, all, all, all))

	override fun spacing(
		model: ItemViewModel<*, *>,
		position: Int,
		lastPosition: Int
	): Rect? = spacing
}
