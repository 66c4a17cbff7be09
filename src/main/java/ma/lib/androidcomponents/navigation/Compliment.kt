/*
 * Navigation target for one compliment; parcelable for Intent extras.
 */
package ma.lib.androidcomponents.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Compliment(
        val id: Int
) : Destination(), Parcelable
