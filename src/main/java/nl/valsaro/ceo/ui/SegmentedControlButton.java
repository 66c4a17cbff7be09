/*
 * Draws a radio button as one segment of a segmented control, replacing the inherited drawing with
 * a filled or outlined rounded rectangle, centered text and an optional tinted icon. The rounded
 * corners come from segmentPosition, which the parent group sets, and the checked state picks the
 * fill, text and icon colors. Both background drawables are static and shared by every instance,
 * so onDraw resets their bounds, radii and stroke on each call before drawing.
 */
package nl.valsaro.ceo.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import nl.valsaro.ceo.R;

public class SegmentedControlButton extends RadioButton {

	/**
	 * Which corners of the segment are rounded: LEFT rounds the left pair, RIGHT the right pair,
	 * FULL all four, BETWEEN none.
	 */
	enum SegmentPosition {
		LEFT, RIGHT, BETWEEN, FULL
	}

	private static final int unselectedBackgroundColor = Color.TRANSPARENT;
	private static final int selectedBackgroundColor = 0xFFE20074;

	private static final int unselectedTextColor = 0xFFE20074;
	private static final int selectedTextColor = Color.WHITE;
	private static final int unselectedArrowColor = 0xFFE20074;
	private static final int selectedArrowColor = Color.WHITE;

	private static final float TEXT_SIZE = 14;
	/**
	 * Shared by all instances; both gradient stops are the same color, so it paints a solid fill.
	 */
	private static final GradientDrawable selectedDrawable = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM, new int[] { selectedBackgroundColor, selectedBackgroundColor });
	private static final GradientDrawable unselectedDrawable = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM, new int[] { unselectedBackgroundColor, unselectedBackgroundColor });
	/**
	 * Stays BETWEEN, with square corners, unless setSegmentPosition is called.
	 */
	private SegmentPosition segmentPosition = SegmentPosition.BETWEEN;
	private Paint textPaint = new Paint();
	/**
	 * Measured once at construction with the default Paint, before onDraw sets the text size, and
	 * later added to half the view height to place the baseline.
	 */
	private float currentHeight = textPaint.measureText("X");
	/**
	 * Horizontal center of the view, set in onSizeChanged; it is 0 until the first size change.
	 */
	private float mX;

	Drawable image;

	public SegmentedControlButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Index 0 of the CompoundButton styleable is read as the icon; anything but a
		// StateListDrawable, null included, swaps the button drawable for transparent so only
		// onDraw shows the icon.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, 0, 0);
		this.image = a.getDrawable(0);
		if (!(this.image instanceof StateListDrawable)) {
			setButtonDrawable(android.R.color.transparent);
		}
		a.recycle();
	}

	public SegmentedControlButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, 0, 0);
		this.image = a.getDrawable(0);
		if (!(this.image instanceof StateListDrawable)) {
			setButtonDrawable(android.R.color.transparent);
		}
		a.recycle();
	}

	/**
	 * Leaves image null and the button drawable unchanged, so onDraw draws no icon.
	 */
	public SegmentedControlButton(Context context) {
		super(context);
	}

	public void setSegmentPosition(SegmentPosition segmentPosition) {
		this.segmentPosition = segmentPosition;
	}

	/**
	 * super.onDraw is never called, so the background, text and icon drawn below are all this
	 * method paints.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		String text = getText().toString();

		textPaint.setAntiAlias(true);
		textPaint.setTextSize(getTextSize());
		textPaint.setTextAlign(Paint.Align.CENTER);

		// Eight values in GradientDrawable order, x and y radii for top-left, top-right,
		// bottom-right, bottom-left; LEFT fills indices 0, 1, 6, 7 and RIGHT fills 2 to 5.
		float[] radiiUnselected = new float[8];

		if (segmentPosition == SegmentPosition.LEFT) {
			for (int i = 0; i < 8; i++) {
				if (i == 0 || i == 1 || i == 6 || i == 7) {
					radiiUnselected[i] = 8;
				} else {
					radiiUnselected[i] = 0;
				}
			}
		} else if (segmentPosition == SegmentPosition.RIGHT) {
			for (int i = 0; i < 8; i++) {
				if (i == 2 || i == 3 || i == 4 || i == 5) {
					radiiUnselected[i] = 8;
				} else {
					radiiUnselected[i] = 0;
				}
			}
		} else if (segmentPosition == SegmentPosition.FULL) {
			for (int i = 0; i < 8; i++) {
				radiiUnselected[i] = 8;
			}
		} else {
			for (int i = 0; i < 8; i++) {
				radiiUnselected[i] = 0;
			}
		}
		if (isChecked()) {
			// The static drawable keeps whatever bounds another instance last set, so this view's
			// size is applied on every draw.
			selectedDrawable.setBounds(0, 0, getWidth(), getHeight());
			selectedDrawable.setCornerRadii(radiiUnselected);
			selectedDrawable.draw(canvas);
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			textPaint.setColor(selectedTextColor);

		} else {
			unselectedDrawable.setBounds(0, 0, getWidth(), getHeight());
			unselectedDrawable.setCornerRadii(radiiUnselected);
			// The outline is a 1-pixel stroke with the same ARGB value as selectedBackgroundColor;
			// the selected drawable gets no stroke.
			unselectedDrawable.setStroke(1, Color.argb(255, 226, 0, 116));

			unselectedDrawable.draw(canvas);
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			textPaint.setColor(unselectedTextColor);

		}

		// The baseline sits currentHeight below center; a 40-pixel-high view with currentHeight 7
		// draws text at y 27.
		double y = getHeight() / 2.0 + currentHeight;

		canvas.drawText(text, mX, (float) y, textPaint);
		// StateListDrawable icons stayed as the button drawable in the constructor and are skipped
		// here.
		if (this.image != null && !(this.image instanceof StateListDrawable)) {
			// Copying the drawable state lets a state-aware icon follow checked and pressed
			// states.
			image.setState(this.getDrawableState());
			int intrinsicHeight = image.getIntrinsicHeight();
			int intrinsicWidth = image.getIntrinsicWidth();
			int width = this.getWidth();
			int height = this.getHeight();

			float scale;
			// Only shrinks, never enlarges: a 48x24 icon in a 24x40 view takes min(0.5, 1.67) =
			// 0.5 and becomes 24x12.
			if (intrinsicWidth <= width && intrinsicHeight <= height) {
				scale = 1;
			} else {
				scale = Math.min(width / (float) intrinsicWidth, height / (float) intrinsicHeight);
			}
			if (isChecked()) {
				// SRC_ATOP paints the color only over the icon's opaque pixels, tinting it.
				image.setColorFilter(selectedArrowColor, PorterDuff.Mode.SRC_ATOP);
			} else {
				image.setColorFilter(unselectedArrowColor, PorterDuff.Mode.SRC_ATOP);
			}
			// Centers the scaled icon, rounding by adding 0.5; the 24x12 icon in 24x40 gets left 0
			// and top 28 * 0.5 + 0.5 = 14.
			int left = (int) ((width - intrinsicWidth * scale) * 0.5f + 0.5f);
			int top = (int) ((height - intrinsicHeight * scale) * 0.5f + 0.5f);

			this.image.setBounds(left, top, (int) (left + intrinsicWidth * scale),
					(int) (top + intrinsicHeight * scale));

			image.draw(canvas);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// onDraw aligns text to the center, so x must be the horizontal middle.
		mX = w * 0.5f;
	}

}
