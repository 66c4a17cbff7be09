package nl.valsaro.ceo.activity;

import android.content.Intent;
import android.os.Bundle;

import nl.valsaro.ceo.R;

/**
 * Introduction shown once per process before the login. Its start button brings back the login
 * screen, which then goes on with the extras it handed to the intro.
 */
public class IntroActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_intro;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.button_start).setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            // Clears the waiting login screen so it is made again, past the intro.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Extras are copied only when present, so the login screen gets back the same extras
            // it started the intro with.
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            // Finished so that going back from the login screen does not show the intro again.
            finish();
        });
    }
}
