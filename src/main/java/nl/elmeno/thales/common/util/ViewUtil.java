/*
 * Builds Android views for news article content by inflating a data-binding layout chosen by each
 * content item's type string, and offers helpers that walk up the view hierarchy.
 * createNewsContentView is the central dispatcher: it returns a root view, or null when the type
 * is unknown or a tweet id cannot be parsed, and delegates to getYoutubeView,
 * createNewsContentTextView, getNewsContentTitleBinding and getQuoteString. YouTube thumbnails and
 * tweets finish loading asynchronously after their view has been returned. All answer rows of one
 * poll share a single PollClickListener, which uses a busy flag to ignore overlapping clicks,
 * clears the other selected answers, and applies the poll service's result on the main thread.
 */
package nl.elmeno.thales.common.util;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetUtils;
import com.twitter.sdk.android.tweetui.TweetView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import ma.lib.androidcomponents.viewcontroller.AbstractActivity;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.Application;
import nl.elmeno.thales.common.adapter.ImagePagerAdapter;
import nl.elmeno.thales.common.model.Content;
import nl.elmeno.thales.common.model.ContentInfo;
import nl.elmeno.thales.common.model.Poll;
import nl.elmeno.thales.common.model.PollAnswer;
import nl.elmeno.thales.common.service.PollService;
import nl.elmeno.thales.databinding.NewsBottomTextBinding;
import nl.elmeno.thales.databinding.NewsContentCustomVideoBinding;
import nl.elmeno.thales.databinding.NewsContentImageBinding;
import nl.elmeno.thales.databinding.NewsContentImageSliderBinding;
import nl.elmeno.thales.databinding.NewsContentNumberedTitleBinding;
import nl.elmeno.thales.databinding.NewsContentPollBinding;
import nl.elmeno.thales.databinding.NewsContentPollItemBinding;
import nl.elmeno.thales.databinding.NewsContentQuoteBinding;
import nl.elmeno.thales.databinding.NewsContentSocialTextLeftBinding;
import nl.elmeno.thales.databinding.NewsContentSocialTextRightBinding;
import nl.elmeno.thales.databinding.NewsContentTextBinding;
import nl.elmeno.thales.databinding.NewsContentThreeItemsBinding;
import nl.elmeno.thales.databinding.NewsContentTitleBinding;
import nl.elmeno.thales.databinding.NewsContentTweetContainerBinding;
import nl.elmeno.thales.databinding.NewsContentYoutubeBinding;
import nl.elmeno.thales.BR;

import timber.log.Timber;

/**
 * ViewUtility functions for manipulating Views to display data properly
 */
public class ViewUtil
{
    private static final String TAG = "ViewUtil";

    /**
     * Number of pages the image slider's ViewPager keeps alive on each side of the current page.
     */
    private static final int VIEWPAGER_LIMIT = 5;

    /**
     * Create a youtube thumbnail view that can start the video when clicked
     */
    public static NewsContentYoutubeBinding getYoutubeView(final Activity activity, String youtubeUrl)
    {
        // If the input has no "v=", the whole string is used as the video id.
        String youtubeId = youtubeUrl;
        if (youtubeUrl.contains("v="))
        {
            // Takes the text after the last "v=" and cuts it at the first "&", so
            // "watch?v=abc&t=5" yields "abc".
            youtubeId = youtubeUrl.substring(youtubeUrl.lastIndexOf("v=") + 2);
            if (youtubeId.contains("&"))
            {
                youtubeId = youtubeId.substring(0, youtubeId.indexOf("&"));
            }
        }
        final NewsContentYoutubeBinding youtubeBinding = NewsContentYoutubeBinding.inflate(LayoutInflater.from(activity));
        // The listeners below are anonymous classes, so they need an effectively final copy of the
        // reassigned id.
        final String finalYoutubeId = youtubeId;
        // Initialization is asynchronous and the binding is returned before it finishes, so the
        // thumbnail and click handling appear later.
        youtubeBinding.youtube.initialize(activity.getString(R.string.google_api_key_yt), new YouTubeThumbnailView.OnInitializedListener()
        {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, final YouTubeThumbnailLoader youTubeThumbnailLoader)
            {
                youTubeThumbnailLoader.setVideo(finalYoutubeId);
                youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener()
                {
                    @Override
                    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s)
                    {
                        // The click handler is attached only after a thumbnail loads, so after a
                        // thumbnail error or an init failure the view does nothing when tapped.
                        // The intent starts playback at time 0 with autoplay on and lightbox mode
                        // off.
                        youtubeBinding.youtube.setOnClickListener(view -> activity.startActivity(YouTubeStandalonePlayer.createVideoIntent(activity, activity.getString(R.string.google_api_key_yt), finalYoutubeId, 0, true, false)));
                        // The loader is released once its single thumbnail is done, on both
                        // success and error.
                        youTubeThumbnailLoader.release();
                    }

                    @Override
                    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason)
                    {
                        youTubeThumbnailLoader.release();
                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult)
            {
                // An init failure is only logged; the caller still receives the inflated binding
                // with no thumbnail.
                Timber.d("onInitializationFailure() called with: youTubeThumbnailView = [" + youTubeThumbnailView + "], youTubeInitializationResult = [" + youTubeInitializationResult + "]");
            }
        });

