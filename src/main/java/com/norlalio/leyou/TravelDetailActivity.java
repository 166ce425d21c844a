/*
 * Shows one article. The title passed in the intent appears at once. An asynchronous request by
 * "newsid" then fills the web view with the returned HTML and replaces the title with the one from
 * the response. A failed request or an unparsable reply leaves the intent title and an empty page.
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelDetailActivity extends Activity {
  private WebView webView;
  private String news_id;
  private TextView textView;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_travel_detail);
    webView = findViewById(R.id.travel_detail_webview);
    textView = findViewById(R.id.travel_detail_title);
    // This value is concatenated into the query unchecked, so a missing extra becomes the text
    // "null" in the id.
    news_id = getIntent().getStringExtra("newsid");
    String titleText = getIntent().getStringExtra("title");
    textView.setText(titleText);
    getData();
  }
  private void getData(){
    String path = "http://web.wzta.gov.cn/api/raiders/fs/detail.jspx?id=" + news_id ;
    OkHttpUtils.get().url(path).build().execute(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {

      }
      @Override
      public void onResponse(String response, int id) {
        try {
          JSONObject jsonObject = new JSONObject(response);
          String webData = jsonObject.getString("txt");
          // Renders the "txt" HTML string directly, with no base URL.
          webView.loadDataWithBaseURL(null,webData,"text/html","utf-8",null);
          // This runs after the page body is loaded, so a missing "title" key throws here with the
          // body already shown and the intent title still in place.
          textView.setText(jsonObject.getString("title"));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }
  public void backHomeInfo(View v){
    finish();
  }
}
