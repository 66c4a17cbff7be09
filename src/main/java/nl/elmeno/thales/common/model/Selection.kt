/*
 * Common shape for selectable items, a title and a my flag, which implementers may make mutable.
 */
package nl.elmeno.thales.common.model

interface Selection {
    val title: String
    val my: Boolean
}
