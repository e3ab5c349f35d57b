/*
 * Small working replacement of the XBanner library's page transformers (the library is not served
 * here): only Default, the ViewPager's own slide, is used.
 */
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
