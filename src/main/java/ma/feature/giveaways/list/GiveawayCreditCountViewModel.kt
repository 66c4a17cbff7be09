/*
 * Renders a list row stating how many credits are available, with the count shown in the accent
 * colour. bind builds a pluralised count string, puts it into a sentence, then marks that same
 * count within the sentence.
 */
package ma.feature.giveaways.list

import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import ma.feature.giveaways.R
import ma.feature.giveaways.databinding.GiveawayCreditsCountBinding
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType
import nl.elmeno.strings.Strings

data class GiveawayCreditCountViewModel(val availableCredits: Int): ItemViewModel<GiveawayCreditCountViewModel, GiveawayCreditsCountBinding>() {
    override val itemViewType: ItemViewType<GiveawayCreditCountViewModel, GiveawayCreditsCountBinding> = GiveawayCreditCountType

    override fun bind(binding: GiveawayCreditsCountBinding, position: Int): GiveawayCreditsCountBinding {
        // Highlights the credit count inside the sentence in the accent colour
        val credits = binding.root.resources.getQuantityString(R.plurals.credits, availableCredits, availableCredits)
        // The count string is used twice: formatted into credits_available, then handed to
        // addMarkup as the text the colour span applies to.
        binding.creditCountView.text = Strings.addMarkup(binding.root.context.getString(R.string.credits_available, credits),
            credits, ForegroundColorSpan(ResourcesCompat.getColor(binding.root.resources, R.color.colorAccent, null)))

        return binding
    }
}
