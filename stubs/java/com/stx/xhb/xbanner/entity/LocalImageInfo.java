package com.stx.xhb.xbanner.entity;
// SKELETON: to be written for real
public class LocalImageInfo {
    private final int res;
    public LocalImageInfo(int res) { this.res = res; }
    public int getXBannerUrl() { return res; }
}
