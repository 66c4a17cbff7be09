/*
 * A list preference that restyles its row once the standard binding is done. The title gets the
 * preference font, upper-case display, a theme-resolved color, resource-driven letter spacing and
 * a fixed size, while the summary gets the app's normal font. Its default style comes from the
 * app's dialogPreferenceStyle attribute, falling back to the platform attribute.
 */
package nl.elmeno.thales.screen.settings

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder

import nl.elmeno.thales.R

class CustomListPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = TypedArrayUtils.getAttr(
        context,
        R.attr.dialogPreferenceStyle,
        android.R.attr.dialogPreferenceStyle
    ),
    defStyleRes: Int = 0
) : ListPreference(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Changes the font and style of the title and the font of the summary.
     * @param holder The [PreferenceViewHolder] which holds the
     * [View] to bind the [Preference] to.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // change title font
        holder.findViewById(android.R.id.title).let { it as TextView }.apply {
            typeface = ResourcesCompat.getFont(this@CustomListPreference.context, R.font.preference_font_family)
            isAllCaps = true
            setTextColor(
                ResourcesCompat.getColor(
                    this@CustomListPreference.context.resources,
                    R.color.title_text_color,
                    this@CustomListPreference.context.theme
                )
            )
            // letterSpacing exists only from API 21, so older devices keep the default spacing.
            if (Build.VERSION.SDK_INT >= 21) {
                // The integer resource holds hundredths of an em, so a value of 5 gives 0.05f.
                letterSpacing =
                    this@CustomListPreference.context.resources.getInteger(R.integer.letterspacing_list_preference_title) * 0.01f
            }
            // This float setter takes scaled pixels, so the title is 14sp.
            textSize = 14f
        }
        // change summary font
        holder.findViewById(android.R.id.summary).let { it as TextView }.apply {
            typeface = ResourcesCompat.getFont(this@CustomListPreference.context, R.font.normal)
        }
    }
}
