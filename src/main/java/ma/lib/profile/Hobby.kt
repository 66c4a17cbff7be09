package ma.lib.profile

import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize
import ma.lib.androidcomponents.database.SearchTag

/**
 * A hobby a colleague lists on the profile; the title is what lists and pickers show.
 */
@Parcelize
open class Hobby(
    @PrimaryKey
    override var id: Int = 0,
    override var title: String = ""
) : RealmObject(), SearchTag, Parcelable {

    /**
     * Adapters that call toString, such as an ArrayAdapter, show the hobby's title.
     */
    override fun toString(): String = title
}
