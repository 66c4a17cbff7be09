package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.databinding.NewsItemTextLeftOfImageBinding
import nl.elmeno.thales.screen.list.ListViewModel

/**
 * List row showing one News with text left of its image.
 */
class TextLeftOfImageItem(override val news: News) : ItemViewModel<TextLeftOfImageItem, NewsItemTextLeftOfImageBinding>(), NewsItem {
    override val itemViewType: ItemViewType<TextLeftOfImageItem, NewsItemTextLeftOfImageBinding> = TextLeftOfImageType
    override fun bind(binding: NewsItemTextLeftOfImageBinding, position: Int): NewsItemTextLeftOfImageBinding {
        // The cast throws ClassCastException if this News is not a ListViewModel.
        binding.news = news as ListViewModel
        binding.executePendingBindings()
        return binding
    }
}
