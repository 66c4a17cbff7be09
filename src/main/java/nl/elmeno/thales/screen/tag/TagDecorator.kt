/*
 * Draws a divider drawable on top of a RecyclerView below every visible child except the last.
 * Each divider is inset horizontally by the list padding plus the default_padding dimension.
 */
package nl.elmeno.thales.screen.tag

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import nl.elmeno.thales.R

class TagDecorator(context: Context, resId: Int) : RecyclerView.ItemDecoration() {

    private val mDivider = ContextCompat.getDrawable(context, resId)
    private val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.default_padding)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + marginHorizontal
        val right = parent.width - parent.paddingRight - marginHorizontal

        // No divider is drawn below the last child
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts at the child's bottom edge plus its bottom margin and is as tall
            // as the drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider!!.intrinsicHeight

            mDivider!!.setBounds(left, top, right, bottom)
            mDivider!!.draw(c)
        }
    }
}
