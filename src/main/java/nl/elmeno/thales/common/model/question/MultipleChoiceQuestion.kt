/*
 * Multiple-choice question contract, adding its answer options as a RealmList.
 */
package nl.elmeno.thales.common.model.question

import io.realm.RealmList

import nl.elmeno.thales.common.model.Answer

interface MultipleChoiceQuestion : Question {
    val answers: RealmList<Answer>
}
