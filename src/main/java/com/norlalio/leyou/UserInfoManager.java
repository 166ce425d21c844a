/*
 * Keeps one account's name, password and login flag as strings in a single private
 * SharedPreferences file. Registering overwrites whatever account was stored. Login compares the
 * input against the stored pair and sets the flag on success. Every read returns null for a key
 * that was never written.
 */
package com.norlalio.leyou;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoManager {
  private static final String sharedPreferencesName = "sharedPreferences";
  private static final String isLoginKey = "isLogin";
  private static final String passwordKey = "userPassword";
  private static final String accountKey = "userName";

  //注册
  public void registerMember(String userName,String password,Context context){
       setPassword(password,context);
       setUserName(userName,context);
  }
  //登录
  public Boolean loginMember(String userName,String password,Context context){
       // With nothing registered, both getters return null and equals is false, so login fails.
       // The userName and password arguments themselves must not be null.
       if(userName.equals(getUserName(context))&&password.equals(getPassword(context))){
           // Only a successful login writes the flag, so a failed login leaves any earlier "ok" in
           // place.
           saveInfo(isLoginKey,"ok",context);
           return true;
       }else {
           return false;
       }
  }

  private void setUserName(String userName,Context context) {
    saveInfo(accountKey,userName,context);
  }

  public void setPassword(String password,Context context) {
    saveInfo(passwordKey,password,context);
  }

  public String getUserName(Context context) {
    return getInfo(accountKey,context);
  }

  public String getPassword(Context context) {
    return getInfo(passwordKey,context);
  }

  public String getLogin(Context context) {
    return getInfo(isLoginKey,context);
  }


  private void saveInfo(String key, String info,Context context) {
    SharedPreferences.Editor editor = getEditor(context);
    editor.putString(key, info);
    // commit writes synchronously, so the value is on disk before this method returns.
    editor.commit();
  }

  private String getInfo(String key,Context context) {
    SharedPreferences sharedPreferences = getSharePreference(context);
    // A key that is absent gives null, not an empty string.
    return sharedPreferences.getString(key, null);
  }

  private SharedPreferences.Editor getEditor(Context context) {
    SharedPreferences preferences = getSharePreference(context);
    return preferences.edit();
  }

  private SharedPreferences getSharePreference(Context context) {
    return context.getSharedPreferences(sharedPreferencesName,
        context.MODE_PRIVATE);// 创建文件名
  }
}
