/*
 * Sets item offsets from a per-item spacing Rect. For a GenericRecyclerAdapter, it finds the
 * view's position and model, asks the subclass for spacing, and applies the result to outRect
 * through applyToRect with the view's context. outRect is left untouched for other adapters or
 * when spacing returns null.
 */
package ma.lib.androidcomponents.recycler.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ma.lib.androidcomponents.recycler.GenericRecyclerAdapter
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.utility.applyToRect

abstract class AbstractSpacingDecorator : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		(parent.adapter as? GenericRecyclerAdapter<*>)?.let { adapter ->
			parent.getChildAdapterPosition(view).let {
				// Excludes NO_POSITION (-1) and positions beyond the current items list.
				if (it >= 0 && it <= adapter.items.lastIndex) {
					spacing(adapter.items[it], it, adapter.items.lastIndex)?.applyToRect(
						view.context,
						outRect
					)
				}
			}
		}
	}

	abstract fun spacing(model: ItemViewModel<*, *>, position: Int, lastPosition: Int): Rect?
}
