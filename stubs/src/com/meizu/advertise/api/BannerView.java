// Stand-in for the Meizu ad SDK (an ad service, not served here): not the real SDK.
// load() puts a plain coloured placeholder in place of an ad and reports onLoadFinished.
package com.meizu.advertise.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
	private ClosableAdListener listener;
	private String id;

	public BannerView(Context context) {
		super(context);
	}

	public void setAdListener(ClosableAdListener listener) {
		this.listener = listener;
	}

	public BannerView setId(String id) {
		this.id = id;
		return this;
	}

	public void load() {
		removeAllViews();
		TextView ad = new TextView(getContext());
		ad.setText("AD " + id);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.rgb(46, 125, 50));
		addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listener.onLoadFinished();
	}
}
