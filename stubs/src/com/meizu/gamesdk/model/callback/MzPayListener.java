// Stand-in for the Meizu game center SDK (a billing service, not served here): not the real SDK.
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {
	void onPayResult(int code, Bundle info, String msg);
}
