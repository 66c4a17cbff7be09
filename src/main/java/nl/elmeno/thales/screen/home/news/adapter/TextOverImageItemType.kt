/*
 * Registers the news_item_text_over_image layout as the one view type shared by every
 * TextOverImageItem.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.NewsItemTextOverImageBinding

object TextOverImageItemType : ItemViewType<TextOverImageItem, NewsItemTextOverImageBinding>(R.layout.news_item_text_over_image)
