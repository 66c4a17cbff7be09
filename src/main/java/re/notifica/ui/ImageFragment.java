package re.notifica.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import re.notifica.model.NotificareContent;
import re.notifica.util.AssetLoader;

/**
 * Shows the image whose address is the content's data, as a bare ImageView.
 */
public class ImageFragment extends Fragment {

    private static final String SAVED_INSTANCE_CONTENT = "re.notifica.ui.fragment.Content";

    private NotificareContent content;

    public void setContent(NotificareContent content) {
        this.content = content;
    }

    public NotificareContent getContent() {
        return content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content comes back from the saved bundle on recreation; otherwise the value given
        // through setContent before attachment is used.
        if (savedInstanceState != null) {
            content = savedInstanceState.getParcelable(SAVED_INSTANCE_CONTENT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save content.
        outState.putParcelable(SAVED_INSTANCE_CONTENT, content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ImageView imageView = new ImageView(inflater.getContext());

        // Content must be set before the view is created, and its data must be a String holding
        // the image location.
        AssetLoader.loadImage((String) getContent().getData(), imageView);

        return imageView;
    }
}
