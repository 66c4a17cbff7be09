/*
 * Maps each News to a TextOverImageItem in input order, with no header row and no footer.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.GenericRecyclerViewModelFactory
import ma.lib.androidcomponents.recycler.ItemViewModel

import nl.elmeno.thales.common.model.News

class NoHeaderTextOverImageFactory : GenericRecyclerViewModelFactory<List<News>, ItemViewModel<*, *>>() {

    override fun produce(input: List<News>): List<ItemViewModel<*, *>> {
        // An empty input gives an empty result.
        if (input.isEmpty()) {
            return listOf()
        }

        return input.map { TextOverImageItem(news = it) }
    }

}
