/*
 * Row model for one compliment in the recycler adapter. complimentIsSent picks the counterpart
 * profile: the receiver for sent compliments and the sender for received ones. bind fills the
 * picture, relative date, name and message from that profile. compareItem matches rows by
 * compliment id, so two presentations of the same compliment count as the same item.
 */
package ma.feature.compliments

import androidx.core.content.res.ResourcesCompat
import ma.feature.compliments.databinding.ItemComplimentBinding
import ma.lib.androidcomponents.DateUtil
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType
import ma.lib.androidcomponents.view.backgroundThumb
import ma.lib.androidcomponents.view.context

data class ComplimentPresentation(
        val compliment: Compliment,
        val complimentIsSent: Boolean
) : ItemViewModel<ComplimentPresentation, ItemComplimentBinding>() {

    override val itemViewType: ItemViewType<ComplimentPresentation, ItemComplimentBinding> = ComplimentViewType

    override fun bind(binding: ItemComplimentBinding, position: Int): ItemComplimentBinding {
        binding.profileView.backgroundThumb(other?.profilePicture)

        binding.dateView.text = DateUtil.getPrettyTime(binding.context, compliment.getDateCreated())
        // Missing names become empty strings and trim removes the leftover space, so a first name
        // with a null last name shows just the first name.
        binding.nameView.text = "${other?.firstname ?: ""} ${other?.lastname ?: ""}".trim()
        binding.contentView.text = compliment.message
        // Only received compliments that are still unread appear in bold; sent compliments always
        // use the normal font.
        binding.contentView.typeface = ResourcesCompat.getFont(
                binding.context,
                if (complimentIsSent || compliment.read) {
                    R.font.normal
                } else {
                    R.font.bold
                }
        )

        return binding
    }

    override fun compareItem(other: ItemViewModel<*, *>): Boolean =
            other is ComplimentPresentation &&
                    other.compliment.id == compliment.id

    /**
     * It is declared below bind but set during construction, so it is ready before any bind call.
     */
    private val other: ComplimentProfile? =
            if (complimentIsSent) {
                compliment.receiver
            } else {
                compliment.sender
            }

}
