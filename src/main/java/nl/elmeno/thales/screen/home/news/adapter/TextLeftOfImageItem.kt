/*
 * Row model that shows one News in the text-left-of-image layout. bind sets the news on the
 * binding, flushes it immediately and returns the same binding.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.databinding.NewsItemTextLeftOfImageBinding

class TextLeftOfImageItem(override val news: News) : ItemViewModel<TextLeftOfImageItem, NewsItemTextLeftOfImageBinding>(), NewsItem {
    override val itemViewType: ItemViewType<TextLeftOfImageItem, NewsItemTextLeftOfImageBinding> = TextLeftOfImageType
    override fun bind(binding: NewsItemTextLeftOfImageBinding, position: Int): NewsItemTextLeftOfImageBinding {
        binding.news = news
        // Forcing pending bindings now means the row shows this news at once instead of briefly
        // showing a recycled row's values.
        binding.executePendingBindings()
        return binding
    }
}
