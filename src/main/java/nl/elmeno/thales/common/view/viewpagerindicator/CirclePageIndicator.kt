/*
 * Draws one dot per page of an attached ViewPager and fills the dot of the page last reported by
 * onPageSelected. setViewPager registers this view as page listener and reads the pager's current
 * item. Measuring and drawing both read the page count live from the pager's adapter.
 */
package nl.elmeno.thales.common.view.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import nl.elmeno.thales.R

/**
 * A row of dots under a pager, one per page; the current page's dot is filled with the accent
 * colour, the others are outlined.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val radius = 4 * resources.displayMetrics.density
    /**
     * Gap between dots, three radii: with radius 4 px the dot centres are 8 + 12 = 20 px apart.
     */
    private val spacing = 3 * radius
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = radius / 2
        color = ContextCompat.getColor(context, R.color.divider_color)
    }
    private var viewPager: ViewPager? = null
    private var currentPage = 0

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        currentPage = viewPager.currentItem
        // Width depends on the page count, so a layout pass is requested as well as a redraw.
        requestLayout()
        invalidate()
    }

    private val count: Int get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example at density 1 with 3 pages: 24 px of dots plus 24 px of gaps is 48, plus 1 to
        // cover truncation, then the padding.
        val width = paddingLeft + paddingRight + (if (count > 0) (2 * radius * count + spacing * (count - 1)).toInt() + 1 else 0)
        val height = paddingTop + paddingBottom + (2 * radius).toInt() + 1
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pages = count
        // A single page or none gets no dots, though height is still measured.
        if (pages <= 1) return
        val rowWidth = 2 * radius * pages + spacing * (pages - 1)
        // Centres the row in the full view width; x starts at the first dot's centre.
        var x = (width - rowWidth) / 2 + radius
        val y = height / 2f
        for (page in 0 until pages) {
            canvas.drawCircle(x, y, radius, if (page == currentPage) fill else stroke)
            x += 2 * radius + spacing
        }
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
