/*
 * Turns the profile row into an editable one whose content view, from the editable_profile_row
 * layout, is expected to be an EditText. Focus changes on that field recolor the divider and swap
 * between two icons. The hint, selection, text watchers and an Rx stream of text changes are all
 * passed through to the same field.
 */
package ma.lib.androidcomponents.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import ma.lib.androidcomponents.R

class EditableProfileRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractProfileRow(R.layout.editable_profile_row, context, attrs, defStyleAttr) {
    /**
     * Property initializers run after the superclass init, so this captures the icon already set
     * from ProfileRow_icon.
     */
    private val unfocusedIcon = icon
    private val focusedIcon: Drawable?

    init {
        with(context.theme.obtainStyledAttributes(attrs,
            R.styleable.EditableProfileRow, defStyleAttr, 0)) {
            // Without a focusedIcon attribute, both states use the same icon and focus only
            // recolors the divider.
            focusedIcon = getDrawable(R.styleable.EditableProfileRow_focusedIcon) ?: unfocusedIcon
            recycle()
        }

        contentView.setOnFocusChangeListener { view, focused ->
            dividerView.setBackgroundColor(ContextCompat.getColor(view.context,
                    if (focused) R.color.colorAccent else R.color.divider_color))
            // Going through the icon setter also hides the icon view when the chosen drawable is
            // null.
            icon = if (focused) focusedIcon else unfocusedIcon
        }
    }

    var hint: CharSequence?
        get() = (contentView as? EditText)?.let { it.hint }
        set(value) {
            (contentView as? EditText)?.let { it.hint = value }
        }

    /**
     * This cast is unchecked, so it throws if the content is not an EditText, whereas hint and
     * selection silently skip that case.
     */
    fun textChanges(): Observable<CharSequence> = (contentView as EditText).textChanges()

    fun addTextChangedListener(watcher: TextWatcher) = contentView.addTextChangedListener(watcher)

    var selection: Int
        get() = contentView.selectionStart
        set(value) {
            (contentView as? EditText)?.let { it.setSelection(value) }
        }
}
