package com.megvii.demo.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The ID-card scanning screen. Scanning needs the camera and the Megvii ID-card quality licence,
 * and the licence is always refused, so the screen closes at once with RESULT_CANCELED.
 */
public class IDCardDetectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
