package ma.lib.androidcomponents.view

/**
 * A screen that highlights navItem, the id of its menu item, in the host's navigation when it
 * resumes.
 */
interface SelectNavItem {
    /**
     * The id of the menu item that the host selects.
     */
    val navItem: Int
}
