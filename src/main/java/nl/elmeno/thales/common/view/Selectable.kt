package nl.elmeno.thales.common.view

/**
 * A navigation item that can be highlighted as the current destination.
 */
interface Selectable {
    fun select()
    fun isSelected(): Boolean
    fun unselect()
}
