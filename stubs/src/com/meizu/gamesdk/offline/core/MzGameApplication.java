// Stand-in for the Meizu game center SDK (a billing service, not served here): not the real SDK.
package com.meizu.gamesdk.offline.core;

import android.app.Application;

public class MzGameApplication extends Application {
}
