/*
 * Screen for one survey, loaded by the id in its launching intent and shown as a list of row
 * models. onCreate subscribes to the survey lookup and closes the screen if it fails. showSurvey
 * turns the survey into rows: the header, an optional description and anonymous switch, each
 * question labelled "n / total", the closing text, and a send button when the survey can be
 * edited. These rows go to a generic adapter. send posts the survey, then closes on success or
 * shows an error dialog on failure. Both subscriptions are added to clearOnStop.
 */
package nl.elmeno.thales.screen.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.functions.Consumer
import ma.lib.androidcomponents.recycler.GenericRecyclerAdapter
import ma.lib.androidcomponents.recycler.GenericRecyclerViewModelFactory
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.Application
import nl.elmeno.thales.common.model.Survey
import nl.elmeno.thales.databinding.ActivitySurveyDetailBinding
import timber.log.Timber

class SurveyDetailActivity : AbstractActivity<ActivitySurveyDetailBinding>(), SurveySendButtonViewModel.SendListener {

    override fun getLayoutId() = R.layout.activity_survey_detail

    private var viewModels: List<ItemViewModel<*, *>>? = null
    private var adapter: GenericRecyclerAdapter<ItemViewModel<*, *>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(dataBind.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // A missing SURVEY_ID extra makes the lookup use id 0. Any error from the lookup ends the
        // activity.
        clearOnStop.add((application as Application).services.surveyService
                .getSurveyById(this.intent.getIntExtra(SURVEY_ID, 0))
                .subscribe(
                        Consumer {
                            showSurvey(it)
                        },
                        Consumer {
                            finish()
                        }
                ))
    }

    private fun showSurvey(survey: Survey) {
        dataBind.survey = survey
        viewModels = object : GenericRecyclerViewModelFactory<Survey, ItemViewModel<*, *>>() {
            override fun produce(input: Survey): List<ItemViewModel<*, *>> {
                val models = ArrayList<ItemViewModel<*, *>>()
                // This one send button model is passed to every question model and, if the survey
                // can be edited, added as the last row, so all of them share one instance.
                val submitButtonViewModel = SurveySendButtonViewModel(input, this@SurveyDetailActivity)

                models.add(SurveyHeaderViewModel(input))
                if (input.description != null) {
                    models.add(SurveyDescriptionViewModel(input.description))
                    models.add(SurveySeparatorViewModel())
                }
                if (input.isAllowAnonymous) {
                    models.add(SurveyAnonymousViewModel(input))
                    models.add(SurveySeparatorViewModel())
                }
                // When there is neither a description nor an anonymous row, a space row follows
                // the header instead of those sections.
                if (input.description == null && !input.isAllowAnonymous) models.add(SpaceModel)

                val size = input.questions.size
                for (i in 0 until size) {
                    // Null questions add no row and no separator, but still count in size and in
                    // the numbering. Example: with 3 questions where the second is null, the
                    // labels are "1 / 3" and "3 / 3". If the factory returns null, no model is
                    // added, but the separator is still added.
                    input.questions[i]?.let { question ->
                        SurveyViewModelFactory.create(
                                question,
                                "${(i + 1)} / $size",
                                input.canEdit(),
                                Injection.provideSurveyRatingStyle(this@SurveyDetailActivity),
                                submitButtonViewModel)?.let { model -> models.add(model) }
                        // There is no separator after the last question, because the closing text
                        // section adds its own leading separator.
                        if (i != size - 1)
                            models.add(SurveySeparatorViewModel())
                    }
                }
                // A missing or empty closing text gets a space row at the end instead.
                if (input.getClosingText() != null && input.getClosingText().isNotEmpty()) {
                    models.add(SurveySeparatorViewModel())
                    models.add(SurveyOutroViewModel(input.getClosingText()))
                } else {
                    models.add(SpaceModel)
                }

                if (input.canEdit()) {
                    models.add(submitButtonViewModel)
                }
                return models
            }
        }.produce(survey)

        val recycler = dataBind.recycler
        recycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = GenericRecyclerAdapter<ItemViewModel<*, *>>()
        adapter!!.setItems(viewModels!!)
        recycler.adapter = adapter
    }

    /**
     * Called back through SurveySendButtonViewModel.SendListener. On failure the error is logged
     * and a dialog with the profile_edit_error message is shown, and the screen stays open.
     */
    override fun send(survey: Survey) {
        clearOnStop.add((application as Application).services.surveyService
                .sendSurvey(survey)
                .subscribe(Consumer { finish() },
                        Consumer {
                            Timber.e(it)
                            AlertDialog.Builder(this)
                                    .setMessage(R.string.profile_edit_error)
                                    .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
                                    .show()
                        }
                ))
    }

    companion object {
        const val SURVEY_ID = "surveyId"
        /**
         * Builds the intent whose SURVEY_ID extra onCreate reads to look up the survey.
         */
        fun getIntent(context: Context, surveyId: Int): Intent {
            val intent = Intent(context, SurveyDetailActivity::class.java)
            intent.putExtra(SURVEY_ID, surveyId)
            return intent
        }
    }
}
