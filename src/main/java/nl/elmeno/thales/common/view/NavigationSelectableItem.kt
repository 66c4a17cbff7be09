/*
 * Linear layout used as a selectable navigation row. Each constructor applies the shared
 * navigation style, reads the title, subtitle and icon flag from XML when attributes are given,
 * and then inflates its children. Without a subtitle it inflates separate icon and text views;
 * with one it inflates a combined layout and finds the three views by id. Selection state is kept
 * in the view tag: select() clears the view currently tagged under the same parent, shows the icon
 * if allowed and sets the marker string that getSelectedView searches for.
 */
package nl.elmeno.thales.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import nl.elmeno.thales.R

@Suppress("LeakingThis")
class NavigationSelectableItem : LinearLayout, Selectable {
    private var imageView: AppCompatImageView? = null
    private var textView: AppCompatTextView? = null
    private var subTitleView: AppCompatTextView? = null
    private var text: String? = null
    private var subtext: String? = null
    private var showSelectIcon: Boolean = false

    /**
     * Without attributes, text and subtext stay null and showSelectIcon stays false, so select()
     * never shows the icon.
     */
    constructor(context: Context) : super(context) {
        applyNavigationItemStyle(this)
        addViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyNavigationItemStyle(this)
        // Attributes must be read before addViews, because subtext decides which layout is
        // inflated and text is copied into the title.
        setAttributesFromXml(context, attrs)
        addViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        applyNavigationItemStyle(this)
        setAttributesFromXml(context, attrs)
        addViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyNavigationItemStyle(this)
        setAttributesFromXml(context, attrs)
        addViews(context)
    }

    private fun addViews(context: Context) {
        // An empty subtitle attribute counts as no subtitle and gives the two-view layout.
        if (subtext.isNullOrEmpty()) {
            imageView = LayoutInflater.from(context)
                .inflate(R.layout.item_nav_select_icon, this, false) as AppCompatImageView
            textView = LayoutInflater.from(context)
                .inflate(R.layout.item_nav_selectable_text, this, false) as AppCompatTextView

            addView(imageView, 0)
            addView(textView, 1)
        } else {
            val customView = LayoutInflater.from(context)
                .inflate(R.layout.view_selectable_nav_with_subtitle, this, false) as ViewGroup

            // The combined layout must hold an icon, a title and a subtitle view with these ids,
            // because the later !! calls on imageView and textView depend on them.
            imageView = customView.findViewById(R.id.icon)
            textView = customView.findViewById(R.id.title)
            subTitleView = customView.findViewById(R.id.subtitle)

            addView(customView)
        }

        if (text != null) {
            textView!!.text = text
        }

        textView!!.typeface = ResourcesCompat.getFont(context, R.font.medium)

        subTitleView?.run {
            typeface = ResourcesCompat.getFont(context, R.font.normal)
            text = subtext
        }
    }

    private fun setAttributesFromXml(context: Context, attrs: AttributeSet) {
        val styledAttrs = context.theme
            .obtainStyledAttributes(attrs, R.styleable.NavigationSelectableItem, 0, 0)
        try {
            text = styledAttrs.getString(2)
            subtext = styledAttrs.getString(1)
            // When the attribute is absent the icon flag defaults to true.
            showSelectIcon = styledAttrs.getBoolean(0, true)
        } finally {
            styledAttrs.recycle()
        }
    }

    fun setText(text: String) {
        textView!!.text = text
    }

    fun getText(): String {
        return textView!!.text as String
    }

    override fun select() {
        if (parent is ViewGroup) {
            // findViewWithTag also checks this view, so selecting an item that is already selected
            // first hides its icon and then shows it again.
            getSelectedView(parent as ViewGroup)?.unselect()
        }
        if (showSelectIcon) {
            imageView!!.visibility = View.VISIBLE
        }
        tag = "This MenuItem Is Selected"
    }

    override fun isSelected(): Boolean {
        // Any non-null tag counts as selected, not only the marker string.
        return !(tag == null || false)
    }

    override fun unselect() {
        imageView!!.visibility = View.GONE
        tag = null
    }

    companion object {
        fun getSelectedView(parent: ViewGroup): Selectable? {
            // Returns null when no view is tagged or when the tagged view does not implement
            // Selectable.
            val view = parent.findViewWithTag<View>("This MenuItem Is Selected")
            return view as? Selectable
        }
    }
}
