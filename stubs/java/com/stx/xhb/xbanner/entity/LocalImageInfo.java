/*
 * Small working replacement of the XBanner library's LocalImageInfo (the library is not served
 * here): a banner picture from the app's drawables.
 */
package com.stx.xhb.xbanner.entity;

public class LocalImageInfo {
    private final int res;

    public LocalImageInfo(int res) {
        this.res = res;
    }

    public int getXBannerUrl() {
        return res;
    }
}
