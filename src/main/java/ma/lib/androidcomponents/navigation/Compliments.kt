/*
 * Navigation target for the compliment list, optionally showing sent ones.
 */
package ma.lib.androidcomponents.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Compliments(
        val showSent: Boolean = false
) : Destination(), Parcelable
