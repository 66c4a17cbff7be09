/*
 * Base for the signed-in user's profile screens that can open scrolled to one section. A caller
 * chooses the section with setScrollTo before the fragment resumes. onResume then finds that
 * section's view by the id held in ProfileInfoBlock and smoothly scrolls the container to it.
 */
package nl.valsaro.ceo.fragment.profile;

import android.view.View;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.MenuItem;

public abstract class UserProfileFragment extends ProfileFragment {

    protected ProfileInfoBlock scrollTo = null;

    /**
     * Each block carries the id of the view that scrollToPosition scrolls to.
     */
    public enum ProfileInfoBlock {
        PERSONAL_INFO(R.id.profile_personal_container),
        CONTACT_INFO(R.id.social_personal_container),
        WORK_INFO(R.id.tmobile_personal_container),
        HISTORY(R.id.container_remaining_panel);

        private int viewId = -1;

        ProfileInfoBlock(final int viewId) {
            this.viewId = viewId;
        }

        public final int getViewId() {
            return viewId;
        }
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.PROFILE;
    }

    @Override
    public boolean isUser() {
        return true;
    }

    public void setScrollTo(final ProfileInfoBlock scrollTo) {
        this.scrollTo = scrollTo;
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollToPosition();
    }

    protected void scrollToPosition() {
        if (scrollTo != null) {
            final View view;
            if (getView() != null) {
                view = getView().findViewById(scrollTo.getViewId());
            } else {
                view = null;
            }
            if (view != null) {
                // Posted so the section's top is read when the queued task runs, after the layout
                // pending at resume time has had a chance to place the section.
                scrollViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewContainer.smoothScrollTo(0, view.getTop());
                    }
                });
            }
        }
        // Cleared even when no view or section was found, so a request applies to one resume only.
        resetScrollTo();
    }

    private void resetScrollTo() {
        this.scrollTo = null;
    }
}
