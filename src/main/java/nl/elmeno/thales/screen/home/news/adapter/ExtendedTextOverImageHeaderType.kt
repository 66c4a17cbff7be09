/*
 * Binds every ExtendedTextOverImageHeader row to the news_header_extended_text_over_image layout
 * through one shared view type object.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.NewsHeaderExtendedTextOverImageBinding

object ExtendedTextOverImageHeaderType :
    ItemViewType<ExtendedTextOverImageHeader, NewsHeaderExtendedTextOverImageBinding>(R.layout.news_header_extended_text_over_image)
