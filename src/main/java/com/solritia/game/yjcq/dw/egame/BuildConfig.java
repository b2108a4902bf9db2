package com.solritia.game.yjcq.dw.egame;

/** 自动生成的帮助类，包含 BuildConfig 常数 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
