/*
 * Validates a registration form of username, password and repeated password, and stops at the
 * first rule that is broken, showing a short toast and clearing the offending fields. When all
 * checks pass and both passwords match, it passes the username and password to UserInfoManager and
 * closes the screen. findWidget runs in onCreate after setContentView, so the three fields exist
 * before the button handler registerUser reads them.
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class RegisterActivity extends Activity {

    EditText userName,password,passwordAgain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        findWidget();
    }

    private void findWidget() {
        userName=findViewById(R.id.register_username);
        password=findViewById(R.id.register_password);
        passwordAgain=findViewById(R.id.register_password_gagin);
    }

    /**
     * Checks run in a fixed order: empty username, username longer than six characters, password
     * of 1 to 5 characters, empty password, then empty repeat. For example, password "abc" gives
     * the format toast and clears both password fields. An empty password skips the length range
     * test and reaches the empty-password check instead.
     */
    public void registerUser(View view) {
        String username=userName.getText().toString();
        String pass=password.getText().toString();
        String passwAg=passwordAgain.getText().toString();

        if (username.length()==0){
            Toast.makeText(getApplicationContext(),"请输入用户名",Toast.LENGTH_SHORT).show();

            return;

        }
        // A seven-character username is cleared and rejected, while six or fewer characters pass.
        if (username.length()>6){
            userName.setText("");
            Toast.makeText(getApplicationContext(),"用户名格式不正确",Toast.LENGTH_SHORT).show();
            return;
        }
        if (pass.length()> 0 && pass.length()< 6){
            password.setText("");
            passwordAgain.setText("");
            Toast.makeText(getApplicationContext(),"密码格式不正确，请重新输入",Toast.LENGTH_SHORT).show();
            return;
        }
        if (pass.length()==0){
            Toast.makeText(getApplicationContext(),"请输入密码",Toast.LENGTH_SHORT).show();
            return;

        }
        if (passwAg.length()==0){
            Toast.makeText(getApplicationContext(),"请输入重复密码",Toast.LENGTH_SHORT).show();
            return;

        }
        // The user is stored only when both strings are equal. On a mismatch both password fields
        // are cleared and the username is kept.
        if (pass.equals(passwAg)){
            //注册用户，写入数据
            Toast.makeText(getApplicationContext(),"注册成功",Toast.LENGTH_SHORT).show();
            UserInfoManager manager = new UserInfoManager();
            manager.registerMember(username,passwAg,getApplicationContext());

            finish();
        }else {
            password.setText("");
            passwordAgain.setText("");
            Toast.makeText(getApplicationContext(),"密码输入不一致，请重新输入",Toast.LENGTH_SHORT).show();
        }

    }

    public void backHomeInfo(View view) {
        finish();
    }
}
