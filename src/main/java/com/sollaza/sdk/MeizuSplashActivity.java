/*
 * Full-screen activity that shows one splash ad, started by AdMeizuSDK.showSplash with the
 * placement id in its extras. onCreate inflates a layout found by name and reads the id. On
 * Android M and above it first checks three permissions and requests any that are missing; once
 * none are missing, it loads the ad with itself as listener. The activity finishes when the ad is
 * dismissed, when there is no ad, on an error, or when permission is refused.
 */
package com.sollaza.sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.meizu.advertise.api.SplashAd;
import com.meizu.advertise.api.SplashAdListener;

import java.util.ArrayList;
import java.util.List;

public class MeizuSplashActivity extends Activity implements SplashAdListener {
    private final static String TAG = "SplashActivity";
    private SplashAd mSplashAd;
	private String SplashId = "";

    public static void start(Context context) {
        Intent starter = new Intent(context, MeizuSplashActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are looked up by name at runtime, so this class does not use
        // generated R constants.
        final int splashLayoutId = getResources().getIdentifier("activity_splash", "layout", getPackageName());
        setContentView(splashLayoutId);
        final int splashWidgetId = getResources().getIdentifier("splashAd", "id", getPackageName());
        mSplashAd = findViewById(splashWidgetId);
		//接收数据（Bundle）
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// SplashId stays empty when the activity starts without extras, as it does through
			// start().
			SplashId = bundle.getString("SplashId");
		}
        // Below M, permissions are granted at install time, so the ad loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            mSplashAd.setId(SplashId).setAdListener(this).load();
        }
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        toNextActivity();
    }

    @Override
    public void onLoadFinished() {
        Log.d(TAG, "onLoadFinished");
    }

    @Override
    public void onNoAd(long code) {
        Log.d(TAG, "onNoAd: code = " + code);
        toNextActivity();
    }

    @Override
    public void onError(String msg) {
        Log.d(TAG, "onError: msg = " + msg);
        toNextActivity();
    }

    /**
     * Finishing returns the user to the activity underneath.
     */
    public void toNextActivity() {
        finish();
    }

    @Override
    public void onExposure() {
        Log.d(TAG, "onExposure");
    }

    @Override
    public void onClick() {
        Log.d(TAG, "onClick");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming these keys keeps the user on the splash until it ends; skip is the way to
        // leave early.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The (View) signature fits an android:onClick handler declared in the layout.
     */
    public void skip(View view) {
        mSplashAd.skip();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects every permission not yet granted. If none is missing the ad loads now;
        // otherwise all missing permissions are requested together with code 1024.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // request permission
        if (lackedPermission.size() == 0) {
            mSplashAd.setId(SplashId).setAdListener(this).load();
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * An empty result array returns true, because the loop has nothing to reject. For example,
     * [GRANTED, DENIED] returns false.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code, or any denied permission, shows a toast and closes the splash
        // without an ad.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            mSplashAd.setId(SplashId).setAdListener(this).load();
        } else {
            Toast.makeText(MeizuSplashActivity.this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
