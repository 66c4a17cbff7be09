/*
 * Shows one vacancy on a data-bound screen. onCreate sets up the toolbar with an up button and
 * white title color. onStart subscribes to the vacancy service for the id carried by the launching
 * intent. Each emitted vacancy is stored in the vacancy field and pushed into the binding.
 * getScreenName reads that stored field, so it only gives a non-empty name after the first
 * emission.
 */
package nl.elmeno.thales.screen.vacancy

import android.os.Bundle

import androidx.core.content.res.ResourcesCompat

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import ma.lib.androidcomponents.viewcontroller.AbstractActivity

import nl.elmeno.thales.R
import nl.elmeno.thales.common.Application
import nl.elmeno.thales.common.model.Vacancy
import nl.elmeno.thales.databinding.ActivityVacancyDetailBinding

class VacancyDetailActivity : AbstractActivity<ActivityVacancyDetailBinding>() {

    /**
     * A null or empty category and an empty title each fall back to the general news string. Both
     * are then formatted into R.string.screen_vacancy_detail. While vacancy is still null, the
     * result is an empty string.
     */
    override fun getScreenName(): String {
            var categoryTag = ""

            vacancy?.let {
                if (it.jobCategory.isNullOrEmpty()) {
                    categoryTag = getString(R.string.screen_news_detail_general)
                } else {
                    categoryTag = it.jobCategory
                }

                val titleTag = if (it.title.isEmpty()) {
                    getString(R.string.screen_news_detail_general)
                } else {
                    it.title
                }

                return getString(R.string.screen_vacancy_detail, categoryTag, titleTag)
            }
            return ""
    }


    /**
     * Re-read from the intent on each access; a missing extra gives 0, which is still passed to
     * byId.
     */
    private val vacancyId: Int
        get() = intent.getIntExtra(VACANCY_ID, 0)


    /**
     * Written only by the onNext callback in onStart; internal, so other code in the module can
     * read it.
     */
    internal var vacancy: Vacancy? = null

    companion object {
        const val VACANCY_ID = "VacancyId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(dataBind.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        dataBind.toolbar.setTitleTextColor(
            ResourcesCompat.getColor(resources, R.color.white, theme)
        )

        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onStart() {
        super.onStart()

        // Subscribes again on every start, so each return to the screen rebinds from the service.
        // Errors are dropped, leaving whatever vacancy was last shown.
        clearOnStop += (application as Application).services.vacancyService.byId(vacancyId)
            .subscribeBy(
                // errors are ignored
                onError = {},
                onNext = {
                    vacancy = it
                    dataBind.vacancy = it
                }
            )
    }

    override fun getLayoutId(): Int =
        R.layout.activity_vacancy_detail

}
