/*
 * Text view that shows a news item's like count next to a liked or not-liked icon, and asks the
 * application's like service to toggle the like when tapped. Setting news refreshes the text and
 * installs the click listener only while an item is present. Setting like swaps the start drawable
 * and recolours the count. Colours and icon set come from XML attributes when given; otherwise
 * there is no colour and the Color scheme is used. The constructor ends by assigning like, so the
 * icon and a count of 0 are drawn before any news is set.
 */
package nl.elmeno.thales.common.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import ma.lib.core.entity.ComplexUnit
import nl.elmeno.thales.R
import nl.elmeno.thales.common.Application
import nl.elmeno.thales.common.model.News

class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val accentTextColor: Int
    private val accentTextColorLiked: Int
    private val colorScheme: ColorScheme

    var like: Boolean = false
        set(value) {
            field = value
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (value) colorScheme.liked else colorScheme.notLiked,
                0, // top
                0, // end
                0  // bottom
            )
            formatLikeText()
        }

    private fun formatLikeText() {
        // With no news the count shows as 0, and that count is formatted into the likes string.
        val likesString = (news?.likes ?: 0).toString()
        val labelWithValue = context.getString(R.string.likes, likesString)
        val color = if (like) accentTextColorLiked else accentTextColor

        // A colour of 0, which is also the default when the attribute is unset, leaves the label
        // uncoloured. Otherwise only the first occurrence of the count is coloured; for example,
        // with 12 likes that is the two characters of "12".
        text = if (color == 0) labelWithValue else {
            val start = labelWithValue.indexOf(likesString)
            SpannableString(labelWithValue).apply {
                setSpan(
                    ForegroundColorSpan(color),
                    start,
                    start + likesString.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    var news: News? = null
        set(value) {
            field = value
            formatLikeText()
            // Clearing news also removes the listener, so taps then do nothing.
            setOnClickListener(if (value != null) clickListener else null)
        }

    private val clickListener = OnClickListener { v ->
        // toggle like
        (v.context.applicationContext as? Application)?.services?.likeService?.toggleLike(news ?: return@OnClickListener)
    }

    init {
        setPadding(
            ComplexUnit.DP.toPx(context, 12),
            ComplexUnit.DP.toPx(context, 16),
            ComplexUnit.DP.toPx(context, 12),
            ComplexUnit.DP.toPx(context, 16)
        )
        compoundDrawablePadding = ComplexUnit.DP.toPx(context, 8)
        gravity = Gravity.CENTER_VERTICAL

        if (attrs != null) {
            val styledAttrs = context.theme.obtainStyledAttributes(
                attrs, R.styleable.LikeButton, defStyleAttr, 0
            )

            accentTextColor = styledAttrs.getColor(0, 0)
            accentTextColorLiked =
                styledAttrs.getColor(1, 0)
            // The attribute's integer is used as an enum ordinal: 0 selects Color and 1 selects
            // White.
            colorScheme = ColorScheme.values()[styledAttrs.getInt(
                2,
                ColorScheme.Color.ordinal
            )]
            styledAttrs.recycle()
        } else {
            accentTextColor = 0
            accentTextColorLiked = 0
            colorScheme = ColorScheme.Color
        }

        this.like = false
    }

    enum class ColorScheme(@DrawableRes val liked: Int, @DrawableRes val notLiked: Int) {
        Color(R.drawable.ic_liked, R.drawable.ic_not_liked),
        White(R.drawable.ic_liked_white, R.drawable.ic_not_liked_white)
    }
}
