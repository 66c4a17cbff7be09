/*
 * Binds AppFeedbackFragment's message field and routes taps on the submit button to
 * onClickSendFeedback through a DebouncingOnClickListener, which ignores taps that quickly follow
 * a handled one. reset clears only the field; the click listener stays on the button.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class AppFeedbackFragment$$ViewInjector<T extends AppFeedbackFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.feedbackInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.feedback_input_message, "field 'feedbackInput'"), R.id.feedback_input_message, "field 'feedbackInput'");
        ((View) finder.findRequiredView(source, R.id.feedback_button_submit, "method 'onClickSendFeedback'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSendFeedback(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.feedbackInput = null;
    }
}
