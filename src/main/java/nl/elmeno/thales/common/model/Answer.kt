package nl.elmeno.thales.common.model

import io.realm.RealmObject

/**
 * One choice of a multiple choice question; a chosen answer is stored in the question's myAnswer
 * as its id.
 */
open class Answer(
    var id: Int = 0,
    var text: String? = null
) : RealmObject()
