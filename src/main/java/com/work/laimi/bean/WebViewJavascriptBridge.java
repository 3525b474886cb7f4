package com.work.laimi.bean;

/**
 * Android webView与Js通信
 */
public class WebViewJavascriptBridge {
}
