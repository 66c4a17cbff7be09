/*
 * Drives the surveys list and a survey's detail screen through the UI, and checks the view model
 * factory and the survey service directly. surveyList opens the list from the drawer and waits for
 * its two rows; surveyShown waits for the detail screen's seekbar as a sign that its rows are
 * bound. The tall screen qualifier lets every row be laid out, so findViewById and text searches
 * reach all of them. sendButton finds the send label and returns its parent, so clicks and the
 * enabled state are tested on that parent.
 */
package nl.elmeno.thales.screen.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.common.model.Survey;
import nl.elmeno.thales.common.model.SurveyQuestion;
import nl.elmeno.thales.common.model.question.QuestionType;
import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The surveys list from the drawer, answering a survey, and the rules under them. */
@Config(qualifiers = "h1800dp") // tall enough that every row of a survey is laid out
public class SurveyTest extends ThalesTestBase {

    @Test
    public void theDrawerShowsTheSurveysNewestAsHeader() {
        HomeActivity home = surveyList();
        RecyclerView list = home.findViewById(R.id.survey_recycler);

        assertEquals(home.getString(R.string.survey_title), ((TextView) home.findViewById(R.id.title)).getText().toString());
        // The list has two children: a header for the newest survey and one row for the other
        // survey.
        assertEquals(2, list.getChildCount());
        assertEquals("Tevredenheid 2024", ((TextView) list.getChildAt(0).findViewById(R.id.news_header_title)).getText().toString());
        assertTrue(shows(list.getChildAt(1), "Lunchenquete"));
        assertFalse(home.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void anAnsweredSurveyIsSentAndComesBackAnswered() {
        HomeActivity home = surveyList();
        ((RecyclerView) home.findViewById(R.id.survey_recycler)).getChildAt(0).performClick();
        Activity survey = surveyShown(next(home));
        RecyclerView rows = survey.findViewById(R.id.recycler);
        // The detail shows the question, the closing text and the counter "3 / 3" for the last of
        // three questions.
        assertTrue(shows(rows, "Hoe bevalt je werkplek?") && shows(rows, "Bedankt voor je antwoorden!") && shows(rows, "3 / 3"));

        // the mandatory multiple choice question is still open: the send button refuses
        View send = sendButton(rows);
        // The assertion needs both results false: the click reaches no listener, and the button is
        // disabled while the mandatory question is unanswered.
        assertFalse(send.performClick() || send.isEnabled());

        ((ViewGroup) survey.findViewById(R.id.poll_container)).getChildAt(3).performClick(); // "OV", id 2
        EditText open = survey.findViewById(R.id.answer_edit_text);
        // Typing 150 characters leaves 140, so the open answer is capped at 140, and the counter
        // shows that limit.
        open.setText(new String(new char[150]).replace('\0', 'x'));
        assertEquals(140, open.length());
        assertEquals("140 / 140", ((TextView) survey.findViewById(R.id.answer_counter)).getText().toString());
        ((SeekBar) survey.findViewById(R.id.seekbar)).setProgress(7);
        ((CompoundButton) survey.findViewById(R.id.anonymous_switch)).setChecked(true);
        // The send button becomes enabled once the mandatory answer is given; the wait allows that
        // update to arrive asynchronously.
        waitUntil("the send button", send::isEnabled);
        send.performClick();
        waitUntil("the survey to close", survey::isFinishing);

        ((RecyclerView) home.findViewById(R.id.survey_recycler)).getChildAt(0).performClick();
        Activity again = surveyShown(next(home));
        // A survey that has been answered comes back without a send button, with its open answer
        // disabled and its anonymity switch checked but locked.
        assertNull(sendButton(again.findViewById(R.id.recycler)));
        assertFalse(again.findViewById(R.id.answer_edit_text).isEnabled());
        CompoundButton anonymous = again.findViewById(R.id.anonymous_switch);
        assertTrue(anonymous.isChecked() && !anonymous.isEnabled());
        // blockingGet waits for the service's single, so the stored answers can be read in line.
        Survey stored = services().getSurveyService().getSurveyById(1).blockingGet();
        // The multiple choice answer is stored as the chosen option's id, "2".
        assertEquals("2", stored.getQuestions().get(0).getMyAnswer());
        assertEquals(140, stored.getQuestions().get(1).getMyAnswer().length());
        // The seekbar was set to progress 7 and the stored answer is "8", so the sent slider value
        // is the progress plus one.
        assertEquals("8", stored.getQuestions().get(2).getMyAnswer());
    }

    @Test
    public void theFactoryMakesARowPerQuestionTypeAndNoneForAnUnknownOne() {
        SurveyRatingStyle style = new SurveyRatingStyle(true, null, null);
        assertTrue(row(new SurveyQuestion(), QuestionType.MULTIPLE_CHOICE, style) instanceof SurveyMultipleChoiceViewModel);
        assertTrue(row(new SurveyQuestion(), QuestionType.OPEN_QUESTION, style) instanceof SurveyOpenQuestionViewModel);
        assertTrue(row(new SurveyQuestion(), QuestionType.SLIDER, style) instanceof SurveyRatingViewModel);
        // An unknown type such as "poll" makes the factory return null instead of a row.
        assertNull(row(new SurveyQuestion(), "poll", style));
    }

    @Test
    public void sendingCollectsTheAnswersAndAnonymityOnlyWhereTheSurveyAllowsIt() {
        logIn("eva.jansen@elmeno.nl");
        // The service works asynchronously, so each result is caught in an AtomicReference that
        // the waits poll.
        AtomicReference<Survey> loaded = new AtomicReference<>(), sent = new AtomicReference<>();
        services().getSurveyService().getSurveyById(2).subscribe(loaded::set);
        waitUntil("survey 2", () -> loaded.get() != null);

        Survey lunch = loaded.get(); // allows no anonymous answers
        lunch.getQuestions().get(0).setMyAnswer("Brood");
        // Anonymity is requested on a survey that does not allow it, to test whether sending
        // honours that request.
        lunch.setAnonymous(true);
        services().getSurveyService().sendSurvey(lunch).subscribe(sent::set);
        waitUntil("the answered survey", () -> sent.get() != null);

        // The returned survey is not anonymous, while the answer still goes through.
        assertFalse(sent.get().isAnonymous());
        assertEquals("Brood", sent.get().getQuestions().get(0).getMyAnswer());
    }

    private HomeActivity surveyList() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitUntil("the drawer", () -> home.findViewById(R.id.nav_survey).isShown());
        home.findViewById(R.id.nav_survey).performClick();
        waitUntil("the surveys", () -> home.findViewById(R.id.survey_recycler) != null
                && ((RecyclerView) home.findViewById(R.id.survey_recycler)).getChildCount() == 2);
        return home;
    }

    private static Activity surveyShown(Activity survey) {
        // Fails at once if the click opened some other activity.
        assertTrue(survey instanceof SurveyDetailActivity);
        waitUntil("the survey", () -> survey.findViewById(R.id.seekbar) != null);
        return survey;
    }

    private static Object row(SurveyQuestion question, String type, SurveyRatingStyle style) {
        question.setType(type);
        // Builds a row with the counter text "1 / 1", true for the boolean flag and a callback
        // that does nothing; only the type of the result matters to the caller.
        return SurveyViewModelFactory.INSTANCE.create(question, "1 / 1", true, style, () -> { });
    }

    private static boolean shows(View in, String text) {
        ArrayList<View> found = new ArrayList<>();
        in.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static View sendButton(RecyclerView rows) {
        ArrayList<View> found = new ArrayList<>();
        rows.findViewsWithText(found, rows.getContext().getString(R.string.survey_send), View.FIND_VIEWS_WITH_TEXT);
        // Returns null when the send text is not shown, as on an answered survey.
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }
}
