/*
 * Fills a news detail screen from the CmsNews set beforehand. onCreateView takes the base class's
 * view and writes the title, the date, the HTML content with tappable links, one Picasso-loaded
 * image per URL, a play button that opens YoutubeActivity with the video id, and a link that goes
 * through openUrl. While no item is set, the title and menu entry fall back to the general news
 * ones and the view is left unfilled.
 */
package nl.valsaro.ceo.fragment.fanapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Date;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.YoutubeActivity;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.CmsNews;

/**
 * Shows one CMS news item: its images, optional YouTube video, title, date, content and link.
 * The item must be set through setCmsNews before the fragment is shown.
 */
public class FanNewsDetailFragment extends BaseContentFragment {

    /**
     * Held only in a field, not in the fragment arguments, so a fragment rebuilt by the system
     * starts with it null and shows an empty view.
     */
    private CmsNews cmsNews;

    public void setCmsNews(CmsNews cmsNews) {
        this.cmsNews = cmsNews;
    }

    public CmsNews getCmsNews() {
        return cmsNews;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_fan_news_detail;
    }

    @Override
    public String getTitle() {
        return cmsNews != null ? cmsNews.getTitle() : getString(R.string.news_ceo_title);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_news_detail);
    }

    @Override
    public MenuItem getMenuItem() {
        // A YouTube news item marks the YT news menu entry as current; any other item, or none,
        // marks the CEO news entry.
        return cmsNews != null && cmsNews.isYT() ? MenuItem.YT_NEWS : MenuItem.CEO_NEWS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Null when the base class made no view; in either case the view is returned without
        // filling.
        if (view == null || cmsNews == null) return view;

        ((TextView) view.findViewById(R.id.title)).setText(cmsNews.getTitle());
        // The date comes in seconds.
        ((TextView) view.findViewById(R.id.date)).setText(
                cmsNews.getDate() > 0 ? format.format(new Date(cmsNews.getDate() * 1000L)) : "");

        TextView content = (TextView) view.findViewById(R.id.content);
        // Null content clears the text; otherwise Html.fromHtml turns the markup into styled text,
        // and the movement method set next makes its links respond to taps.
        content.setText(cmsNews.getContent() != null ? Html.fromHtml(cmsNews.getContent()) : null);
        content.setMovementMethod(LinkMovementMethod.getInstance());

        LinearLayout images = (LinearLayout) view.findViewById(R.id.container_images);
        if (cmsNews.getImageUrls() != null) {
            for (String url : cmsNews.getImageUrls()) {
                // A new ImageView per URL, full width, with adjustViewBounds letting its height
                // follow the loaded image; Picasso loads it without a callback, and a null image
                // list adds none.
                ImageView iv = new ImageView(getActivity());
                iv.setAdjustViewBounds(true);
                Picasso.with(getActivity()).load(Uri.parse(url)).into(iv, null);
                images.addView(iv, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        // The video block and play button keep their layout visibility unless the id is non-empty.
        if (cmsNews.getYoutubeId() != null && !cmsNews.getYoutubeId().isEmpty()) {
            view.findViewById(R.id.video_layout).setVisibility(View.VISIBLE);
            View playButton = view.findViewById(R.id.play_button);
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), YoutubeActivity.class);
                // The listener reads cmsNews when tapped, not when the view was built.
                intent.putExtra(YoutubeActivity.VIDEO, cmsNews.getYoutubeId());
                startActivity(intent);
            });
        }

        View link = view.findViewById(R.id.link);
        // An empty link counts as absent and leaves the link view in its layout visibility.
        if (cmsNews.getLink() != null && !cmsNews.getLink().isEmpty()) {
            link.setVisibility(View.VISIBLE);
            link.setOnClickListener(v -> openUrl(cmsNews.getLink()));
        }
        return view;
    }
}
