/*
 * A job category Selection whose my flag can be toggled in place.
 */
package nl.elmeno.thales.common.model

data class JobCategorySelection constructor(override val title: String, override var my: Boolean) :
    Selection {
    fun flipMy() {
        my = !my
    }
}
