package nl.elmeno.thales.common.model

import io.realm.RealmObject

/**
 * HTML text shown below a news item's content blocks.
 */
open class BottomText(
    var text: String? = null
) : RealmObject()
