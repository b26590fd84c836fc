// Stand-in for XBanner's SimpleBannerInfo (not served by any reachable registry).
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
}
