/*
 * Compound view with a search text field, a clear button and four option buttons that act as
 * single-select tabs. Construction inflates the layout, wires the clear button, and reads icons
 * and labels for the buttons from the SearchFilter styleable attributes. A button click empties
 * the search text, marks only that button selected, then calls the listener registered for it. The
 * buttons and clickListeners arrays are both indexed by FilterButton ordinal.
 */
package nl.elmeno.thales.common.view

import android.content.Context
import android.content.res.TypedArray
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources

import nl.elmeno.thales.R

class SearchFilter : LinearLayout, View.OnClickListener {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Property initializers run before each constructor body, so buttons and clickListeners
        // already exist when init fills them.
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * The search bar is reset to this value by the clear button and by every option button click.
     */
    private val defaultText = ""

    // iconAttr and textAttr are indices into R.styleable.SearchFilter
    @Suppress("MemberVisibilityCanBePrivate")
    enum class FilterButton(
        @IdRes internal val id: Int,
        @StyleableRes internal val iconAttr: Int,
        @StyleableRes internal val textAttr: Int
    ) {
        /**
         * Each icon index equals the ordinal and each text index is the ordinal plus four, e.g.
         * THIRD reads icon 2 and text 6.
         */
        FIRST(R.id.search_button_0, 0, 4),
        SECOND(R.id.search_button_1, 1, 5),
        THIRD(R.id.search_button_2, 2, 6),
        FOURTH(R.id.search_button_3, 3, 7)
    }

    /**
     * Returns the first button whose view is selected, or FIRST if none is.
     */
    fun getSelectedId(): FilterButton {
        val button = FilterButton.values().find { buttons[it.ordinal]?.isSelected ?: false }
        return button ?: FilterButton.FIRST
    }

    /**
     * One optional callback per button, indexed by ordinal; a null slot means the click only
     * changes selection.
     */
    private val clickListeners = kotlin.arrayOfNulls<(View) -> Unit>(FilterButton.values().size)
    private val buttons = kotlin.arrayOfNulls<View>(FilterButton.values().size)
    private lateinit var searchBar: EditText

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // The inflated children are attached directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_search_filter, this@SearchFilter)
        orientation = LinearLayout.VERTICAL

        initSearchBar()
        initOptionButtons(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun initSearchBar() {
        val editText = findViewById<EditText>(R.id.search_bar_filter)!!
        val removeButton = findViewById<ImageView>(R.id.remove_button)!!
        searchBar = editText

        // Clearing the text leaves the selected button unchanged.
        removeButton.setOnClickListener {
            searchBar.setText(defaultText)
        }
    }

    private fun initOptionButtons(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // With no attrs, a stays null, so every button gets no icon and null text.
        val a = attrs?.let { context.theme.obtainStyledAttributes(attrs, R.styleable.SearchFilter, defStyleAttr, defStyleRes) }

        for (filter in FilterButton.values()) {
            buttons[filter.ordinal] = initButton(a, filter)
        }

        // The first button starts selected; the TypedArray is recycled only after all four buttons
        // have read it.
        buttons[0]?.isSelected = true
        a?.recycle()
    }

    private fun initButton(a: TypedArray?, filterButton: FilterButton): TextView {
        val button = findViewById<TextView>(filterButton.id)!!
        // A resource id of 0 means the attribute is unset, which leads to the else branch.
        @DrawableRes val icon = a?.getResourceId(filterButton.iconAttr, 0) ?: 0
        val text = a?.getString(filterButton.textAttr)

        if (icon != 0) {
            val drawable = AppCompatResources.getDrawable(context, icon)
            button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        } else {
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        button.text = text
        button.setOnClickListener(this)

        return button
    }

    override fun onClick(view: View) {
        // Unknown view ids are ignored.
        val filterButton = FilterButton.values().find { it.id == view.id }

        if (filterButton != null) {
            handleButtonClick(filterButton, view)
        }
    }

    private fun handleButtonClick(filterButton: FilterButton, view: View) {
        // Text is cleared and selection updated before the listener runs, so the listener sees an
        // empty search bar and the new selection.
        searchBar.setText(defaultText)
        updateAppearance(filterButton)
        clickListeners[filterButton.ordinal]?.invoke(view)
    }

    private fun updateAppearance(filterButton: FilterButton) {
        buttons.indices.forEach { index ->
            buttons[index]?.isSelected = index == filterButton.ordinal
        }
    }

    /**
     * A new listener replaces any earlier one for that button; null removes it.
     */
    fun setOnClickListener(filterButton: FilterButton, listener: ((View) -> Unit)?) {
        clickListeners[filterButton.ordinal] = listener
    }

    var searchBarHint: CharSequence
        get() = searchBar.hint
        set(value) {
            searchBar.hint = value
        }

    var searchBarText: CharSequence
        get() = searchBar.text
        set(value) {
            searchBar.setText(value)
        }

    /**
     * Registered watchers also fire when a button click or the clear button resets the text.
     */
    fun addSearchBarTextChangedListener(textWatcher: TextWatcher) {
        searchBar.addTextChangedListener(textWatcher)
    }
}
