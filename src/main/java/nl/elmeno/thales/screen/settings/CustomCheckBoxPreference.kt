/*
 * A checkbox preference that restyles its row once the standard binding is done, giving the
 * summary text the app's normal font. Its default style comes from the app's
 * checkBoxPreferenceStyle attribute, falling back to the platform attribute.
 */
package nl.elmeno.thales.screen.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder

import nl.elmeno.thales.R

class CustomCheckBoxPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = TypedArrayUtils.getAttr(
        context,
        R.attr.checkBoxPreferenceStyle,
        android.R.attr.checkBoxPreferenceStyle
    ),
    defStyleRes: Int = 0
) : CheckBoxPreference(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Changes the font of the summary.
     * @param holder The [PreferenceViewHolder] which holds the
     * [View] to bind the [Preference] to.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // change summary font
        holder.findViewById(android.R.id.summary).let { it as TextView }.apply {
            // The row must contain a TextView with the platform summary id; if that view is
            // missing or of another type, the cast above throws.
            typeface = ResourcesCompat.getFont(this@CustomCheckBoxPreference.context, R.font.normal)
        }
    }
}
