/*
 * Plays one video URL, taken from the "video_path" extra, in a JzvdStd player that starts in
 * onCreate. The lifecycle overrides pass pause, resume and destroy on to Jzvd's static helpers.
 * Playback therefore pauses along with the activity, and players are released when the activity
 * ends.
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.os.Bundle;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class VideoViewActivity extends Activity {
  JzvdStd videoView;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_list);
    videoView = findViewById(R.id.video_view);
    // Null if the extra was not sent.
    String path = getIntent().getStringExtra("video_path");
    // Jzvd.SCREEN_FULLSCREEN opens the player full screen
    videoView.setUp(path, "", Jzvd.SCREEN_FULLSCREEN);
    videoView.startVideo();
  }
  @Override
  protected void onPause() {
    super.onPause();
    Jzvd.goOnPlayOnPause();
  }
  @Override
  protected void onResume() {
    super.onResume();
    Jzvd.goOnPlayOnResume();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    Jzvd.releaseAllVideos();
  }
}
