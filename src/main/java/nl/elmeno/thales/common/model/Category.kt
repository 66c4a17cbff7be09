package nl.elmeno.thales.common.model

import io.realm.RealmObject

/**
 * The label of a news item; color is the label's colour as a colour string.
 */
open class Category(
    var title: String? = null,
    var color: String? = null
) : RealmObject()
