/*
 * Block that shows an optional icon and optional text under the inherited title. It can also
 * reveal a subscriber avatar kept in its layout.
 */
package nl.valsaro.ceo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Account;

/**
 * Block showing an action icon with a text
 */
public class ActionOverviewBlock extends BaseBlock {
	protected ImageView icon;
	protected TextView text;

	public ActionOverviewBlock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * An icon of 0 means no image: the previous image is kept but the view is hidden. A null
	 * description hides the text, while an empty one leaves it visible.
	 */
	public void setAction(int icon, CharSequence description) {
		if (icon != 0) this.icon.setImageResource(icon);
		this.icon.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);
		text.setText(description);
		text.setVisibility(description != null ? View.VISIBLE : View.GONE);
	}

	/**
	 * Expects a subscriber_avatar view in the layout; once shown here, nothing in this class hides
	 * it again.
	 */
	public void setSubscriberAvatar(Account account) {
		SubscriberAvatar avatar = (SubscriberAvatar) findViewById(R.id.subscriber_avatar);
		avatar.setVisibility(View.VISIBLE);
		avatar.setAccount(account);
	}
}
