package ma.lib.androidcomponents.utility

import android.content.Context
import android.util.TypedValue

/**
 * This number of dp in pixels for the density of the context, e.g. 8 at density 2 gives 16f.
 */
fun Number.toPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)
