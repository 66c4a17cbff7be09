/*
 * Takes item spacing from a caller-given lambda that gets the model, its position and the last
 * index.
 */
package ma.lib.androidcomponents.recycler.decorator

import android.graphics.Rect
import ma.lib.androidcomponents.recycler.ItemViewModel

class BlockSpacingDecorator(
	private val block: (ItemViewModel<*, *>, Int, Int) -> Rect?
) : AbstractSpacingDecorator() {
	override fun spacing(
		model: ItemViewModel<*, *>,
		position: Int,
		lastPosition: Int
	): Rect? = block(model, position, lastPosition)
}
