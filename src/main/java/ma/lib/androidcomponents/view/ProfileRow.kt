package ma.lib.androidcomponents.view

import android.content.Context
import android.util.AttributeSet
import ma.lib.androidcomponents.R

/**
 * Read-only profile row: label, icon, text and divider.
 */
class ProfileRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractProfileRow(R.layout.profile_row, context, attrs, defStyleAttr)
