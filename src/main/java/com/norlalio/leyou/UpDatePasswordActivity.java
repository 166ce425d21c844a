/*
 * Changes the stored password after checking the old one and validating the new entry twice. The
 * checks run in a fixed order and only the first failing one is reported. Only a full match writes
 * the new password through UserInfoManager and closes the screen.
 */
package com.norlalio.leyou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class UpDatePasswordActivity extends Activity {
  private EditText password_yuan;
  private EditText password;
  private EditText passwordAgain;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_password);
    password_yuan = findViewById(R.id.update_password_yuan);
    password = findViewById(R.id.update_password);
    passwordAgain = findViewById(R.id.update_password_gagin);
  }

  public void updatePassword(View v) {
    String passwordyuan = password_yuan.getText().toString();
    String passwordText = password.getText().toString();
    String passwordAgainText = passwordAgain.getText().toString();
    UserInfoManager userInfoManager = new UserInfoManager();
    String passwordSharePreference = userInfoManager.getPassword(getApplicationContext());
    // The stored value comes back null when none was ever saved, so equals fails and every attempt
    // is reported as a wrong original password.
    if (!passwordyuan.equals(passwordSharePreference)) {
      Toast.makeText(getApplicationContext(), "原密码输入错误", Toast.LENGTH_SHORT).show();
    } else if (passwordText.length() > 0 && passwordText.length() < 6) {
      password.setText("");
      passwordAgain.setText("");
      Toast.makeText(getApplicationContext(), "密码格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
    } else if (passwordText.length() == 0) {
      Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
    } else if (passwordAgainText.length() == 0) {
      Toast.makeText(getApplicationContext(), "请输入重复密码", Toast.LENGTH_SHORT).show();
    } else if (passwordText.equals(passwordAgainText)) {
      // Both fields are equal at this point, so saving either one gives the same result.
      userInfoManager.setPassword(passwordAgainText, getApplicationContext());
      Toast.makeText(getApplicationContext(), "密码修改成功", Toast.LENGTH_SHORT).show();
      finish();
    } else {
      // On a mismatch both entries are cleared so the user must type them again.
      password.setText("");
      passwordAgain.setText("");
      Toast.makeText(getApplicationContext(), "密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
    }
  }

  public void backHomeInfo(View v) {
    finish();
  }
}
