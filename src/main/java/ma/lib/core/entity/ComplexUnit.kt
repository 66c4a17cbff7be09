package ma.lib.core.entity

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Units of TypedValue that convert to whole pixels with the density of the context.
 */
enum class ComplexUnit(private val unit: Int) {
  DP(TypedValue.COMPLEX_UNIT_DIP),
  SP(TypedValue.COMPLEX_UNIT_SP);

  /**
   * Rounded to the nearest pixel, e.g. 3 dp at density 1.5 is 4.5 and gives 5.
   */
  fun toPx(context: Context, value: Int): Int =
    TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics).roundToInt()
}
