/*
 * Realm-stored profile of a compliment sender or receiver, keyed by an integer id, with a combined
 * display name.
 */
package ma.feature.compliments

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ma.lib.core.entity.Image

open class ComplimentProfile(
        @PrimaryKey
        var id: Int = 0,
        var firstname: String? = null,
        var lastname: String? = null,
        var profilePicture: Image? = null
) : RealmObject() {

    /**
     * A null name part shows up as the text "null", because toString is called on the nullable
     * value.
     */
    val fullName: String
        get() = firstname.toString() + " " + lastname.toString()
}
