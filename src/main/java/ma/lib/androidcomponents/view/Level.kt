/*
 * Defines the button styles. Each constant builds a fresh GradientDrawable with a 22 corner radius
 * through toPx and returns its text color list. On Lollipop and later, fills and the Secondary
 * stroke use color state lists, so they follow pressed and enabled states; older versions get
 * single solid colors. CustomButton picks a constant by its ordinal, so declaration order decides
 * which integer selects which style.
 */
package ma.lib.androidcomponents.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.core.content.ContextCompat
import ma.lib.androidcomponents.R
import ma.lib.androidcomponents.utility.toPx
import kotlin.math.roundToInt

enum class Level {
    Primary {
        override fun getBackgroundDrawable(context: Context) = GradientDrawable().apply {
            cornerRadius = 22.toPx(context)

            // Setting a ColorStateList fill on GradientDrawable needs API 21, hence the branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                color = ContextCompat.getColorStateList(context, R.color.button_color)
            else
                setColor(ContextCompat.getColor(context, R.color.colorAccent))
        }

        override fun getTextColor(context: Context) = ContextCompat.getColorStateList(context, R.color.button_text_color)
    },

    Secondary {
        override fun getBackgroundDrawable(context: Context) = GradientDrawable().apply {
            cornerRadius = 22.toPx(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setStroke(2.toPx(context).roundToInt(), ContextCompat.getColorStateList(context, R.color.button_color_secondary))
                color = ContextCompat.getColorStateList(context, R.color.pressable_white)
            } else {
                // A dash width and gap of 0 draw a solid stroke.
                setStroke(2.toPx(context).roundToInt(), ContextCompat.getColor(context, R.color.colorAccent), 0f, 0f)
                setColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        override fun getTextColor(context: Context) = ContextCompat.getColorStateList(context, R.color.button_color_secondary)
    },

    PrimaryInverse {
        override fun getBackgroundDrawable(context: Context): Drawable? = GradientDrawable().apply {
            cornerRadius = 22.toPx(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                color = ContextCompat.getColorStateList(context, R.color.button_color_inverse)
            else
                setColor(ContextCompat.getColor(context, R.color.white))
        }

        override fun getTextColor(context: Context): ColorStateList? = ContextCompat.getColorStateList(context, R.color.button_text_color_inverse)
    };

    /**
     * Each call builds a new drawable, so buttons never share drawable state.
     */
    abstract fun getBackgroundDrawable(context: Context): Drawable?
    abstract fun getTextColor(context: Context): ColorStateList?
}
