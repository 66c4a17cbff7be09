/*
 * Static helpers that push model values into views: click listeners that open an image, share or
 * apply, a parsed background color, rendered HTML text and a drawable. The share and apply
 * listeners read the model only when clicked, first log an analytics event carrying the title and
 * then hand a string to IntentUtil. The methods keep no state, so the order of calls does not
 * matter.
 */
package nl.elmeno.thales.common.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ma.lib.analytics.AnalyticsDI;
import ma.lib.analytics.AnalyticsEvent;
import ma.lib.core.entity.Image;

import nl.elmeno.html.Html;
import nl.elmeno.thales.common.model.News;
import nl.elmeno.thales.common.model.Vacancy;

/**
 * Convenience class that contains DataBinding adapters.
 */
public final class BindingAdapters {

    /**
     * Private so the class is only used through its static methods.
     */
    private BindingAdapters() {
    }

    public static void show(ImageView imageView, Image image) {
        // With a null image no listener is set, so any listener already on the view stays in
        // place.
        if (image != null) {
            imageView.setOnClickListener(v -> NavigationUtil.showImage(v.getContext(), image.getLarge()));
        }
    }

    public static void setBackgroundColor(View view, String colorString) {
        if (colorString == null) {
            return;
        }
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on text it cannot parse.
        view.setBackgroundColor(Color.parseColor(colorString));
    }

    public static void setShare(View view, final News news) {
        view.setOnClickListener(view1 -> {
            AnalyticsDI.INSTANCE.getInjector().getAnalyticsService()
                    .trackEvent(AnalyticsEvent.NEWS_SHARE, news.getTitle());
            // The shared text joins the title and the URL with " - " between them.
            IntentUtil.startIntentForShare(view1.getContext(), news.getTitle() + " - " + news.getUrl());
        });
    }

    public static void setShare(View view, final Vacancy vacancy) {
        view.setOnClickListener(view1 -> {
            AnalyticsDI.INSTANCE.getInjector().getAnalyticsService()
                    .trackEvent(AnalyticsEvent.VACANCY_SHARE, vacancy.getTitle());
            // Unlike news, a vacancy is shared as its apply URL alone, without the title.
            IntentUtil.startIntentForShare(view1.getContext(), vacancy.getApplyUrl());
        });
    }

    public static void setApply(View view, final Vacancy vacancy) {
        view.setOnClickListener(view1 -> {
            AnalyticsDI.INSTANCE.getInjector().getAnalyticsService()
                    .trackEvent(AnalyticsEvent.VACANCY_APPLY, vacancy.getTitle());
            IntentUtil.startIntentForURL(view1.getContext(), vacancy.getApplyUrl());
        });
    }

    public static void setHtml(TextView textView, String htmlText) {
        if (htmlText == null) {
            // Clearing instead of returning early keeps a reused view from showing its previous
            // text.
            textView.setText(null);
            return;
        }

        Html html = new Html(textView.getPaint())
                .flags(13);

        Spanned spannedHtml = html.toSpanned(htmlText);

        // Makes link spans in the rendered text react to taps; without it links are drawn but do
        // nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannedHtml, TextView.BufferType.SPANNABLE);
    }

    public static void setImage(ImageView view, Drawable image) {
        view.setImageDrawable(image);
    }
}
