/*
 * Header row model that shows one News in the text-under-image layout. bind sets the news on the
 * binding, flushes it immediately and returns that same binding.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.databinding.NewsHeaderTextUnderImageBinding

class TextUnderImageHeader(override val news: News) : ItemViewModel<TextUnderImageHeader, NewsHeaderTextUnderImageBinding>(), NewsItem {
    override val itemViewType: ItemViewType<TextUnderImageHeader, NewsHeaderTextUnderImageBinding> = TextUnderImageHeaderType
    override fun bind(binding: NewsHeaderTextUnderImageBinding, position: Int): NewsHeaderTextUnderImageBinding {
        binding.news = news
        // Applies the values right away so the header shows this news before layout.
        binding.executePendingBindings()
        return binding
    }
}
