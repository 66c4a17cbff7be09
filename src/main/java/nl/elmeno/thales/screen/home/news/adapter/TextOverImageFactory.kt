/*
 * Builds the text-over-image list: the first news becomes an ExtendedTextOverImageHeader and each
 * later news a TextOverImageItem. Empty input returns an empty list.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.GenericRecyclerViewModelFactory
import ma.lib.androidcomponents.recycler.ItemViewModel

import nl.elmeno.thales.common.model.News

class TextOverImageFactory : GenericRecyclerViewModelFactory<List<News>, ItemViewModel<*, *>>() {

    override fun produce(input: List<News>): List<ItemViewModel<*, *>> {
        if (input.isEmpty()) {
            return listOf()
        }

        val data = mutableListOf<ItemViewModel<*, *>>()
        data.add(ExtendedTextOverImageHeader(news = input[0]))

        // With exactly one news a ParallaxHelper is added, so the list still has a second row. [a]
        // gives header plus helper, and [a, b] gives header a and item b.
        if (input.size == 1) {
            data.add(ParallaxHelper())
        } else {
            input.subList(1, input.count()).forEach { data.add(TextOverImageItem(news = it)) }
        }

        return data
    }

}
