/*
 * Row model that shows one News in the text-over-image layout. bind sets the news, flushes the
 * binding at once and returns the same binding.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.databinding.NewsItemTextOverImageBinding

class TextOverImageItem(override val news: News) : ItemViewModel<TextOverImageItem, NewsItemTextOverImageBinding>(), NewsItem {
    override val itemViewType: ItemViewType<TextOverImageItem, NewsItemTextOverImageBinding> = TextOverImageItemType
    override fun bind(binding: NewsItemTextOverImageBinding, position: Int): NewsItemTextOverImageBinding {
        binding.news = news
        // Flushing now keeps a recycled row from briefly showing the previous item's values.
        binding.executePendingBindings()
        return binding
    }
}
