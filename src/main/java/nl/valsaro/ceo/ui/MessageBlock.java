/*
 * Block that shows one message: a sender line with an avatar or a fixed logo on the left, the date
 * on the right and the message text below. setMessage fills all of these. Each call rebuilds the
 * left container by removing its children first, so repeated calls never stack views. Text values
 * go through setTextFieldValue, which hides the view when a value is null or empty. The three
 * string fields only mirror the last values set.
 */
package nl.valsaro.ceo.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.json.Message;

/**
 * Represents a message on the home screen and in the inbox
 */
public class MessageBlock extends BaseBlock {
	/**
	 * Prints day and month without zero padding; with three y letters, SimpleDateFormat prints the
	 * full year.
	 */
	private static final DateFormat DATE_FORMAT = new SimpleDateFormat("d-M-yyy", new Locale("nl", "NL"));
	private String subTitleLeft;
	private String subTitleRight;
	private String description;

	public MessageBlock(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The fields are still null at this point, so each call passes null. A matching view found
		// by id is hidden; if none is found, nothing happens.
		setSubTitleLeft(subTitleLeft);
		setSubTitleRight(subTitleRight);
		setDescription(description);
	}

	public void setMessage(Message message, Account forAccount) {
		// A message without a sender account is shown as coming from the default sender string,
		// with a fixed logo in place of the avatar.
		if (message.getFromAccount() != null) {
			Account account = message.getFromAccount();

			setSubTitleLeft(getContext().getString(R.string.home_block_message_list_from) + ": " + account.getFullName());
			setAvatarLeft(message.getFromAccount());
		} else {
			setSubTitleLeft(getContext().getString(R.string.home_block_message_list_from)+ ": " + getContext().getString(R.string.inbox_message_from_default));
			setDrawableLeft(getResources().getDrawable(R.drawable.tmobile_logo));
		}

		setSubTitleRight(DATE_FORMAT.format(message.getDate()));
		// The appended newline keeps the description non-empty, so its view is always shown. It is
		// capped at three ellipsized lines unless the grid size is FLEXIBLE.
		setDescription(message.getMessage() + "\n");

		showDisclosure(false);
	}

	/**
	 * Does nothing if the layout lacks container_left. Otherwise the container ends up holding
	 * only the new avatar, shifted right and down by block_avatar_correction.
	 */
	private void setAvatarLeft(Account account) {
		// Replace the contents of the left container with a small avatar
		FrameLayout container = (FrameLayout) findViewById(R.id.container_left);

		if (container != null) {
			container.removeAllViews();

			SubscriberAvatar smallAvatar = new SubscriberAvatar(getContext(), R.layout.view_subscriber_avatar_small);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			smallAvatar.setLayoutParams(params);
			smallAvatar.setAccount(account);
			Resources resources = getContext().getResources();
			smallAvatar.setTranslationX(resources.getDimension(R.dimen.block_avatar_correction));
			smallAvatar.setTranslationY(resources.getDimension(R.dimen.block_avatar_correction));
			container.addView(smallAvatar);
			container.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The logo view is a square whose side is avatar_small_inner, truncated to whole pixels, with
	 * the image pinned to its start.
	 */
	private void setDrawableLeft(Drawable drawable) {
		// Replace the contents of the left container with the given drawable
		FrameLayout container = (FrameLayout) findViewById(R.id.container_left);

		if (container != null) {
			container.removeAllViews();

			ImageView smallAvatar = new ImageView(getContext());

			Resources resources = getContext().getResources();
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					(int) resources.getDimension(R.dimen.avatar_small_inner),
					(int) resources.getDimension(R.dimen.avatar_small_inner));
			params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			smallAvatar.setScaleType(ImageView.ScaleType.FIT_START);
			smallAvatar.setLayoutParams(params);
			smallAvatar.setImageDrawable(drawable);
			container.addView(smallAvatar);
			container.setVisibility(View.VISIBLE);
		}
	}

	public void setSubTitleLeft(String subTitleLeft) {
		this.subTitleLeft = subTitleLeft;
		setTextFieldValue(subTitleLeft, R.id.sub_title_left);
	}

	public void setSubTitleRight(String subTitleRight) {
		this.subTitleRight = subTitleRight;
		setTextFieldValue(subTitleRight, R.id.sub_title_right);
	}

	public void setDescription(String description) {
		this.description = description;
		setTextFieldValue(description, R.id.description);
	}
}