        return youtubeBinding;
    }


    /**
     * Create the view for a single content item based on its type
     */
    public static View createNewsContentView(final AbstractActivity context,
                                             Content contentItem,
                                             final ContentInfo contentInfo,
                                             int position)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding binding;

        // Types are matched as exact, case-sensitive strings. Callers must handle null, which is
        // returned for unknown types and for unparsable tweet ids.
        switch (contentItem.getType())
        {
            case "paragraphTitle": return getNewsContentTitleBinding(contentItem.getText(), inflater).getRoot();
            case "numberedParagraphTitle":
                NewsContentNumberedTitleBinding numberedTitleBinding = NewsContentNumberedTitleBinding.inflate(inflater);
                numberedTitleBinding.setContent(contentItem);
                return numberedTitleBinding.getRoot();
            case "text":
                return createNewsContentTextView(context, contentItem.getText());
            case "imageSlider":
                binding = NewsContentImageSliderBinding.inflate(inflater);
                NewsContentImageSliderBinding imageSliderBinding = (NewsContentImageSliderBinding) binding;
                // Each image becomes one pager page. The page indicator is bound to the same pager
                // so it follows swipes.
                imageSliderBinding.viewpager.setAdapter(new ImagePagerAdapter(contentItem.getImages()));
                imageSliderBinding.viewpager.setOffscreenPageLimit(VIEWPAGER_LIMIT);
                imageSliderBinding.pageindicator.setViewPager(imageSliderBinding.viewpager);
                // Requires at least one image, because an empty list throws here when the first
                // image URL is read.
                imageSliderBinding.setImage(contentItem.getImages().get(0).getImageUrl());
                return binding.getRoot();
            case "image":
                NewsContentImageBinding imageBinding = NewsContentImageBinding.inflate(inflater);
                imageBinding.setImage(contentItem.getImageUrl());
                imageBinding.setSubscript(contentItem.getCaption());
                return imageBinding.getRoot();
            case "poll":
                Poll poll = new Poll(contentItem);
                NewsContentPollBinding pollContainerBinding = NewsContentPollBinding.inflate(inflater);
                pollContainerBinding.setQuestion(poll.getQuestion());

                // One listener is shared by every answer row of this poll, so a click on any row
                // can clear the selection on its siblings through the container binding.
                PollClickListener listener = new PollClickListener(pollContainerBinding, ((Application) context.getApplication()).getServices().getPollService(), poll);

                // Each answer gets its own item binding, added to the container in list order.
                for (PollAnswer answer : contentItem.getAnswers())
                {
                    NewsContentPollItemBinding pollItemBinding = NewsContentPollItemBinding.inflate(inflater);
                    pollItemBinding.setAnswer(answer);
                    pollItemBinding.getRoot().setOnClickListener(listener);
                    pollContainerBinding.pollContainer.addView(pollItemBinding.getRoot());
                }
                return pollContainerBinding.getRoot();
            case "quote":
                NewsContentQuoteBinding quoteBinding = NewsContentQuoteBinding.inflate(inflater);
                // SPANNABLE keeps the accent-coloured quotation marks built by getQuoteString.
                quoteBinding.quote.setText(getQuoteString(context, contentItem), TextView.BufferType.SPANNABLE);
                quoteBinding.setContent(contentItem);
                return quoteBinding.getRoot();
            case "tweet":
                final NewsContentTweetContainerBinding tweetBinding = NewsContentTweetContainerBinding.inflate(inflater);
                try
                {
                    // A non-numeric id makes Long.parseLong throw, which the catch turns into a
                    // null view. On success the TweetView is added to the already returned
                    // container. On failure the container stays empty.
                    TweetUtils.loadTweet(Long.parseLong(contentItem.getId()), new Callback<Tweet>()
                    {
                        @Override
                        public void success(Result<Tweet> result)
                        {
                            TweetView tweetView = new TweetView(context, result.data);
                            tweetBinding.tweetContainer.addView(tweetView);
                        }

                        @Override
                        public void failure(TwitterException exception)
                        {
                            Timber.e(exception, "Load Tweet failure");
                        }
                    });
                }
                catch (Exception e)
                {
                    //something went wrong with the tweet id, lets not display it.
                    return null;
                }
                return tweetBinding.getRoot();
            case "threeItems":
                NewsContentThreeItemsBinding threeItemsBinding = NewsContentThreeItemsBinding.inflate(inflater);
                threeItemsBinding.setContent(contentItem);
                // Fixed background images for the three items
                threeItemsBinding.item1.image.setImageResource(R.drawable.factsbackground_left);
                threeItemsBinding.item2.image.setImageResource(R.drawable.factsbackground_right);
                threeItemsBinding.item3.image.setImageResource(R.drawable.factsbackground_left);
                return threeItemsBinding.getRoot();
            // Building this container is left to contentInfo, which also receives the item's
            // position.
            case "lifeInPictures": return contentInfo.createContainer(inflater, contentItem, position);
            case "socialTalk":
                // contentInfo decides which side the social text sits on. Both layouts declare a
                // content variable, so the shared setVariable call below works for either.
                if (contentInfo.isSocialLeft())
                {
                    binding = NewsContentSocialTextLeftBinding.inflate(inflater);
                }
                else
                {
                    binding = NewsContentSocialTextRightBinding.inflate(inflater);
                }
                binding.setVariable(BR.content, contentItem);
                return binding.getRoot();

            case "video":
                NewsContentCustomVideoBinding videoBinding = NewsContentCustomVideoBinding.inflate(LayoutInflater.from(context));
                // The video opens in a web view when the play button is tapped, not inline.
                videoBinding.playButton.setOnClickListener(view -> NavigationUtil.showWebview(view.getContext(), contentItem.getVideoUrl()));
                return videoBinding.getRoot();

            case "youtube":
                return getYoutubeView(context, contentItem.getYoutubeUrl()).getRoot();

            default:
                // Unknown types are logged, then fall through to the null return below.
                Timber.e("ContentType not implemented: " + contentItem.getType());
                break;
        }
        return null;
    }

    /**
     * Create a single textview on a position
     */
    public static View createNewsContentTextView(Context context, String htmlText)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's XML layout params are not applied until a
        // caller adds the view to a container.
        NewsContentTextBinding binding = NewsContentTextBinding.inflate(inflater);
        BindingAdapters.setHtml(binding.text, htmlText);
        return binding.getRoot();
    }

    public static View createNewsBottomTextView(ViewGroup layout, String htmlText)
    {
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        // Inflating against the layout with attachToRoot false gives the root layout params that
        // match the layout, without adding it; the caller must still add the view.
        NewsBottomTextBinding binding = NewsBottomTextBinding.inflate(inflater, layout, false);
        BindingAdapters.setHtml(binding.text, htmlText);
        return binding.getRoot();
    }

    public static NewsContentTitleBinding getNewsContentTitleBinding(String text, LayoutInflater inflater)
    {
        NewsContentTitleBinding binding = NewsContentTitleBinding.inflate(inflater);
        // The plain title text is set as the binding's content variable.
        binding.setContent(text);
        return binding;
    }

    /**
     * Create a spannablestring for the quote with colored quotationmarks
     */
    private static SpannableString getQuoteString(Activity activity, Content contentItem)
    {
        // Wraps the quote in curly marks; for the quote "Hi" the string is "“Hi”", four characters
        // long.
        SpannableString spannableQuote = SpannableString.valueOf("“" + contentItem.getQuote() + "”");
        int accentColor = ContextCompat.getColor(activity, R.color.colorAccent);
        // Colours the opening mark at index 0 to 1.
        spannableQuote.setSpan(new ForegroundColorSpan(accentColor), 0, 1, 0);
        // Colours the closing mark at quote length + 1 to + 2, so for "Hi" that is index 3 to 4.
        spannableQuote.setSpan(new ForegroundColorSpan(accentColor), contentItem.getQuote().length() + 1, contentItem.getQuote().length() + 2, 0);
        return spannableQuote;
    }


    /**
     * get the view that will contain the specified view. This way we can replace the parent rather than the original view
     * Only an exact class match counts, subclasses are not matched.
     */
    public static View getCertainParent(View view, Class<? extends View> parentClass)
    {
        // Walks upward one level per call. It returns null once it reaches a detached view or a
        // parent that is not a View, such as the window root.
        ViewParent parent = view.getParent();
        if(parent == null || !(parent instanceof View))
        {
            return null;
        }
        // Compares classes for equality rather than using instanceof, so a subclass of parentClass
        // is passed over.
        if (parent.getClass() == parentClass)
        {
            return  (View) parent;
        }
        return getCertainParent((View) parent, parentClass);
    }

    /**
     * Get the ancestor view whose direct parent is of the given class
     */
    public static View getViewBeforeParent(View view, Class<? extends View> parentClass)
    {
        // Returns the child of the matching ancestor: with a FrameLayout holding B, which holds C,
        // calling this on C with FrameLayout.class returns B.
        ViewParent parent = view.getParent();
        if(parent == null || !(parent instanceof View))
        {
            return null;
        }
        // Matching is by exact class, as in getCertainParent.
        if (parent.getClass() == parentClass)
        {
            return view;
        }
        return getViewBeforeParent((View) parent, parentClass);
    }

    /**
     * Listener to use when clicking on a poll item to change selections
     */
    public static class PollClickListener implements View.OnClickListener
    {
        private PollService pollService;
        private NewsContentPollBinding parentBinding;
        private Poll poll;
        /**
         * Set to true at the start of a click. It is cleared when the service request terminates
         * or when the tapped answer is already selected, and while true, further clicks are
         * ignored.
         */
        private boolean busy = false;
        public PollClickListener(NewsContentPollBinding parentBinding, PollService pollService, Poll poll)
        {
            this.parentBinding = parentBinding;
            this.pollService = pollService;
            this.poll = poll;
        }

        @Override
        public void onClick(View view)
        {
            if(busy)
            {
                return;
            }
            busy = true;
            NewsContentPollItemBinding binding;
            try
            {
                // The generic result is cast on assignment, so a view bound to a different binding
                // type throws ClassCastException here, and the click is dropped.
                binding = DataBindingUtil.findBinding(view);
            }
            catch (ClassCastException e)
            {
                return;
            }
            // Tapping the answer that is already selected is a no-op.
            if (binding.getAnswer().isSelected())
            {
                busy = false;
                return;
            }
            // Siblings are cleared before the request so the single-selection state shows at once,
            // without waiting for the service.
            clearPreviousChecks();
            // Results are observed on the main thread so the binding can be updated there.
            // doAfterTerminate clears busy after both success and error. The empty error consumer
            // keeps a failed request from surfacing as an unhandled error, while doOnError prints
            // it. On success, the answer with the tapped answer's id is looked up in the returned
            // poll and rebound to the row.
            pollService.setSelectedAnswerForPoll(poll, binding.getAnswer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> busy = false)
                    .doOnError(e -> e.printStackTrace())
                    .subscribe(result -> binding.setAnswer(result.getAnswerWithId(binding.getAnswer().getAnswerId())), Functions.emptyConsumer());
        }

        /**
         * Since this is a radio-group only allow single selection, so clear the rest
         */
        private void clearPreviousChecks()
        {
            // Visits every child of the poll container, including the row that was just tapped.
            for(int i = 0; i < parentBinding.pollContainer.getChildCount(); i++)
            {
                NewsContentPollItemBinding binding = null;
                try
                {
                    binding = DataBindingUtil.findBinding(parentBinding.pollContainer.getChildAt(i));
                    // Only selected answers are touched. Each is replaced with a copy marked
                    // unselected, and setting that new object triggers the row's rebinding.
                    if(binding.getAnswer().isSelected())
                    {
                        binding.setAnswer(PollAnswer.copyWithSelected(binding.getAnswer(), false));
                    }
                }
                catch (ClassCastException e)
                {
                    // Children whose binding is not a poll item binding are skipped.
                    continue;
                }
            }
        }
    }
}
