/*
 * Placeholder row with no data. bind changes nothing, so the row adds only its layout.
 * TextOverImageFactory places it after the header when there is exactly one news.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.databinding.ViewParallaxHelperBinding

class ParallaxHelper : ItemViewModel<ParallaxHelper, ViewParallaxHelperBinding>() {

    override val itemViewType: ItemViewType<ParallaxHelper, ViewParallaxHelperBinding> = ParallaxType

    override fun bind(binding: ViewParallaxHelperBinding, position: Int): ViewParallaxHelperBinding = binding

}
