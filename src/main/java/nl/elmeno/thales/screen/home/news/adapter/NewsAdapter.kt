/*
 * Feeds a RealmResults of News into a RecyclerView through data-binding holders. Position picks
 * the layout: row 0 can use a header layout, and every other row uses the normal item layout. When
 * the results hold exactly one news, the count is padded to two and the extra row is kept
 * invisible. With automatic update on, any change to the results redraws the whole list.
 */
package nl.elmeno.thales.screen.home.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import io.realm.RealmChangeListener
import io.realm.RealmResults

import ma.lib.androidcomponents.recycler.DatabindViewholder

import nl.elmeno.thales.common.adapter.AbstractDataAdapterV2
import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.databinding.ItemNewsListBinding
import nl.elmeno.thales.databinding.ViewNewsListHeaderExtensionBinding
import nl.elmeno.thales.BR

class NewsAdapter(realmResults: RealmResults<News>, automaticUpdate: Boolean, private val showHeaderItem: Boolean) : AbstractDataAdapterV2<News>(realmResults) {

    companion object {
        private const val HEADER_ITEM = 0
        private const val NORMAL_ITEM = 1
    }

    init {
        if (automaticUpdate) {
            // Every change triggers a full notifyDataSetChanged, so all rows rebind and there are
            // no per-item change animations.
            realmResults.addChangeListener(RealmChangeListener { notifyDataSetChanged() })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabindViewholder<out ViewDataBinding> {
        val binding = when (viewType) {
            HEADER_ITEM -> ViewNewsListHeaderExtensionBinding.inflate(LayoutInflater.from(parent.context))
            else -> ItemNewsListBinding.inflate(LayoutInflater.from(parent.context))
        }

        return DatabindViewholder(binding)
    }

    override fun onBindViewHolder(holder: DatabindViewholder<out ViewDataBinding>, position: Int) {
        // With one item the count is 2, so position 1 has no news behind it. It is hidden and
        // never passed to the base bind. INVISIBLE keeps its space, unlike GONE.
        if (hasSingleItem() && position == 1) {
            holder.binding.root.visibility = View.INVISIBLE
        } else {
            // Visibility is reset here because a recycled holder may still be invisible from the
            // placeholder slot.
            holder.binding.root.visibility = View.VISIBLE
            super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        // For example, one news gives 2 rows: the real item plus the hidden filler. Any other size
        // uses the base count.
        return if (hasSingleItem()) {
            2
        } else {
            super.getItemCount()
        }
    }

    private fun hasSingleItem(): Boolean {
        // The !! throws if the base items list is null, so items must be set before counts or
        // binds are requested.
        return items!!.size == 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position decides the type, never the data. With showHeaderItem false, every row,
        // including row 0, uses the normal layout.
        return if (position == 0 && showHeaderItem) {
            HEADER_ITEM
        } else {
            NORMAL_ITEM
        }
    }

    override fun onBindItem(t: News, binding: ViewDataBinding, position: Int) {
        binding.setVariable(BR.news, t)

        binding.executePendingBindings()

        // Click forwarding is wired only on the header binding at row 0. Both the image and the
        // root call the same listener with this news. The listener is read at click time, so one
        // set later still takes effect.
        if (position == 0 && binding is ViewNewsListHeaderExtensionBinding) {
            binding.headerItem.newsHeaderImage.setOnClickListener { onItemClickListener?.invoke(t, binding, position) }
            binding.root.setOnClickListener { onItemClickListener?.invoke(t, binding, position) }
        }
    }

}
