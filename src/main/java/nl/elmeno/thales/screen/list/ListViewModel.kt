/*
 * Exposes the category, date, featured image, internal flag and title of one list entry.
 */
package nl.elmeno.thales.screen.list

import java.util.Date

import ma.lib.core.entity.Image

import nl.elmeno.thales.common.model.Category

interface ListViewModel {
    val category: Category
    val date: Date
    val featuredImage: Image
    val isInternal: Boolean
    val title: String
}
