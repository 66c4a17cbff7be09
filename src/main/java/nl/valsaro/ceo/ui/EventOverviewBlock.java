/*
 * Block for an event, using only the inherited title and grid size behaviour.
 */
package nl.valsaro.ceo.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Represents an event
 */
public class EventOverviewBlock extends BaseBlock {

	public EventOverviewBlock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
