// Stand-in for XBanner's BaseBannerInfo (not served by any reachable registry).
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();
}
