/*
 * Empty-state content held as resource ids and resolved only when a Context is passed in.
 * getString supplies the title and message and ContextCompat.getDrawable supplies the icon, so all
 * three follow that context's configuration and theme.
 */
package ma.lib.androidcomponents.view

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Empty state made of resources: a title, a text and an icon.
 */
data class ResEmptyContent(
    @StringRes val titleRes: Int,
    @StringRes val textRes: Int,
    @DrawableRes val drawableRes: Int
) : EmptyContent {

    override fun getTitle(context: Context): String? = context.getString(titleRes)

    override fun getMessage(context: Context): String? = context.getString(textRes)

    override fun getIcon(context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)
}
