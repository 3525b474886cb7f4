package com.work.laimi.activity;

/** 网页：标题 title，内容 url，同 WebViewActivity。 */
public class WebViewActivity2 extends WebViewActivity {
}
