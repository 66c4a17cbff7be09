/*
 * Binds each JobCategorySelection into the same checkable row layout that tags use. On API 19 and
 * lower it also tints the check view in code, accent when the item's my flag is set and grey
 * otherwise, then runs pending bindings at once.
 */
package nl.elmeno.thales.screen.vacancy

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import ma.lib.androidcomponents.recycler.DatabindViewholder
import nl.elmeno.thales.R
import nl.elmeno.thales.common.adapter.AbstractAdapter
import nl.elmeno.thales.common.model.JobCategorySelection
import nl.elmeno.thales.databinding.ItemCheckTagBinding

class CategoryAdapter(items: List<JobCategorySelection>)
    : AbstractAdapter<JobCategorySelection, ItemCheckTagBinding>(items) {

    override fun onBindItem(item: JobCategorySelection, binding: ItemCheckTagBinding) {
        binding.tag = item
        // Above API 19 no colour filter is set here.
        if (Build.VERSION.SDK_INT <= 19) {
            val color =
                if (item.my) R.color.colorAccent else R.color.grey_51
            binding.check.setColorFilter(
                ResourcesCompat.getColor(
                    binding.root.resources,
                    color,
                    binding.root.context.theme
                )
            )
        }
        // Applies the new item right away rather than on the next frame, so a recycled row does
        // not show its previous item.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) =
        DatabindViewholder(ItemCheckTagBinding.inflate(LayoutInflater.from(parent.context)))
}
