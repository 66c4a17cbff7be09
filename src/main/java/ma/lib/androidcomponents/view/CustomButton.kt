/*
 * Provides a horizontal button inflated from the custom_button layout, with fixed padding and
 * minimum height converted through toPx. All styled attributes are read once in init: the two
 * optional icons, the text and a Level index that supplies the background and text color.
 * Afterwards only the text can change, through text or setText.
 */
package ma.lib.androidcomponents.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ma.lib.androidcomponents.R
import ma.lib.androidcomponents.utility.toPx
import kotlin.math.roundToInt

/**
 * Button with optional start and end icons and a text, styled by a [Level]
 */
@Suppress("MemberVisibilityCanBePrivate")
class CustomButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val iconStartView: ImageView
    private val iconEndView: ImageView
    private val textView: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // A minimum of 44, which matches twice the 22 corner radius that Level gives its
        // backgrounds.
        minimumHeight = 44.toPx(context).roundToInt()
        setPadding(16.toPx(context).roundToInt(), 12.toPx(context).roundToInt(), 16.toPx(context).roundToInt(), 12.toPx(context).roundToInt())

        LayoutInflater.from(context).inflate(R.layout.custom_button, this, true)

        iconStartView = findViewById<ImageView>(R.id.icon_start_view)!!
        iconEndView = findViewById<ImageView>(R.id.icon_end_view)!!
        textView = findViewById<TextView>(R.id.text_view)!!

        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButton, defStyleAttr, 0)

        attrArray.run {
            val iconStart = getDrawable(R.styleable.CustomButton_iconStart)
            val iconEnd = getDrawable(R.styleable.CustomButton_iconEnd)
            // This index is used as an ordinal into Level.values(). The default 0 selects Primary,
            // and an index past the last constant throws.
            val levelIndex = getInt(R.styleable.CustomButton_level, 0)
            val textValue = getString(R.styleable.CustomButton_android_text)

            // Every value is copied into a local first, because a TypedArray must not be read
            // after it is recycled.
            recycle()

            // Each icon view shows its drawable, and is hidden when its icon is not given.
            iconStartView.setImageDrawable(iconStart)
            iconEndView.setImageDrawable(iconEnd)
            if (iconStart == null) iconStartView.visibility = View.GONE
            if (iconEnd == null) iconEndView.visibility = View.GONE

            Level.values()[levelIndex].run {
                background = getBackgroundDrawable(context)
                // The text color is applied only when the level returns one; otherwise the
                // layout's color stays.
                getTextColor(context)?.let { textView.setTextColor(it) }
            }

            textView.text = textValue
        }
    }

    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    /**
     * Resource-id counterpart of the text setter.
     */
    fun setText(stringId: Int) {
        textView.setText(stringId)
    }
}
