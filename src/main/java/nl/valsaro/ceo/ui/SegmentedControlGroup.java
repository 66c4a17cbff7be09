/*
 * Radio group that, once its children are inflated, tells each SegmentedControlButton child which
 * corners to round from its place in the row.
 */
package nl.valsaro.ceo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SegmentedControlGroup extends RadioGroup {

	public SegmentedControlGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SegmentedControlGroup(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		changeButtonsImages();
	}

	/**
	 * change button styles
	 */
	private void changeButtonsImages() {
		int count = super.getChildCount();

		if (count > 1) {
			// Change background style
			((SegmentedControlButton) super.getChildAt(0)).setSegmentPosition(SegmentedControlButton.SegmentPosition.LEFT);
			for (int i = 1; i < count - 1; i++) {
				((SegmentedControlButton) super.getChildAt(i)).setSegmentPosition(SegmentedControlButton.SegmentPosition.BETWEEN);
			}
			((SegmentedControlButton) super.getChildAt(count - 1)).setSegmentPosition(SegmentedControlButton.SegmentPosition.RIGHT);
		} else if (count == 1) {
			((SegmentedControlButton) super.getChildAt(0)).setSegmentPosition(SegmentedControlButton.SegmentPosition.FULL);
		}
	}
}
