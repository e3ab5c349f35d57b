package com.stx.xhb.xbanner.transformers;
// SKELETON: to be written for real
public enum Transformer { Default }
