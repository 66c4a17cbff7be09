package nl.elmeno.thales.common.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import ma.lib.androidcomponents.database.SearchTag

/**
 * A news tag; my marks the tags the user follows.
 */
open class Tag(
    @PrimaryKey
    override var id: Int = 0,
    override var title: String = "",
    override var my: Boolean = false
) : RealmObject(), SearchTag, Selection
