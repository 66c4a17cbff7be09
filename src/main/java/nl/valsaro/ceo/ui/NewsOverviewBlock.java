/*
 * Block for a news overview that adds nothing beyond the inherited title and grid size.
 */
package nl.valsaro.ceo.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Represents a news overview
 */
public class NewsOverviewBlock extends BaseBlock {

	public NewsOverviewBlock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
