/*
 * Text field that gives up its focus when the back key is released while the soft keyboard is
 * receiving keys.
 */
package nl.valsaro.ceo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText that programmatically removes focus when the back button is pressed
 */
public class FocusedEditText extends EditText {
	public FocusedEditText(Context context) {
		super(context);
	}

	public FocusedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FocusedEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the release clears focus, not the press. Returning false still lets the keyboard
		// handle back and close itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				clearFocus();
			}
		}
		return false;
	}
}
