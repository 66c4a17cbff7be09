/*
 * Shows every stored tag in a list where a tap flips the tag's favourite state through the tag
 * service and redraws only that row. Taps set dataChanged, and onPause calls updateTags only when
 * that flag is set, so leaving without a tap triggers no update. The screen slides in from the
 * bottom, and both exits, the close button and back, pair the finish with a slide-out animation.
 */
package nl.elmeno.thales.screen.tag

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ma.lib.androidcomponents.recycler.decorator.DividerDecoration
import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import ma.lib.core.entity.ComplexUnit
import nl.elmeno.thales.R
import nl.elmeno.thales.common.Application
import nl.elmeno.thales.databinding.ActivityTagBinding

class TagActivity : AbstractActivity<ActivityTagBinding>() {

    override fun getLayoutId() = R.layout.activity_tag
    override fun getScreenName() = getString(R.string.screen_tag)

    /**
     * Set by any row tap and read in onPause to decide whether the tag service must update tags.
     */
    private var dataChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)

        dataBind.title = getString(R.string.tag_view_title)
        setSupportActionBar(dataBind.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        val app = application as Application
        val data = app.services.tagService.getAllTags()
        val adapter = TagAdapter(data)

        with(dataBind.recyclerView) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@TagActivity)
        }

        dataBind.close.setOnClickListener {
            finish()
            // Called after finish so the slide-out replaces the default closing animation.
            overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
        }

        val inset = ComplexUnit.DP.toPx(this, 16)
        dataBind.recyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(this@TagActivity, R.color.divider_color),
                ComplexUnit.DP.toPx(this, 1),
                inset,
                inset
            ).apply {
                skipPosition(-1)
            }
        )

        // Passes the inverse of the current my flag, so each tap switches the favourite on or off
        // before the row is redrawn.
        adapter.onItemClickListener = { tag, _, pos ->
            dataChanged = true
            app.services.tagService.saveAsFavorite(tag, !tag.my)
            adapter.notifyItemChanged(pos)
        }
    }

    override fun onPause() {
        super.onPause()
        if (dataChanged) {
            val app = application as Application
            app.services.tagService.updateTags()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }
}
