/*
 * Inflates view_panel_button into itself and keeps its icon, text, sub text and arrow views;
 * setButton then fills them and shows or hides each. Both shorter setButton forms end in the
 * four-argument one.
 */
package nl.valsaro.ceo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.valsaro.ceo.R;

/**
 * Full-width button of a panel: an optional icon, a text, an optional second line and an optional
 * disclosure arrow.
 */
public class PanelButton extends LinearLayout {
    private final ImageView icon;
    private final TextView text;
    private final TextView subText;
    private final View disclosure;

    public PanelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_panel_button, this, true);
        // A background from the XML attributes wins; only without one are the default background
        // and medium padding applied, so padding from XML is replaced in that case.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.panel_button_background);
            int padding = getResources().getDimensionPixelSize(R.dimen.spacing_medium);
            setPadding(padding, padding, padding, padding);
        }
        icon = (ImageView) findViewById(R.id.panel_button_icon);
        text = (TextView) findViewById(R.id.panel_button_text);
        subText = (TextView) findViewById(R.id.panel_button_sub_text);
        disclosure = findViewById(R.id.panel_button_disclosure);
    }

    public void setButton(String text) {
        // Text only: no icon, no second line and no arrow.
        setButton(0, text);
    }

    public void setButton(int icon, String text) {
        setButton(icon, text, null, false);
    }

    /**
     * An icon of 0 and a null sub text are hidden.
     */
    public void setButton(int icon, String text, String subText, boolean showDisclosure) {
        // With icon 0 the previous image stays set but is hidden.
        if (icon != 0) this.icon.setImageResource(icon);
        this.icon.setVisibility(icon != 0 ? VISIBLE : GONE);
        this.text.setText(text);
        this.subText.setText(subText);
        // An empty string still shows the second line; only null hides it.
        this.subText.setVisibility(subText != null ? VISIBLE : GONE);
        disclosure.setVisibility(showDisclosure ? VISIBLE : GONE);
    }
}
