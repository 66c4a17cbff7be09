/*
 * Row model that shows one News in the extended text-over-image header layout. bind sets the news
 * on the binding and returns that same binding.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.databinding.NewsHeaderExtendedTextOverImageBinding

class ExtendedTextOverImageHeader(override val news: News) : ItemViewModel<ExtendedTextOverImageHeader, NewsHeaderExtendedTextOverImageBinding>(), NewsItem {
    override val itemViewType: ItemViewType<ExtendedTextOverImageHeader, NewsHeaderExtendedTextOverImageBinding> = ExtendedTextOverImageHeaderType
    override fun bind(binding: NewsHeaderExtendedTextOverImageBinding, position: Int): NewsHeaderExtendedTextOverImageBinding {
        binding.news = news
        // Applies the new value right away, so the views show this news before the row is laid out
        // and not on a later frame.
        binding.executePendingBindings()
        return binding
    }
}
