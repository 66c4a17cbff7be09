/*
 * Declares four configure overloads for a fading toolbar: two take the event detail or news detail
 * screen binding, and two take an app bar or a list together with the view to fade.
 */
package nl.elmeno.thales.screen.home.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import nl.elmeno.thales.databinding.ActivityEventDetailBinding
import nl.elmeno.thales.databinding.ActivityNewsDetailBinding

abstract class FadingToolbarConfiguration {
    abstract fun configure(binding: ActivityEventDetailBinding)
    abstract fun configure(binding: ActivityNewsDetailBinding)
    abstract fun configure(appBarLayout: AppBarLayout, titleView: TextView)
    abstract fun configure(recyclerView: RecyclerView, fadingView: View)
}
