/*
 * Block that shows one news item: its title on the left, its date on the right and its intro
 * below. Each part is hidden when its value is null or empty.
 */
package nl.valsaro.ceo.ui;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.News;

/**
 * Represents a news item
 */
public class NewsBlock extends BaseBlock {
	private static final DateFormat DATE_FORMAT = new SimpleDateFormat("d-M-yyy", new Locale("nl", "NL"));
	private String subTitleLeft;
	private String subTitleRight;
	private String description;

	public NewsBlock(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The fields are null at this point, so these calls only hide views that findViewById
		// already finds.
		setSubTitleLeft(subTitleLeft);
		setSubTitleRight(subTitleRight);
		setDescription(description);
	}

	public void setNews(News news) {
		setSubTitleLeft(news.getTitle());
		// Uses the same unpadded day-month-year pattern as MessageBlock.
		setSubTitleRight(DATE_FORMAT.format(news.getDate()));
		// An empty or null intro hides the description. Otherwise the description is capped at
		// three lines unless the grid size is FLEXIBLE.
		setDescription(news.getIntro());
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
