/*
 * Binds Realm query results of vacancies to list rows. Each row inflates its own
 * ItemVacancyListBinding. On bind, a row gets a click handler that forwards the item, binding and
 * position to onItemClickListener, and the item is set on the binding's item variable.
 */
package nl.elmeno.thales.screen.vacancy

import android.view.LayoutInflater
import android.view.ViewGroup

import io.realm.RealmResults

import ma.lib.androidcomponents.recycler.DatabindViewholder

import nl.elmeno.thales.common.adapter.AbstractDataAdapter
import nl.elmeno.thales.common.model.Vacancy
import nl.elmeno.thales.databinding.ItemVacancyListBinding

class VacancyListAdapter (realmResults: RealmResults<Vacancy>) :
    AbstractDataAdapter<Vacancy, ItemVacancyListBinding>(realmResults, true) {

    override fun onBindItem(item: Vacancy, binding: ItemVacancyListBinding) {
        binding.item = item;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabindViewholder<ItemVacancyListBinding> {
        val binding = ItemVacancyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DatabindViewholder(binding)
    }

    override fun onBindViewHolder(holder: DatabindViewholder<ItemVacancyListBinding>, position: Int) {
        // The lambda captures position at bind time, so a click reports the row's position as of
        // its last bind.
        holder.binding.root.setOnClickListener {
            onItemClickListener?.invoke(getItem(position), holder.binding, position)
        }
        onBindItem(getItem(position), holder.binding)
    }
}
