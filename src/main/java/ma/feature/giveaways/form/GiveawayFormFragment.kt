/*
 * Shows one giveaway's details and collects a name, phone number, email and optional address for
 * it through GiveawayFormViewModel. onCreateView builds the view model and looks up the giveaway
 * by the id in the arguments, filling the labels and keeping the giveaway for later clicks.
 * onStart connects the view model: its view state enables the confirm button, text and click
 * streams go into processInputs, and view effects become dialogs. Picking a contact first passes a
 * permission check, and the picked values prefill the inputs. Every subscription is added to
 * clearOnStop.
 */
package ma.feature.giveaways.form

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import ma.feature.giveaways.Giveaway
import ma.feature.giveaways.GiveawayDI
import ma.feature.giveaways.R
import ma.feature.giveaways.durationPresentation
import ma.feature.giveaways.databinding.FragmentGiveawayFormBinding
import ma.lib.androidcomponents.system.isAwaitingContactsPermissionResult
import ma.lib.androidcomponents.system.onPickContactResult
import ma.lib.androidcomponents.system.onRequestContactsPermissionResult
import ma.lib.androidcomponents.system.pickContact
import ma.lib.androidcomponents.view.context
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.core.Optional
import ma.lib.core.entity.EmailAddress
import ma.lib.core.entity.Msisdn

import timber.log.Timber

class GiveawayFormFragment : AbstractFragment<FragmentGiveawayFormBinding>() {

    /**
     * Assigned in onCreateView, so onStart depends on the view having been created first.
     */
    internal lateinit var giveawayFormViewModel: GiveawayFormViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)

        // A new view model is built each time the view is created, so it keeps no state across
        // view recreation.
        giveawayFormViewModel = GiveawayFormViewModel(GiveawayDI.giveawayService)

        // The button stays disabled until a view state from onStart reports sendButtonActive.
        dataBind.confirmButton.isEnabled = false
        // A missing argument falls back to id 0.
        val giveaway = GiveawayDI.giveawayService.findById(arguments?.getInt(GIVEAWAY_ID) ?: 0)
        // Storing the emitted giveaway lets the confirm click build a Send. A null or blank
        // addressPlaceholder falls back to R.string.placeholder_address. For example, a
        // placeholder of "  " shows the default label.
        clearOnStop += giveaway.subscribeBy(
            onError = Timber::e,
            onNext = {
                this.giveaway = it

                dataBind.title.text = it.title
                dataBind.cost.text = resources.getQuantityString(R.plurals.credits, it.creditCost, it.creditCost)
                dataBind.duration.text = durationPresentation(dataBind.context, it.duration)
                dataBind.giveawayDescription.text = it.description
                dataBind.inputAddress.visibility = if (it.addressRequired) View.VISIBLE else View.GONE
                dataBind.inputAddress.label = (
                    it.addressPlaceholder?.let { if (it.isBlank()) null else it }
                        ?: getString(R.string.placeholder_address)
                )
            }
        )

        dataBind.pickContactButton.setOnClickListener {
            checkContactsPermission()
        }

        return result
    }

    @SuppressLint("MissingPermission")
    private fun checkContactsPermission() {
        // pickContact runs only when isAwaitingContactsPermissionResult returns false. Otherwise
        // the picker is opened from onRequestPermissionsResult.
        if (!isAwaitingContactsPermissionResult()) {
            pickContact()
        }
    }

    override fun onStart() {
        super.onStart()

        // Each view state emission sets the button from sendButtonActive.
        clearOnStop += giveawayFormViewModel.viewState()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { dataBind.confirmButton.isEnabled = it.sendButtonActive }
            )

        // Each input stream is built fresh on every start and added to clearOnStop, so the view
        // model only ever sees text and clicks from the current start-stop cycle.
        clearOnStop += giveawayFormViewModel.processInputs(listOf(
            GiveawayDI.giveawayService
                .findById(arguments?.getInt(GIVEAWAY_ID) ?: 0)
                .map { GiveawayFound(it) as Input },

            dataBind.inputName.textChanges()
                .map { Name(it.toString()) },
            dataBind.inputMsisdn.textChanges()
                .map { Phone(Msisdn.parseNonNull(it.toString())) },
            dataBind.inputEmail.textChanges()
                .map { Email(EmailAddress(it.toString())) },
            dataBind.inputAddress.textChanges()
                .map { Address(it.toString()) },

            dataBind.confirmButton.clicks()
                .map { Optional.wrap(giveaway) }
                .filter { it is Optional.Present }
                .map { (it as Optional.Present).value }
                .map {
                    // The filter drops any click where wrapping giveaway does not give Present, so
                    // early clicks produce no Send. The fields are read from the views at click
                    // time, not from the text streams. Address is null when the giveaway does not
                    // require it, which matches the hidden input.
                    Send(
                        giveaway = it,
                        name = dataBind.inputName.contentText.toString(),
                        phone = dataBind.inputMsisdn.contentText.toString(),
                        email = dataBind.inputEmail.contentText.toString(),
                        address = if (it.addressRequired) {
                            dataBind.inputAddress.contentText.toString()
                        } else {
                            null
                        }
                    )
                }
        ))

        // SuccessPage shows a dialog whose Ok button finishes the hosting activity. ErrorDialog
        // resolves its message with the context. Both are skipped when context is null.
        clearOnStop += giveawayFormViewModel.viewEffects()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { effect ->
                    when (effect) {
                        is SuccessPage -> {
                            context?.let {
                                AlertDialog.Builder(it)
                                    .setTitle("Gelukt!")
                                    .setMessage(effect.success.message)
                                    .setPositiveButton("Ok") { _, _ -> activity?.finish() }
                                    .show()
                            }
                        }
                        is ErrorDialog -> {
                            context?.let {
                                AlertDialog.Builder(it)
                                    .setMessage(effect.error.message.value(it))
                                    .show()
                            }
                        }
                    }
                }
            )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // When the contacts helper recognises the result, the picker opens. Any other request code
        // goes to the default handling.
        if (onRequestContactsPermissionResult(requestCode, permissions, grantResults)) {
            pickContact()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Only non-blank picked values overwrite an input, so text already typed in a field survives a
     * contact that lacks that value. A null pick result, such as an unrelated request, is passed
     * to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onPickContactResult(requestCode, resultCode, data)
            ?.let {
                if (!it.msisdn.isNullOrBlank()) {
                    dataBind.inputMsisdn.contentText = it.msisdn
                }
                if (!it.email.isNullOrBlank()) {
                    dataBind.inputEmail.contentText = it.email
                }
                if (!it.name.isNullOrBlank()) {
                    dataBind.inputName.contentText = it.name
                }
            } ?: run { super.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * Null until findById first emits. The confirm click reads it through Optional.wrap.
     */
    private var giveaway: Giveaway? = null

    override fun getLayoutId() = R.layout.fragment_giveaway_form

    companion object {
        /**
         * The id is stored in the arguments under GIVEAWAY_ID. onCreateView and onStart read it
         * back, and it survives fragment recreation.
         */
        fun create(giveawayId: Int) = GiveawayFormFragment().apply {
            arguments = Bundle().apply { putInt(GIVEAWAY_ID, giveawayId) }
        }

        private const val GIVEAWAY_ID = "GiveawayId"
    }
}
