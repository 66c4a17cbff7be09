/*
 * Plays one YouTube video, whose id comes from the VIDEO extra, in a YouTubePlayerView initialised
 * with the key string resource. onInitializationSuccess keeps the player, asks for a custom
 * fullscreen layout and loads the video only on a fresh start; onFullscreen and configuration
 * changes re-run doLayout, which stretches the player to its parent while fullscreen. Recoverable
 * initialisation errors show the library's recovery dialog; others show a toast.
 */
package nl.valsaro.ceo.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import nl.valsaro.ceo.R;

public class YoutubeActivity extends YouTubeBaseActivity implements
		CompoundButton.OnCheckedChangeListener,
        YouTubePlayer.OnFullscreenListener,
		YouTubePlayer.OnInitializedListener
{

	public static final String VIDEO = "video";

	private static final int RECOVERY_DIALOG_REQUEST = 1;

    /**
     * Before API 9 only fixed portrait exists; later versions use sensor portrait so either
     * portrait direction works.
     */
    private static final int PORTRAIT_ORIENTATION = Build.VERSION.SDK_INT < 9
            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;


    private YouTubePlayerView playerView;

    // YouTube player
    private YouTubePlayer player;

    // Whether in fullscreen or not
    private boolean fullscreen;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youtube);

		playerView = (YouTubePlayerView) findViewById(R.id.player);
        playerView.initialize(getString(R.string.key), YoutubeActivity.this);

		doLayout();
	}

	/**
	 * Save the duration of the video
	 *
	 * @param outState
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		// Before onInitializationSuccess the field is null, so the duration is saved only once the
		// player has been initialised.
		if(player != null)
		{
			outState.putSerializable("Duration", player.getDurationMillis());
		}
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored)
    {
        this.player = player;
        // A custom layout flag means the activity, through onFullscreen and doLayout, handles
        // layout when fullscreen toggles.
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        player.setOnFullscreenListener(this);

		// A restored player keeps its own video, so loadVideo runs only on the first
		// initialisation.
		if(!wasRestored)
		{
            // Initialize player with video
			player.loadVideo(getIntent().getStringExtra(VIDEO));
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
										YouTubeInitializationResult errorReason)
	{
        if (errorReason.isUserRecoverableError())
		{
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        }
        else
		{
            String errorMessage = String.format("Video kan niet worden afgespeeld", errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
	}

	/**
	 * Requires an initialised player, as player is null before onInitializationSuccess; the flag
	 * is ORed into the current flags so the custom-layout flag stays set.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
        int controlFlags = player.getFullscreenControlFlags();
        setRequestedOrientation(PORTRAIT_ORIENTATION);
        controlFlags |= 4;
        player.setFullscreenControlFlags(controlFlags);
	}

	/**
	 * The view's own LayoutParams object is changed in place; when not fullscreen nothing is
	 * changed, and since fullscreen starts false the call in onCreate leaves the layout as
	 * inflated.
	 */
	private void doLayout()
	{
        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();

		if(fullscreen)
		{
			// In fullscreen the player fills its parent
			playerParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			playerParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		}
	}

	@Override
	public void onFullscreen(boolean isFullscreen)
	{
        fullscreen = isFullscreen;
		doLayout();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		doLayout();
	}

}
