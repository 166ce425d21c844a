/*
 * Each row handler starts one screen from the application context and leaves settings open beneath
 * it; backHomeInfo closes settings itself.
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Settings: rows that open the login, register and change-password screens.
 */
public class SettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    public void openLogin(View view) {
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
    }

    public void openRegister(View view) {
        startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
    }

    public void openUpdatePassword(View view) {
        startActivity(new Intent(getApplicationContext(), UpDatePasswordActivity.class));
    }

    public void backHomeInfo(View view) {
        finish();
    }
}
