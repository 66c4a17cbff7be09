/*
 * Draws a horizontal line under each decorated item, plus an optional line above position 0.
 * getItemOffsets reserves stroke pixels below each decorated item, and stroke plus topSpacing
 * above position 0 when startWithDivider is set. onDraw paints lines into that reserved space.
 * skipPosition fills the lists that shouldDecorate checks, so skips apply from the next layout and
 * draw.
 */
package ma.lib.androidcomponents.recycler.decorator

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

class DividerDecoration(
	@ColorInt color: Int = Color.GRAY,
	@Px stroke: Int = 2,
	@Px paddingLeft: Int = 0,
	@Px paddingRight: Int = 0,
	val startWithDivider: Boolean = false,
	@Px val topSpacing: Float = 0f
) : AbstractDividerDecoration(color, stroke, paddingLeft, paddingRight) {
	private val bounds = Rect()
	private val paint = Paint().apply { this.color = color; strokeWidth = stroke.toFloat() }

	private val doNotDecorate = mutableListOf<Int>()
	private val doNotDecorateFromEnd = mutableListOf<Int>()

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val childAdapterPosition = parent.getChildAdapterPosition(view)
		// With stroke 2 and topSpacing 7.6, position 0 gets a top offset of 2 + 8 = 10.
		val offset = if (startWithDivider && childAdapterPosition == 0) stroke + topSpacing.roundToInt() else 0

		if (shouldDecorate(childAdapterPosition, parent.adapter!!.itemCount))
			outRect.set(0, offset, 0, stroke)
	}

	override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		if (parent.layoutManager == null) {
			return
		}

		drawHorizontal(c, parent)
	}

	private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
		canvas.save()
		val left: Int
		val right: Int
		// With clipToPadding, lines start inside the parent's padding plus the own padding and are
		// clipped to the content area. Otherwise only the own padding is used.
		if (parent.clipToPadding) {
			left = parent.paddingLeft + paddingLeft
			right = parent.width - parent.paddingRight - paddingRight
			canvas.clipRect(
				parent.paddingLeft.toFloat(), parent.paddingTop.toFloat(),
				(parent.width - parent.paddingRight).toFloat(),
				(parent.height - parent.paddingBottom).toFloat()
			)
		} else {
			left = 0 + paddingLeft
			right = parent.width - paddingRight
		}

		for (i in 0 until parent.childCount) {
			val child = parent.getChildAt(i)

			// Only adapter position 0 has the top offset reserved for this line.
			if (startWithDivider && parent.getChildAdapterPosition(child) == 0) {
				parent.getDecoratedBoundsWithMargins(child, bounds)
				// Centres the line at top + topSpacing + stroke/2. For example, top 0, topSpacing
				// 8 and stroke 2 give y 9, which fills pixels 8 to 10.
				val bottom = bounds.top + topSpacing + child.translationY + stroke.toFloat() / 2
				canvas.drawLine(left.toFloat(), bottom, right.toFloat(), bottom, paint)
			}

			if (shouldDecorate(parent.getChildAdapterPosition(child), parent.adapter!!.itemCount)) {
				parent.getDecoratedBoundsWithMargins(child, bounds)
				// Centres the line stroke/2 above the decorated bottom so it fills the bottom
				// offset. For example, bottom 100 and stroke 2 give y 99.
				val bottom: Float = (bounds.bottom + child.translationY.roundToInt() - stroke / 2f)
				canvas.drawLine(left.toFloat(), bottom, right.toFloat(), bottom, paint)
			}
		}
		canvas.restore()
	}

	/**
	 * The from-end list stores distances, so the last item has distance 1. With itemCount 10,
	 * skipPosition(-1) stores 1, and position 9 gives 10 - 9 = 1, so it is skipped.
	 */
	override fun shouldDecorate(position: Int, itemCount: Int): Boolean = !doNotDecorate.contains(position) && !doNotDecorateFromEnd.contains(itemCount - position)

	// Negative values are counted from the end of the list
	fun skipPosition(skip: Int) {
		// Zero and positive values are adapter positions. Duplicates are simply stored again.
		if (skip < 0) doNotDecorateFromEnd.add(abs(skip))
		else doNotDecorate.add(skip)
	}
}
