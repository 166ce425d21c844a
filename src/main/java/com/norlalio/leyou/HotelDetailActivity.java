/*
 * Shows one web page in a WebView under a title, both taken from the starting Intent: "title" is
 * used as given, and "url" is a route appended to a fixed host.
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class HotelDetailActivity extends Activity{
    WebView webView ;
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String route = intent.getStringExtra("url");
        textView = findViewById(R.id.hotel_detail_title);
        textView.setText(title);
        // The route is concatenated unchanged, so "/vr/" from the home grid becomes the host
        // followed by /vr/. A missing extra appends the text null.
        String urlString = "http://wap.wzta.gov.cn"+route;
        webView = findViewById(R.id.hotel_detail_webview);
        webView.loadUrl(urlString);
    }
    /**
     * Public with a single View parameter, the form an android:onClick attribute needs. It just
     * closes this screen.
     */
    public void backHomeInfo(View view){
        finish();
    }
}
