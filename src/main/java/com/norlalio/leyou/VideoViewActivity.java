package com.norlalio.leyou;

import android.app.Activity;
import android.os.Bundle;

import cn.jzvd.JzvdStd;

public class VideoViewActivity extends Activity {
  JzvdStd videoView;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_list);
    videoView = (JzvdStd)findViewById(R.id.video_view);
    String path = getIntent().getStringExtra("video_path");
    // screen mode 2 opens the player full screen
    videoView.setUp(path, "", 2);
    videoView.startVideo();
  }
}
