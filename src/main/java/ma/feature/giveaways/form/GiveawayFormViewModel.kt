/*
 * Runs the giveaway form as a reactive pipeline. Inputs are split by type, and the latest field
 * values are combined into a request that becomes a Form result with per-field validation codes.
 * Each Send either shows the Form again when it is invalid or calls the service, emitting Loading
 * and then Success or Error. Results are folded into a FormViewModel by scan and also mapped to
 * one-off SuccessPage or ErrorDialog effects.
 */
package ma.feature.giveaways.form

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5

import ma.feature.giveaways.GiveawayRequest
import ma.feature.giveaways.GiveawayRequestResponse
import ma.feature.giveaways.GiveawayService
import ma.feature.giveaways.R
import ma.lib.androidcomponents.viewmodel.AbstractReactiveViewModel
import ma.lib.core.entity.CharText
import ma.lib.core.entity.EmailAddress
import ma.lib.core.entity.Msisdn
import ma.lib.core.entity.ResText

internal class GiveawayFormViewModel(private val service: GiveawayService) :
        AbstractReactiveViewModel<Input, Result, FormViewModel, ViewEffect>() {

    init {
        initializeInputEmitters()
    }

    /**
     * publish shares one subscription to the inputs across every ofType branch. combineLatest
     * emits nothing until a GiveawayFound, Name, Phone, Email and Address have each arrived, then
     * emits again on every later change, so the Form tracks live edits.
     */
    override fun inputToResult(): ObservableTransformer<Input, out Result> = ObservableTransformer { inputs ->
        inputs.publish { shared ->
            val formData = Observable.combineLatest(
                    shared.ofType(GiveawayFound::class.java),
                    shared.ofType(Name::class.java),
                    shared.ofType(Phone::class.java),
                    shared.ofType(Email::class.java),
                    shared.ofType(Address::class.java),
                    Function5<GiveawayFound, Name, Phone, Email, Address, GiveawayRequest> { giveaway, name, phone, email, address ->
                        GiveawayRequest(giveaway.value, name.value, phone.value, email.value, address.value)
                    })
                    .validate()

            val sendResult = shared.ofType(Send::class.java).send()

            Observable.merge(
                    formData, sendResult
            )
        }
    }

    override fun initialViewState() = FormViewModel()

    /**
     * The scan is seeded with the current state when one exists, so a resubscription carries on
     * from it. Loading sets the flag, Error and Success both clear it, and Form only replaces the
     * form while leaving loading as it was.
     */
    override fun resultToViewState(): ObservableTransformer<Result, out FormViewModel> = ObservableTransformer { results ->
        results.scan(viewState.value ?: initialViewState(), BiFunction { currentState: FormViewModel, result: Result ->
            when (result) {
                is Loading -> currentState.copy(loading = true)
                is Form -> currentState.copy(form = result)
                is Error -> currentState.copy(loading = false)
                is Success -> currentState.copy(loading = false)
            }
        })
    }

    /**
     * Only Success and Error produce effects; Loading and Form results are dropped here.
     */
    override fun resultToViewEffect(): ObservableTransformer<Result, out ViewEffect> = ObservableTransformer { results ->
        results.publish { shared ->
            Observable.merge(
                    shared.ofType(Success::class.java).map { SuccessPage(it) },
                    shared.ofType(Error::class.java).map { ErrorDialog(it) }
            )
        }
    }

    private fun Observable<GiveawayRequest>.validate(): Observable<Form> = this
            .map { it.toForm() }

    /**
     * The request is built from the Send's own fields, not from the combined form values.
     */
    private fun Observable<Send>.send(): Observable<Result> = this
            .map { it.toGiveawayRequest() }
            .flatMap {
                // An invalid request emits only its Form, so errors show with no Loading and no
                // service call. A valid one emits Loading first, then one Success or Error.
                // flatMap lets each Send run its own request without cancelling earlier ones.
                if (it.isValid) service.requestGiveaway(it).toResult()
                        .withDefaultError()
                        .toObservable()
                        .startWith(Loading)
                else Observable.just(it.toForm())
            }


    private fun GiveawayRequest.toForm(): Form {
        // Each field keeps its current value and gets its fixed code only when validate() reports
        // that field's error; otherwise the code is null.
        val validationErrors = validate()
        return Form(
                FormField(
                        recipientName,
                        validationErrors.takeIf { it.contains(GiveawayRequest.ValidationError.InvalidName) }?.let { 10 }
                ),
                FormField(
                        recipientMsisdn.format(Msisdn.Format.INTERNATIONAL),
                        validationErrors.takeIf { it.contains(GiveawayRequest.ValidationError.InvalidMsisdn) }?.let { 20 }
                ),
                FormField(
                        recipientEmail.candidate,
                        validationErrors.takeIf { it.contains(GiveawayRequest.ValidationError.InvalidEmail) }?.let { 30 }
                ),
                FormField(
                        recipientAddress,
                        validationErrors.takeIf { it.contains(GiveawayRequest.ValidationError.InvalidAddress) }?.let { 40 }
                )
        )
    }

    private fun Send.toGiveawayRequest(): GiveawayRequest {
        return GiveawayRequest(
                giveaway = giveaway,
                recipientName = name,
                recipientMsisdn = Msisdn.parseNonNull(phone),
                recipientEmail = EmailAddress(email),
                recipientAddress = address
        )
    }

    private fun Single<GiveawayRequestResponse>.toResult(): Single<Result> = this.map {
        when {
            // errorCode 0 means success; any other code becomes an Error carrying that code and
            // the server message.
            it.errorCode != 0 -> Error(it.errorCode, CharText(it.message))
            else -> Success(it.message, it.credits)
        }
    }

    /**
     * A failed service call becomes an Error with a resource message, so the Send stream does not
     * terminate on failure.
     */
    private fun Single<Result>.withDefaultError(): Single<Result> = this.onErrorReturn {
        Error(50, ResText(R.string.giveaway_credit_error))
    }
}
