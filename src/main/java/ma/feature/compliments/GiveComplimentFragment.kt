/*
 * Shows a form for writing a compliment to a receiver passed in the fragment arguments, and sends
 * it through the compliment service. onCreateView sets up the toolbar and fills in the receiver's
 * picture, name and job. It then watches the text field so the send button works only while there
 * is text, capped at 512 characters. send reads the same argument again and posts the receiver id
 * with the text. On success it shows a dialog, and closing, cancelling or dismissing that dialog
 * finishes the host activity.
 */
package ma.feature.compliments

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ma.feature.compliments.databinding.FragmentComplimentGiveBinding
import ma.lib.androidcomponents.navigation.GiveCompliment
import ma.lib.androidcomponents.view.loadRound
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.getSupportActionBar
import ma.lib.androidcomponents.viewcontroller.setToolbar
import timber.log.Timber

class GiveComplimentFragment : AbstractFragment<FragmentComplimentGiveBinding>() {

    override fun getLayoutId() = R.layout.fragment_compliment_give

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        dataBind.title.setText(R.string.compliment_give_title)
        activity.setToolbar(dataBind.toolbar)
        activity.getSupportActionBar()?.run { setDisplayShowTitleEnabled(false) }
        activity.getSupportActionBar()?.run { setDisplayHomeAsUpEnabled(true) }
        dataBind.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Without a receiver argument, the profile views stay as inflated and no send listener is
        // attached.
        getReceiver(arguments)?.let {
            val profile = it
            dataBind.profileView.loadRound(profile.image)
            dataBind.nameView.setText(profile.name)
            dataBind.jobView.setText(profile.job)

            dataBind.complimentEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable counts as length 0, which disables the button and detaches
                    // its click listener.
                    val length = s?.length?:0
                    dataBind.sendButton.isEnabled =  length > 0
                    dataBind.sendButton.setOnClickListener(if (length > 0) onSendListener else null)
                    dataBind.complimentCounter.text = "$length / 512"
                    // Cut the text back to the maximum length
                    if (length > 512)
                        // Deleting the overflow edits the text, so afterTextChanged runs again.
                        // For example, pasting 600 characters briefly shows "600 / 512", then the
                        // rerun shows "512 / 512" with the button enabled.
                        s?.delete(512, s.length)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Sets the starting state before any edit has fired the watcher: blank or
            // whitespace-only text disables the button, and any other text gets the listener now.
            if (dataBind.complimentEditText.text.isNullOrBlank()) {
                dataBind.sendButton.isEnabled = false
            } else {
                dataBind.sendButton.setOnClickListener(onSendListener)
            }
        }
        return view
    }

    companion object {
        private const val KEY_RECEIVER = "ComplimentReceiverId"
        /**
         * Stores the destination under KEY_RECEIVER, where both onCreateView and send read it back
         * through getReceiver.
         */
        fun create(destination: GiveCompliment): GiveComplimentFragment {
            return GiveComplimentFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_RECEIVER, destination) }
            }
        }
        /**
         * Returns null when there is no bundle or no value under the key.
         */
        private fun getReceiver(bundle: Bundle?): GiveCompliment? = bundle?.getParcelable(KEY_RECEIVER)
    }

    /**
     * A single shared instance that the watcher attaches or removes as the text length changes.
     */
    private val onSendListener = View.OnClickListener { send() }

    private fun send() {
        getReceiver(arguments)?.let {
            // Sends the text as it is now, already trimmed to 512 characters. Errors are only
            // logged, so nothing closes and the user sees no message.
            clearOnStop += ComplimentDI.complimentService.sendCompliment(ComplimentRequest(
                receiverId = it.id,
                message = dataBind.complimentEditText.text.toString()
            )).subscribeBy(
                onError = { Timber.e(it) },
                onComplete = {
                    activity?.let { activity ->
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.compliment_success_title)
                            .setMessage(activity.getString(R.string.compliment_success_message, it.name))
                            .setPositiveButton(R.string.compliment_success_close_button,
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                            .setOnCancelListener { activity.finish() }
                            .setOnDismissListener { activity.finish() }
                            .show()
                    }
                }
            )
        }
    }
}
