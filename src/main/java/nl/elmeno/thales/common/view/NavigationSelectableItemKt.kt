/*
 * Shared navigation-row styling, written once for LinearLayout and once for TextView because each
 * class declares its own gravity property. Both versions set the minimum height from
 * nav_item_height, replace the left and right padding with menu_horizontal_margin while keeping
 * top and bottom, and centre content vertically.
 */
@file:JvmName("NavigationSelectableItemKt")

package nl.elmeno.thales.common.view

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import nl.elmeno.thales.R

fun applyNavigationItemStyle(view: LinearLayout) {
    view.minimumHeight = view.context.resources
        .getDimensionPixelSize(R.dimen.nav_item_height)

    val horizontalMargin = view.context.resources
        .getDimensionPixelSize(R.dimen.menu_horizontal_margin)
    view.setPadding(
        horizontalMargin,
        view.paddingTop,
        horizontalMargin,
        view.paddingBottom
    )

    view.gravity = Gravity.CENTER_VERTICAL
}

fun applyNavigationItemStyle(view: TextView) {
    view.minimumHeight = view.context.resources
        .getDimensionPixelSize(R.dimen.nav_item_height)

    val horizontalMargin = view.context.resources
        .getDimensionPixelSize(R.dimen.menu_horizontal_margin)
    view.setPadding(
        horizontalMargin,
        view.paddingTop,
        horizontalMargin,
        view.paddingBottom
    )

    view.gravity = Gravity.CENTER_VERTICAL
}
