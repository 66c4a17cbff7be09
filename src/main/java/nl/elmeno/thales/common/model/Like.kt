package nl.elmeno.thales.common.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Whether the user likes the news item with newsId; kept on the device only.
 */
open class Like(
    @PrimaryKey
    var newsId: Int = 0,
    var isLiked: Boolean = false
) : RealmObject()
