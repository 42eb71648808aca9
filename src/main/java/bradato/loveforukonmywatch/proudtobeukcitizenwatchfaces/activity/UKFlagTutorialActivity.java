/*
 * Shows the tutorial layout and attaches the shared click listener, with the argument 2, to its
 * close button; the screen keeps no other state.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.subscribe.ActivityClickListener;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;

/** Explains how to use the app; close finishes it. */
public final class UKFlagTutorialActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        findViewById(R.id.closeButton).setOnClickListener(new ActivityClickListener(this, 2));
    }
}
