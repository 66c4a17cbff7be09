/*
 * Turns a list of News into rows with no header: one TextLeftOfImageItem per news, in input order.
 * A LogoFooter is appended at the end when the footer flag is set.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.GenericRecyclerViewModelFactory
import ma.lib.androidcomponents.recycler.ItemViewModel

import nl.elmeno.thales.common.model.News

class NoHeaderTextNextToImageFactory(private val footer: Boolean = false) : GenericRecyclerViewModelFactory<List<News>, ItemViewModel<*, *>>() {

    override fun produce(input: List<News>): List<ItemViewModel<*, *>> {
        // Empty input returns an empty list even when the footer is on, so this factory never
        // produces a lone footer.
        if (input.isEmpty()) {
            return listOf()
        }

        val data: List<ItemViewModel<*, *>> = input.map { TextLeftOfImageItem(news = it) }

        return if (footer) {
            data.toMutableList().apply { add(LogoFooter()) }
        } else {
            data
        }
    }

}
