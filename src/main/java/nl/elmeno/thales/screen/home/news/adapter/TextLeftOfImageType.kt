/*
 * Registers the news_item_text_left_of_image layout as the one view type used by every
 * TextLeftOfImageItem.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.NewsItemTextLeftOfImageBinding

object TextLeftOfImageType : ItemViewType<TextLeftOfImageItem, NewsItemTextLeftOfImageBinding>(R.layout.news_item_text_left_of_image)
