/*
 * Binds events from RealmResults into list rows. A status header is shown only above a row whose
 * myStatus differs from the previous row, so equal statuses share one header only when they are
 * adjacent.
 */
package nl.elmeno.thales.screen.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.realm.RealmResults

import ma.lib.androidcomponents.recycler.DatabindViewholder

import nl.elmeno.thales.common.adapter.AbstractDataAdapter
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.databinding.ItemEventBinding

class EventListAdapter(realmResults: RealmResults<Event>) : AbstractDataAdapter<Event, ItemEventBinding>(
    realmResults,
    true
) {

    override fun onBindItem(item: Event, binding: ItemEventBinding) {
        binding.item = item
        // The header text comes from the event's status string resource.
        binding.header = binding.root.context.getString(item.stringResForStatus)
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabindViewholder<ItemEventBinding> {
        return DatabindViewholder(ItemEventBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: DatabindViewholder<ItemEventBinding>, position: Int) {
        // The click looks up the item at the position captured when this row was bound.
        holder.binding.root.setOnClickListener {
            onItemClickListener?.invoke(getItem(position), holder.binding, position)
        }

        val event = getItem(position)
        // For example, statuses A, A, B show headers at positions 0 and 2 only.
        val showHeader = if (position == 0) {
            true
        } else {
            val previousEvent = getItem(position - 1)
            previousEvent.myStatus != event.myStatus
        }
        holder.binding.headerEventItem.visibility = if (showHeader) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.binding.executePendingBindings()
        onBindItem(getItem(position), holder.binding)
    }
}
