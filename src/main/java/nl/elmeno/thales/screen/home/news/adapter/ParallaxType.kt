/*
 * Binds ParallaxHelper rows to the view_parallax_helper layout through one shared view type
 * object.
 */
package nl.elmeno.thales.screen.home.news.adapter

import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.ViewParallaxHelperBinding

object ParallaxType : ItemViewType<ParallaxHelper, ViewParallaxHelperBinding>(R.layout.view_parallax_helper)
