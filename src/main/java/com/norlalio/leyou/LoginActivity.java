/*
 * The login button calls loginUser, which reads the two fields and asks a new UserInfoManager
 * whether they match. A match shows a success toast and closes the screen; a mismatch shows an
 * error toast and leaves it open.
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Checks a user name and password against the member stored by UserInfoManager.
 */
public class LoginActivity extends Activity {
    EditText userName,password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userName=findViewById(R.id.login_username);
        password=findViewById(R.id.login_password);
    }

    /**
     * Field text is passed unchanged, empty strings included; the matching itself is done by
     * UserInfoManager with the application context.
     */
    public void loginUser(View view) {
        UserInfoManager manager = new UserInfoManager();
        if (manager.loginMember(userName.getText().toString(),password.getText().toString(),getApplicationContext())){
            Toast.makeText(getApplicationContext(),"登录成功",Toast.LENGTH_SHORT).show();
            finish();
        }else {
            Toast.makeText(getApplicationContext(),"用户名或密码错误",Toast.LENGTH_SHORT).show();
        }
    }

    public void backHomeInfo(View view) {
        finish();
    }
}
