/*
 * Keeps page navigation inside the WebView, stops loading on certificate errors, and after each
 * page load injects a script that makes every image clickable.
 */
package com.example.yuwentianxia.internet;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 富文本 WebView 共用的 WebViewClient：链接在本 WebView 内打开，证书错误时中止加载；
 * 页面加载完后给每张图片加点击，调用页面上的 imagelistener.openImage(src) 显示大图。
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets this WebView load the URL itself instead of handing it to another
        // app.
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel() stops loading the resource that has the certificate error, instead of
        // continuing with it.
        handler.cancel();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // JavaScript is turned on before the loadUrl call, because the injected script cannot run
        // while it is off. The guard inside the script skips the call when window.imagelistener is
        // absent, so pages without it do not raise errors.
        view.getSettings().setJavaScriptEnabled(true);
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
                + "if(window.imagelistener){window.imagelistener.openImage(this.src);}};}})()");
    }
}
