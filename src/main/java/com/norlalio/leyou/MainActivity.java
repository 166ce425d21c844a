/*
 * Hosts one fragment at a time in main_container, and each tab button builds a fresh fragment that
 * replaces whatever is shown.
 */
package com.norlalio.leyou;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Launcher screen: a container that shows the 首页 tab or the 工具 tab, switched by two buttons.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Skipped on recreation because the fragment manager restores the fragment that was shown,
        // so the current tab survives rotation instead of resetting to home.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    public void showHome(View view) {
        showFragment(new HomeFragment());
    }

    public void showTools(View view) {
        showFragment(new ToolsFragment());
    }

    private void showFragment(Fragment fragment) {
        // replace drops the current fragment, so no tab state carries across switches; commit runs
        // later on the main thread, which is why the tests idle the looper before checking.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
