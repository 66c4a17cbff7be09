/*
 * Shows one compliment. The id comes from the fragment arguments, and each start subscribes to the
 * service stream for that id, filling in the title, the other person's name and picture, the date
 * and the message. The toolbar's up arrow and the overview button both go back. Tapping the
 * profile asks the hosting activity, if it is Navigable, to open that person's profile.
 */
package ma.feature.compliments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import ma.feature.compliments.databinding.FragmentComplimentDetailBinding
import ma.lib.androidcomponents.DateUtil
import ma.lib.androidcomponents.navigation.Profile
import ma.lib.androidcomponents.utility.toPx
import ma.lib.androidcomponents.view.backgroundThumb
import ma.lib.androidcomponents.view.context
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.Navigable
import ma.lib.androidcomponents.viewcontroller.getSupportActionBar
import ma.lib.androidcomponents.viewcontroller.setToolbar

class ComplimentDetailFragment : AbstractFragment<FragmentComplimentDetailBinding>() {
    override fun getLayoutId() = R.layout.fragment_compliment_detail

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The action bar comes from this fragment's toolbar, with its title hidden and an up arrow
        // shown; its elevation is 8 converted to pixels for the current screen.
        activity.setToolbar(dataBind.toolbar)
        activity.getSupportActionBar()?.setDisplayShowTitleEnabled(false)
        activity.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        activity.getSupportActionBar()?.setElevation(8.toPx(dataBind.context))
        dataBind.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        dataBind.overviewButton.setOnClickListener { activity?.onBackPressed() }

        return view
    }

    override fun onStart() {
        super.onStart()

        // Each emission pairs the compliment with the current user's id and redraws the view. If
        // that id matches neither side, other() gives the sender and the title reads as sent. A
        // blank or unparseable date reaches getPrettyTime as 0.
        clearOnStop += ComplimentDI
            .complimentService
            .getComplimentById(getComplimentId(arguments))
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { (compliment, myId) ->
                    val other = compliment.other(myId)

                    dataBind.title.setText(
                        if (compliment.isReceiver(myId)) R.string.compliment_received
                        else R.string.compliment_sent
                    )

                    dataBind.profileView.setOnClickListener {
                        (activity as? Navigable)?.showDestination(Profile(other?.id))
                    }
                    dataBind.nameView.text = other?.fullName
                    dataBind.profileView.backgroundThumb(other?.profilePicture)
                    dataBind.dateView.text =
                        DateUtil.getPrettyTime(dataBind.context, compliment.getDateCreated())
                    dataBind.contentView.text = compliment.message
                }
            )
    }

    companion object {
        private const val KEY_COMPLIMENT_ID = "ComplimentId"

        /**
         * The id travels in the arguments bundle, so the fragment can be rebuilt from it when
         * recreated.
         */
        fun create(complimentId: Int) = ComplimentDetailFragment().apply {
            arguments = Bundle().also { it.putInt(KEY_COMPLIMENT_ID, complimentId) }
        }

        /**
         * A missing bundle or key gives 0, so a fragment not built through create asks the service
         * for id 0.
         */
        fun getComplimentId(bundle: Bundle?) =
            bundle?.getInt(KEY_COMPLIMENT_ID, 0) ?: 0
    }
}
