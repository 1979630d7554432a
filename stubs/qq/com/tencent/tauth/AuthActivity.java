// Stand-in for the QQ open SDK, written from the app's callers: the screen QQ answers to. QQ is
// never installed here, so nothing answers, and it closes at once if started.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
