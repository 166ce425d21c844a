/* Stand-in for the com.youth banner library (not served here): tap listener of Banner. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
