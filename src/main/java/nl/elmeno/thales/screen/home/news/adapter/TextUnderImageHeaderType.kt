/*
 * Binds every TextUnderImageHeader row to the news_header_text_under_image layout through one
 * shared view type object.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.NewsHeaderTextUnderImageBinding

object TextUnderImageHeaderType : ItemViewType<TextUnderImageHeader, NewsHeaderTextUnderImageBinding>(R.layout.news_header_text_under_image)
