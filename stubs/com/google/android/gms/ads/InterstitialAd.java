// Stand-in for the AdMob InterstitialAd (no network, no ad shown): a load reports loaded on the main
// looper after a short while; show, once loaded, reports the ad closed again.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private static final long LOAD_MILLIS = 500;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdListener(final AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public void loadAd(final AdRequest pAdRequest) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mLoaded = true;
				mAdListener.onAdLoaded();
			}
		}, LOAD_MILLIS);
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			// Calls onAdClosed at once; AdMob calls it only after the user closes the shown ad.
			mAdListener.onAdClosed();
		}
	}
}
