/*
 * Parcelable target that carries a recipient's id, name, job and optional image, so the compliment
 * screen can be filled in.
 */
package ma.lib.androidcomponents.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ma.lib.core.entity.Image

@Parcelize
data class GiveCompliment(
        val id: Int,
        val name: String,
        val job: String,
        val image: Image?
) : Destination(), Parcelable
