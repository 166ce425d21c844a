/*
 * Shows a static layout with no logic, and backHomeInfo just closes it to return to the previous
 * screen.
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class WeChatActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wechat);
  }
  public void backHomeInfo(View v){
    finish();
  }
}
