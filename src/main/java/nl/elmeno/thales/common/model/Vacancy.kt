package nl.elmeno.thales.common.model

import androidx.annotation.StringRes
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import ma.lib.androidcomponents.database.SearchTag
import ma.lib.core.entity.Image
import nl.elmeno.thales.R

/**
 * A job opening; internal is the api's access flag as text ("true" for internal vacancies).
 */
open class Vacancy(
    @PrimaryKey
    override var id: Int = 0,
    override var title: String = "",
    var jobCategory: String = "",
    var jobType: String = "",
    var location: String = "",
    var internal: String = "",
    var pubDate: Date? = null,
    var applyUrl: String? = null,
    var imageUrl: Image? = null,
    var jobText: String? = null
) : RealmObject(), SearchTag {

    /**
     * The label of the access level; it matches the filter, which looks for "true" in internal.
     */
    @get:StringRes
    val isInternal: Int
        get() = if (internal.contains("true")) R.string.access_level_internal else R.string.access_level_external
}
