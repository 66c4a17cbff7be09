/*
 * Binds FeedbackGiveFragment's avatar, name labels, rating bar and tops and tips inputs to the
 * layout, and routes taps on the send button to sendFeedback. Each lookup requires the view to
 * exist and casts it to the field's type. The send button itself is not kept in a field. The
 * debouncing listener drops rapid repeat taps, so one tap sends one request. reset nulls the
 * fields so no views outlive the layout.
 */
package nl.valsaro.ceo.fragment.teams;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.ui.SubscriberAvatar;

public class FeedbackGiveFragment$$ViewInjector<T extends FeedbackGiveFragment>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.avatar = finder.castView(finder.<View> findRequiredView(source,
				R.id.member_avatar, "field 'avatar'"), R.id.member_avatar, "field 'avatar'");
		target.memberName = finder.castView(finder.<View> findRequiredView(source,
				R.id.member_name_label, "field 'memberName'"), R.id.member_name_label, "field 'memberName'");
		target.teamName = finder.castView(finder.<View> findRequiredView(source,
				R.id.team_name_label, "field 'teamName'"), R.id.team_name_label, "field 'teamName'");
		target.ratingBar = finder.castView(finder.<View> findRequiredView(source,
				R.id.rating, "field 'ratingBar'"), R.id.rating, "field 'ratingBar'");
		target.topsText = finder.castView(finder.<View> findRequiredView(source,
				R.id.tops, "field 'topsText'"), R.id.tops, "field 'topsText'");
		target.tipsText = finder.castView(finder.<View> findRequiredView(source,
				R.id.tips, "field 'tipsText'"), R.id.tips, "field 'tipsText'");
		finder.<View> findRequiredView(source, R.id.button_send_feedback, "method 'sendFeedback'")
				.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View clickedView) {
						target.sendFeedback();
					}
				});
	}

	@Override
	public void reset(T target) {
		target.avatar = null;
		target.memberName = null;
		target.teamName = null;
		target.ratingBar = null;
		target.topsText = null;
		target.tipsText = null;
	}
}
