/*
 * Supplies app-specific configuration to shared screens: news list decorators and item factories,
 * toolbar colours, the attendance API, the survey rating style and the mapping between bottom bar
 * items and navigation destinations. Nothing here holds state, and the two maps are fixed lookup
 * tables read in opposite directions.
 */
package nl.elmeno.thales

import android.content.Context

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import ma.lib.androidcomponents.recycler.GenericRecyclerViewModelFactory
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.decorator.DividerDecoration
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment

import nl.elmeno.thales.common.model.News
import nl.elmeno.thales.common.service.ApiService
import nl.elmeno.thales.common.service.dataservice.event.attendance.AttendanceApi
import nl.elmeno.thales.common.service.dataservice.event.attendance.AttendanceWithSignUpQuestionsApi
import nl.elmeno.thales.screen.home.news.adapter.NoHeaderTextNextToImageFactory
import nl.elmeno.thales.screen.home.news.adapter.TextNextToImageFactory
import nl.elmeno.thales.screen.home.view.FadingToolbarConfiguration
import nl.elmeno.thales.screen.survey.SurveyRatingStyle

object Injection {
    /**
     * Five bottom bar items, each opening one destination. The reverse map below has an extra
     * entry, so the two maps are not exact inverses.
     */
    private val bottomBarIdToNavigation = mapOf(
        R.id.nav_bar_news to R.id.nav_news,
        R.id.nav_bar_colleagues to R.id.nav_search,
        R.id.nav_bar_giveaway to R.id.nav_giveaways,
        R.id.nav_bar_events to R.id.nav_event,
        R.id.nav_bar_compliments to R.id.nav_compliments
    )

    /**
     * nav_my_news highlights the news tab as well.
     */
    private val navigationToBottomBarId = mapOf(
        R.id.nav_news to R.id.nav_bar_news,
        R.id.nav_my_news to R.id.nav_bar_news,
        R.id.nav_search to R.id.nav_bar_colleagues,
        R.id.nav_giveaways to R.id.nav_bar_giveaway,
        R.id.nav_event to R.id.nav_bar_events,
        R.id.nav_compliments to R.id.nav_bar_compliments
    )

    fun provideFadingToolbarConfiguration(): FadingToolbarConfiguration? = null

    /**
     * Returns one divider built from theme colour and dimension resources, or an empty list when
     * the context is null.
     */
    fun provideNewsListSpacingDecorator(context: Context?): List<RecyclerView.ItemDecoration> {
        return context?.let {
            DividerDecoration(
                color = ResourcesCompat.getColor(context.resources, R.color.divider_color, context.theme),
                stroke = context.resources.getDimensionPixelSize(R.dimen.divider_stroke),
                paddingLeft =  context.resources.getDimensionPixelSize(R.dimen.divider_padding_left),
                paddingRight = context.resources.getDimensionPixelSize(R.dimen.divider_padding_right)
            ).apply { skipPosition(RecyclerView.NO_POSITION) }
        }?.let {
            listOf(it)
        } ?: emptyList()
    }

    /**
     * With a header this picks TextNextToImageFactory, otherwise the no-header factory. Both get
     * false, and the result is cast to the generic factory type that callers expect.
     */
    fun provideNewsViewModelFactory(withHeader: Boolean): GenericRecyclerViewModelFactory<List<News>, ItemViewModel<*, *>> {
        return (when (withHeader) {
            true -> TextNextToImageFactory(false)
            false -> NoHeaderTextNextToImageFactory(false)
        }) as GenericRecyclerViewModelFactory<List<News>, ItemViewModel<*, *>>
    }

    /**
     * These are colour resource ids, not resolved colours: white title and icons on the accent
     * background.
     */
    fun provideLoginToolbarColorScheme(): ToolbarFragment.ColorScheme {
        return object : ToolbarFragment.ColorScheme {
            override fun getTitleColor(): Int = R.color.white
            override fun getIconColor(): Int = R.color.white
            override fun getBackgroundColor(): Int = R.color.colorAccent
        }
    }

    /**
     * Attendance calls go through AttendanceWithSignUpQuestionsApi over the given service.
     */
    fun provideAttendanceApi(apiService: ApiService): AttendanceApi = AttendanceWithSignUpQuestionsApi(apiService)

    /**
     * Tick marks are hidden, and selected and unselected labels use the same normal font.
     */
    fun provideSurveyRatingStyle(context: Context): SurveyRatingStyle {
        return SurveyRatingStyle(showTickMarks = false, tickLabelFont = ResourcesCompat.getFont(context, R.font.normal), selectedTickLabelFont = ResourcesCompat.getFont(context, R.font.normal))
    }

    /**
     * A null input or an id outside the map gives null; for example, nav_bar_events maps to
     * nav_event.
     */
    fun mapBottomBarToNavigation(bottomNav: Int?): Int? = bottomNav?.let { bottomBarIdToNavigation[bottomNav] }

    /**
     * A null or unknown destination returns -1 rather than null. nav_my_news returns nav_bar_news,
     * which keeps the news tab highlighted.
     */
    fun mapNavigationToBottomNav(navigation: Int?): Int = navigation?.let { navigationToBottomBarId[navigation] } ?: -1
}
