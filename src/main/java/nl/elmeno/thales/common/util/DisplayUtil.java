/*
 * Reads the Context's display metrics and configuration to give the screen size in pixels or dp, a
 * coarse density bucket, and a dp-to-pixel conversion.
 */
package nl.elmeno.thales.common.util;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtil {

    /**
     * Maps the float density to 1, 2 or 3. For example, 2.625 is above 2.0 and gives 3, while 1.5
     * gives 2.
     */
    public static int getScreenDensity(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 1.0) {
            // resources for mdpi
            return 1;
        } else if (density <= 2.0) {
            // resources for:
            // hdpi (1.5)
            // xhdpi (2.0)
            return 2;
        } else {
            // resources for:
            // xxhdpi (3.0)
            // xxxhdpi (4.0)
            return 3;
        }
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeightDp(Context context) {
        return context.getResources().getConfiguration().screenHeightDp;
    }

    /**
     * applyDimension multiplies dp by the density and Math.round rounds to the nearest pixel: 16
     * dp at density 2.0 is 32 px, and 15 dp at 1.5 is 22.5, which becomes 23.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dp,
                        context.getResources().getDisplayMetrics()));
    }

}
