package ma.lib.androidcomponents.view

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Interface which defines methods for an empty state
 */
interface EmptyContent {
    /**
     * Get the title of the empty state content
     *
     * @param context A context to resolve the title with
     * @return Title of the empty state content
     */
    fun getTitle(context: Context): String?

    /**
     * Get the message of the empty state content
     *
     * @param context A context to resolve the message with
     * @return Message of the empty state content
     */
    fun getMessage(context: Context): String?

    /**
     * Get the icon of the empty state content
     *
     * @param context A context to resolve the icon with
     * @return Icon of the empty state content
     */
    fun getIcon(context: Context): Drawable?
}
