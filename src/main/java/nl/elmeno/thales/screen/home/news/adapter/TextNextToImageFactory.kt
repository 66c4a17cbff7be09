/*
 * Builds a list whose first row is an ExtendedTextOverImageHeader for the first news.
 * TextLeftOfImageItem rows follow for the remaining news, with an optional trailing LogoFooter.
 * Empty input yields an empty list.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.GenericRecyclerViewModelFactory
import ma.lib.androidcomponents.recycler.ItemViewModel

import nl.elmeno.thales.common.model.News

class TextNextToImageFactory(private val footer: Boolean = false) : GenericRecyclerViewModelFactory<List<News>, ItemViewModel<*, *>>() {

    override fun produce(input: List<News>): List<ItemViewModel<*, *>> {
        if (input.isEmpty()) {
            return listOf()
        }

        val data = mutableListOf<ItemViewModel<*, *>>()
        data.add(ExtendedTextOverImageHeader(news = input[0]))
        // subList(1, count) is empty for a single news. So [a] yields only the header (plus the
        // footer if set), and [a, b, c] yields header a, then rows b and c.
        input.subList(1, input.count()).forEach { data.add(TextLeftOfImageItem(news = it)) }

        if (footer) {
            data.add(LogoFooter())
        }

        return data
    }

}
