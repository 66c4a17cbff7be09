/*
 * Keeps a row of tab views in step with a ViewPager. setViewPagers inflates one tab per adapter
 * page and registers this view as the pager's page listener. Scroll callbacks update the shared
 * position and offset fields, which onDraw reads to slide the indicator between two tabs, while a
 * page selection also moves the selected state to the new tab. Each page event is then passed on
 * to the optional outer listener. Tabs are built only in setViewPagers, so it must be called again
 * after the adapter's page count changes.
 */
package nl.elmeno.thales.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import nl.elmeno.thales.R

/**
 * Tab strip over a ViewPager: one equally wide tab (layout item_header_tab) per page, an indicator
 * line under the current tab, and a tap on a tab shows its page. Tab titles are the adapter's page
 * titles, or else the entries of the tabTitles array attribute.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val titles: Array<CharSequence>
    /**
     * Indicator thickness in pixels: 3 dp scaled by density, so 6 px at density 2.
     */
    private val indicatorHeight = 3 * resources.displayMetrics.density
    private val indicatorPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.colorAccent) }
    /**
     * Stored so that tabs built later in setViewPagers take a colour set earlier through
     * setTabColors.
     */
    private var tabColor = ContextCompat.getColor(context, R.color.white)
    private var viewPager: ViewPager? = null
    private var pageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Page the indicator starts from, and the fraction (0 to 1) it has moved toward the next page;
     * onDraw reads both.
     */
    private var position = 0
    private var offset = 0f

    init {
        orientation = HORIZONTAL
        // A LinearLayout skips onDraw unless this is cleared, so the indicator would never appear.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout, defStyleAttr, 0)
        titles = a.getTextArray(R.styleable.SlidingTabLayout_tabTitles) ?: emptyArray()
        a.recycle()
    }

    /**
     * Builds the tabs for the pager's pages; pageListener, when given, also gets the pager's page
     * events.
     */
    fun setViewPagers(viewPager: ViewPager?, pageListener: ViewPager.OnPageChangeListener?) {
        // Detaches from any earlier pager so its events no longer move this strip.
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = viewPager
        this.pageListener = pageListener
        removeAllViews()
        if (viewPager == null) return
        viewPager.addOnPageChangeListener(this)
        val adapter = viewPager.adapter ?: return
        val inflater = LayoutInflater.from(context)
        for (page in 0 until adapter.count) {
            val tab = inflater.inflate(R.layout.item_header_tab, this, false) as TextView
            // The adapter's title wins and the attribute entry at the same index is only the
            // fallback; with neither, the tab has no text.
            tab.text = adapter.getPageTitle(page) ?: titles.getOrNull(page)
            tab.setTextColor(tabColor)
            tab.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            tab.setOnClickListener { viewPager.currentItem = page }
            addView(tab)
        }
        position = viewPager.currentItem
        offset = 0f
        updateSelection()
    }

    /** The indicator takes the first colour. */
    fun setSelectedIndicatorColors(vararg colors: Int) {
        if (colors.isEmpty()) return
        indicatorPaint.color = colors[0]
        invalidate()
    }

    /** Text colour of every tab. */
    fun setTabColors(color: Int) {
        tabColor = color
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.setTextColor(color)
    }

    private fun updateSelection() {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = getChildAt(position) ?: return
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        val next = getChildAt(position + 1)
        // Slides both edges toward the next tab: tabs at 0–300 and 300–600 with offset 0.5 give an
        // indicator from 150 to 450.
        if (offset > 0f && next != null) {
            left += (next.left - left) * offset
            right += (next.right - right) * offset
        }
        canvas.drawRect(left, height - indicatorHeight, right, height.toFloat(), indicatorPaint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
        pageListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        offset = 0f
        updateSelection()
        pageListener?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        pageListener?.onPageScrollStateChanged(state)
    }
}
