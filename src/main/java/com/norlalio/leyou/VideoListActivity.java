package com.norlalio.leyou;

import android.app.Activity;

public class VideoListActivity extends Activity {
}
