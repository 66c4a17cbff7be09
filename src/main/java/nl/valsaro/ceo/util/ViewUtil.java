/*
 * View helpers: loading an image URL into an ImageView with Picasso, counting or finding selected
 * views in a list, building the dialog shown for a received compliment, and toggling or setting
 * visibility. The dialog takes its badge from getComplimentResource and its click animation from
 * getRandomJiggleAnimation, which ignores clicks while the animation plays.
 */
package nl.valsaro.ceo.util;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.databinding.DialogReceivedStarPopupBinding;
import nl.valsaro.ceo.model.json.StarVote;

public class ViewUtil {

    public static void setCircledImage(ImageView avatar, String url) {
        RequestCreator creator = Picasso.with(avatar.getContext()).load(url);
        creator.noFade();
        // Fading is off and no callback is passed, so load failures are not reported.
        creator.into(avatar, null);
    }

    /**
     * Starts the count at the last index; an empty list starts at -1 and returns 0.
     */
    public static <V extends View> int getSelectedCount(List<V> views) {
        return getSelectedCount(views, views.size() - 1);
    }

    /**
     * Returns the first selected view in list order, or null when none is selected.
     */
    public static <V extends View> V getSelectedView(List<V> views) {
        for (V view : views) {
            if (view.isSelected()) return view;
        }

        return null;
    }

    /**
     * Adds 1 for each selected view from index rating down to 0; for selected, unselected,
     * selected it gives 1 + 0 + 1 = 2, with one call per element.
     */
    private static <V extends View> int getSelectedCount(List<V> views, int rating) {
        if (rating < 0) return 0;

        int currentValue = views.get(rating).isSelected() ? 1 : 0;

        return currentValue + getSelectedCount(views, rating - 1);
    }

    public static AlertDialog createComplimentReceivedDialog(Context context, StarVote vote) {
        LayoutInflater inflater = LayoutInflater.from(context);
        DialogReceivedStarPopupBinding binding = DialogReceivedStarPopupBinding.inflate(inflater);
        binding.setVote(vote);
        binding.image.setImageResource(ViewUtil.getComplimentResource(vote.stars));
        binding.image.setOnClickListener(ViewUtil.getRandomJiggleAnimation());

        // Name and avatar come only from the first account and keep their inflated state when the
        // list is empty; the list must not be null.
        if (!vote.account.isEmpty()) {
            StarVote.Account sender = vote.account.get(0);
            binding.subscriberAvatar.setImageFromUrl(sender.picture.medium);
            binding.name.setText(sender.name);
        }

        return new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (di, which) -> di.dismiss())
                .create();
    }

    /**
     * One star maps to badge1, two to badge3, and any other count, including 0 and negatives, to
     * badge5.
     */
    public static int getComplimentResource(int stars) {
        switch (stars) {
            case 1:
                return R.drawable.compliment_badge1;

            case 2:
                return R.drawable.compliment_badge3;


            default:
                return R.drawable.compliment_badge5;

        }
    }

    /**
     * Each click loads a fresh animator and plays it on the clicked view; the view is unclickable
     * from start to end, so clicks during the animation are ignored.
     */
    private static View.OnClickListener getRandomJiggleAnimation() {
        return v -> {
            Animator animation = AnimatorInflater.loadAnimator(v.getContext(), R.animator.compliment_move);
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    v.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    v.setClickable(true);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animation.setTarget(v);
            animation.start();
        };
    }

    /**
     * Only GONE and VISIBLE alternate; an INVISIBLE view becomes GONE, and null is ignored.
     */
    public static void toggleVisibility(View v) {
        if (v != null) {
            v.setVisibility(v.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Looks up each id under view and applies the visibility; ids that are not found are skipped.
     */
    public static void setVisibility(View view, int visibility, int... ids) {
        for (int i : ids) {
            View child = view.findViewById(i);
            if (child != null) {
                child.setVisibility(visibility);
            }
        }
    }
}
