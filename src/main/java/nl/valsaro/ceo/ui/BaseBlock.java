package nl.valsaro.ceo.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import nl.valsaro.ceo.R;

/**
 * Base class for custom blocks
 */
public class BaseBlock extends LinearLayout {
	protected TextView title;

	// The default grid size
	private GridSize gridSize = GridSize.FULL;

	public enum GridSize {
		HALF,
		FULL,
		FLEXIBLE
	}

	/**
	 * Every block starts hidden; callers must make it visible once it has content.
	 */
	public BaseBlock(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Hide by default
		setVisibility(View.GONE);
	}

	/**
	 * Views are bound only after inflation, so title and subclass fields are null until this runs.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		ButterKnife.inject(this);
	}

	/**
	 * Set the default grid size of the block (half, full or flexible)
	 */
	public void setGridSize(GridSize size) {
		this.gridSize = size;
	}

	/**
	 * Return the default grid size of the block
	 */
	public GridSize getGridSize() {
		return gridSize;
	}

	/**
	 * Show the disclosure icon in the title space on the right side
	 */
	public void showDisclosure(boolean show) {
		Drawable disclosure = null;
		if (show) disclosure = getContext().getResources().getDrawable(R.drawable.disclosure);
		title.setCompoundDrawablesWithIntrinsicBounds(null, null, disclosure, null);
	}

	/**
	 * Shows the disclosure arrow by default; use the two-argument form to suppress it.
	 */
	public void setTitle(CharSequence title) {
		setTitle(title, true);
	}

	public void setTitle(CharSequence title, boolean showArrow) {
		this.title.setText(title);
		// Only null hides the title; an empty string keeps it visible.
		this.title.setVisibility(title != null ? View.VISIBLE : View.GONE);
		showDisclosure(showArrow);
	}

	/**
	 * Helper method to set a text field to a specific value and shows/hides it if the value is present/absent
	 * @param value The value to set
	 * @param viewResource The id of the TextView to set the value of the field to
	 */
	protected void setTextFieldValue(String value, int viewResource) {
		TextView field = (TextView) findViewById(viewResource);
		if (field != null) {
			if (value != null && !value.isEmpty()) {
				field.setText(value);
				field.setVisibility(View.VISIBLE);
			} else {
				field.setVisibility(View.GONE);
			}

			if (viewResource == R.id.description) {
				TextView descriptionView = (TextView) findViewById(R.id.description);
				if (getGridSize() == GridSize.FLEXIBLE) {
					descriptionView.setMaxLines(Integer.MAX_VALUE);
					descriptionView.setEllipsize(null);
				} else {
					descriptionView.setMaxLines(3);
					descriptionView.setEllipsize(TextUtils.TruncateAt.END);
				}
			}
		}
	}
}
