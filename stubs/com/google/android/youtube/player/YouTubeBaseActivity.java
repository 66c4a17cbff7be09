// Stand-in for the YouTube player API's base activity (not served by any registry): a plain activity for YouTubePlayerViews.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
