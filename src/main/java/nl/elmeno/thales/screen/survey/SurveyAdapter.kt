/*
 * Adapter over live survey results that can show a header row at position 0 and a footer row after
 * the last survey. The header is not an extra row: it takes the first survey's position and binds
 * that survey through the header layout. Survey rows and the header are bound through the base
 * class. The footer is only inflated and never bound. A change listener on the results redraws the
 * whole list whenever they change.
 */
package nl.elmeno.thales.screen.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import io.realm.RealmResults
import ma.lib.androidcomponents.recycler.DatabindViewholder
import nl.elmeno.thales.common.adapter.AbstractDataAdapterV2
import nl.elmeno.thales.common.model.Survey
import nl.elmeno.thales.databinding.ItemSurveyListBinding
import nl.elmeno.thales.databinding.ViewNewsListFooterBinding
import nl.elmeno.thales.databinding.ViewSurveyListHeaderBinding

class SurveyAdapter(
        items: RealmResults<Survey>,
        private val showHeader: Boolean,
        private val showFooter: Boolean
) : AbstractDataAdapterV2<Survey>(items) {

    companion object {
        private const val NORMAL = 0
        private const val FOOTER = 1
        private const val HEADER = 2
    }

    init {
        items.addChangeListener { _ -> notifyDataSetChanged() }
    }

    override fun onBindViewHolder(holder: DatabindViewholder<out ViewDataBinding>, position: Int) {
        // FOOTER is skipped because its position lies one past the last survey, so the base class
        // has no item to bind there.
        when (getItemViewType(position)) {
            NORMAL, HEADER -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindItem(item: Survey, binding: ViewDataBinding, position: Int) {
        when (getItemViewType(position)) {
            NORMAL -> (binding as ItemSurveyListBinding).model = item
            HEADER -> (binding as ViewSurveyListHeaderBinding).model = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatabindViewholder<out ViewDataBinding> {
        return when (viewType) {
            HEADER -> DatabindViewholder(ViewSurveyListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            FOOTER -> DatabindViewholder(ViewNewsListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> DatabindViewholder(ItemSurveyListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer check comes first, so a lone row with both flags set is the footer. Example:
        // 3 surveys with the footer on gives 4 rows, where position 3 is FOOTER, 0 is HEADER, and
        // 1 and 2 are NORMAL.
        return if (showFooter && position == itemCount - 1) FOOTER else if (showHeader && position == 0) HEADER else NORMAL
    }

    override fun getItemCount(): Int {
        // Only the footer adds a row. The header reuses position 0 of the surveys.
        return super.getItemCount() + if (showFooter) 1 else 0
    }
}
