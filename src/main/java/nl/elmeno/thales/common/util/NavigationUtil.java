/*
 * Opens the app's screens by building explicit Intents, putting an id or URL under a string extra
 * key and calling startActivity. Event and vacancy details can add a shared-element scene
 * transition when they get an Activity context and a view. Several methods return silently on a
 * null context or model, while showImage, showWebview and showSurveyDetail use the context
 * directly. Each extra key is the contract with the receiving screen, so its exact spelling
 * matters.
 */
package nl.elmeno.thales.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.activity.GalleryActivity;
import nl.elmeno.thales.common.model.Event;
import nl.elmeno.thales.common.model.News;
import nl.elmeno.thales.common.model.Vacancy;
import nl.elmeno.thales.screen.event.EventDetailActivity;
import nl.elmeno.thales.screen.home.news.NewsDetailActivity;
import nl.elmeno.thales.screen.survey.SurveyDetailActivity;
import nl.elmeno.thales.screen.tag.TagActivity;
import nl.elmeno.thales.screen.vacancy.SelectVacancyCategoriesActivity;
import nl.elmeno.thales.screen.vacancy.VacancyDetailActivity;
import nl.elmeno.thales.screen.webview.CustomVideoActivity;

public class NavigationUtil {

    public static void showMyTags(Context context) {
        if (context == null) return;

        Intent intent = new Intent(context, TagActivity.class);
        context.startActivity(intent);
    }

    public static void showNewsDetail(Context context, News news, View view, boolean animate) {
        if (context == null || news == null) {
            return;
        }

        Intent intent = new Intent(context, NewsDetailActivity.class);
        // The key "news id", including its space, is what the detail screen is given.
        intent.putExtra("news id", news.getId());

        // A null options bundle means no scene transition is started here.
        context.startActivity(intent, null);
    }

    /**
     * Only the date view changes bounds; the colors are not used.
     */
    public static Transition makeSharedElementEnterTransition(final Context context, final int startColor, final int endColor) {
        TransitionSet transitionSet = new TransitionSet();

        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);

        ChangeBounds changeBounds = new ChangeBounds();
        // addTarget with a String matches views by transition name, so the target view must carry
        // the transition_date string as its transitionName.
        changeBounds.addTarget(context.getString(R.string.transition_date));
        transitionSet.addTransition(changeBounds);

        return transitionSet;
    }

    public static void showEventDetail(Context context, Event event, View imageView) {
        // Sets animate to true by default.
        showEventDetail(context, event, imageView, true);
    }

    public static void showEventDetail(Context context, Event event, View view, boolean animate) {
        if (context == null || event == null) {
            return;
        }

        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra("eventId", event.getId());

        ActivityOptionsCompat options = null;
        // A scene transition needs an Activity. With another context, with animate false or with
        // no view, the detail screen opens with a null bundle.
        if (animate && context instanceof Activity && view != null) {

            // The shared view in the detail layout needs this same transition name for the element
            // to be matched.
            String transitionName = "eventItem";

            options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, transitionName);
        }

        context.startActivity(intent, options != null ? options.toBundle() : null);
    }

    public static void showVacancyDetail(Context context, Vacancy vacancy, View imageView) {
        if (context == null || vacancy == null) {
            return;
        }

        Intent intent = new Intent(context, VacancyDetailActivity.class);
        intent.putExtra("VacancyId", vacancy.getId());

        ActivityOptionsCompat options = null;
        // Unlike events, there is no animate flag: an Activity context together with a view always
        // gives a transition.
        if (context instanceof Activity && imageView != null) {

            String transitionName = "vacancyItem";

            options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, transitionName);
        }

        context.startActivity(intent, options != null ? options.toBundle() : null);
    }

    public static void showImage(Context context, String imageUrl) {
        Intent intent = new Intent(context, GalleryActivity.class);
        // The "url" extra carries the image address, for example the large image URL passed from
        // BindingAdapters.show.
        intent.putExtra("url", imageUrl);

        context.startActivity(intent);
    }

    public static void showWebview(Context context, String url) {
        // Intent building is delegated to the target's companion factory, so its extra keys are
        // defined there.
        context.startActivity(CustomVideoActivity.Companion.createIntent(context, url));
    }

    public static void showVacancyCategorySelection(Context context) {
        if (context == null) return;

        Intent intent = new Intent(context, SelectVacancyCategoriesActivity.class);
        context.startActivity(intent);
    }

    public static void showSurveyDetail(Context context, int surveyId) {
        context.startActivity(SurveyDetailActivity.Companion.getIntent(context, surveyId));
    }
}
