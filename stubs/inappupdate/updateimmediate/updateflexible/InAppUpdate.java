package inappupdate.updateimmediate.updateflexible;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the in-app update screen of a library that is not served: no update is offered, it returns RESULT_OK at once. */
public class InAppUpdate extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
