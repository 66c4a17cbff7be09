package ma.lib.androidcomponents.recycler.decorator

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Empty space of the given dimension below each item, except the skipped positions.
 */
class SpacingDecorator(context: Context, @DimenRes spacingRes: Int) : RecyclerView.ItemDecoration() {
	/**
	 * Converted to whole pixels once, when the decorator is built.
	 */
	private val spacing = context.resources.getDimensionPixelSize(spacingRes)
	private val skipped = mutableListOf<Int>()

	// Negative values are counted from the end of the list: -1 is the last item
	fun skipPosition(skip: Int) {
		skipped.add(skip)
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildAdapterPosition(view)
		val count = parent.adapter?.itemCount ?: 0
		// position - count turns the last item into -1, e.g. position 9 of 10 gives -1, so
		// skipping -1 removes the space below the last item.
		if (position !in skipped && position - count !in skipped) {
			// Only the bottom gets space; top and sides stay 0.
			outRect.set(0, 0, 0, spacing)
		}
	}
}
