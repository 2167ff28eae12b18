// Stand-in for the AdMob AdRequest: asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
