/*
 * Footer row with no data of its own. bind leaves the binding untouched, so the row shows only
 * what its layout holds.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.databinding.ViewNewsListFooterBinding

class LogoFooter : ItemViewModel<LogoFooter, ViewNewsListFooterBinding>() {
    override val itemViewType: ItemViewType<LogoFooter, ViewNewsListFooterBinding> = LogoFooterType
    /**
     * Nothing is set because the footer carries no per-item values.
     */
    override fun bind(binding: ViewNewsListFooterBinding, position: Int): ViewNewsListFooterBinding {
        return binding
    }
}
