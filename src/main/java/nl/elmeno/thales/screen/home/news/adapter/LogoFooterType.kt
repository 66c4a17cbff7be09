/*
 * Binds LogoFooter rows to the view_news_list_footer layout through one shared view type object.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.ViewNewsListFooterBinding

object LogoFooterType : ItemViewType<LogoFooter, ViewNewsListFooterBinding>(R.layout.view_news_list_footer)
