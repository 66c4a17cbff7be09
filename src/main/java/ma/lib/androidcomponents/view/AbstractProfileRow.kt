/*
 * Builds a vertical profile row from a layout id that the subclass supplies. That layout must
 * contain a label, an icon, a content text and a divider under fixed ids. The init block reads the
 * ProfileRow styled attributes and applies them through the same property setters that callers use
 * later. Those setters also drive visibility: the label and icon hide when null, and the whole row
 * can hide itself when its content is blank.
 */
package ma.lib.androidcomponents.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ma.lib.androidcomponents.R

abstract class AbstractProfileRow constructor(
        contentId: Int,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val labelView: TextView
    private val iconView: ImageView
    protected val contentView: TextView
    protected val dividerView: View
    private val goneIfEmpty: Boolean

    init {
        orientation = VERTICAL

        // Attaching to this row makes the inflated children findable below; each !! throws if the
        // layout lacks that id.
        LayoutInflater.from(context).inflate(contentId, this, true)

        labelView = findViewById<TextView>(R.id.profile_row_label)!!
        iconView = findViewById<ImageView>(R.id.profile_row_icon)!!
        contentView = findViewById<TextView>(R.id.profile_row_content)!!
        dividerView = findViewById<View>(R.id.profile_row_divider)!!

        with(context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileRow, defStyleAttr, 0)) {
            labelView.setLineSpacing(getDimension(R.styleable.ProfileRow_lineSpacingExtra, labelView.lineSpacingExtra), labelView.lineSpacingMultiplier)
            // This must be read before contentText is assigned below, because the contentText
            // setter consults it.
            goneIfEmpty = getBoolean(R.styleable.ProfileRow_goneIfEmpty, false)

            label = getString(R.styleable.ProfileRow_label)
            contentText = getString(R.styleable.ProfileRow_contentText)
            icon = getDrawable(R.styleable.ProfileRow_icon)
            hasDivider = getBoolean(R.styleable.ProfileRow_hasDivider, true)
            // The default is the divider's current top margin, so leaving out the attribute keeps
            // the margin set in the layout.
            setDividerMargin(getDimensionPixelSize(R.styleable.ProfileRow_divider_margin, (dividerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin))

            recycle()
        }
    }

    var icon: Drawable?
        get() = iconView.drawable
        set(value) {
            iconView.setImageDrawable(value)
            iconView.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    var label: CharSequence?
        get() = labelView.text
        set(value) {
            labelView.text = value
            labelView.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    var contentText: CharSequence?
        get() = contentView.text
        set(value) {
            contentView.text = value
            // This hides the whole row, not just the content. For example, with goneIfEmpty true,
            // "  " gives GONE, while with it false any text gives VISIBLE.
            visibility = if (goneIfEmpty && contentText.isNullOrBlank()) View.GONE else View.VISIBLE
        }

    var hasDivider: Boolean
        get() = dividerView.visibility == View.VISIBLE
        set(value) {
            dividerView.visibility = if (value) View.VISIBLE else View.GONE
        }

    private fun setDividerMargin(px: Int) {
        with(dividerView.layoutParams as ViewGroup.MarginLayoutParams) {
            topMargin = px
            // Reassigning the params makes the view pick up the changed margin on its next layout.
            dividerView.layoutParams = this
        }
    }
}
