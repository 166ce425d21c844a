/*
 * Drives the register, change-password and login screens under Robolectric. Each test types into
 * EditTexts, calls the button handler directly with a null view, then checks the newest toast,
 * which fields were emptied and whether the activity is finishing. A UserInfoManager given the
 * application context seeds a member before the change and login screens are built, and reads back
 * what each screen stored.
 */
package com.norlalio.leyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Register, change password and log in, through their screens and the stored member.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
    private final UserInfoManager manager = new UserInfoManager();

    /**
     * Lets a test see whether the screen emptied a field after rejecting input; an emptied field
     * reads as an empty string.
     */
    private static String field(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets ids[i] to texts[i]. Texts needs at least as many entries as ids or it throws. Fields
     * not listed keep their text, which the login test relies on to retype only the password.
     */
    private static void type(Activity activity, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
    }

    /**
     * Field order matches the texts given to register and update: name or old password, then the
     * new password, then its repeat.
     */
    private static final int[] REGISTER = {R.id.register_username, R.id.register_password, R.id.register_password_gagin};
    private static final int[] UPDATE = {R.id.update_password_yuan, R.id.update_password, R.id.update_password_gagin};

    /**
     * The toast check reads only the newest toast, so a step that raised none would be compared
     * with the previous step's text.
     */
    private static void register(RegisterActivity activity, String toast, String... texts) {
        type(activity, REGISTER, texts);
        activity.registerUser(null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void update(UpDatePasswordActivity activity, String toast, String... texts) {
        type(activity, UPDATE, texts);
        activity.updatePassword(null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerChecksItsInputAndStoresTheMember() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each case keeps the inputs before the failing one valid, so it gets one check further
        // than the case above.
        register(activity, "请输入用户名", "", "secret1", "secret1");
        // The eleven-letter name fails the format check, and only the name field is cleared.
        register(activity, "用户名格式不正确", "toolongname", "secret1", "secret1");
        assertEquals("", field(activity, R.id.register_username));
        // The five-digit password is refused where the seven-character secret1 passes, and both
        // password fields are emptied.
        register(activity, "密码格式不正确，请重新输入", "alice", "12345", "12345");
        assertEquals("", field(activity, R.id.register_password) + field(activity, R.id.register_password_gagin));
        register(activity, "请输入重复密码", "alice", "secret1", "");
        register(activity, "密码输入不一致，请重新输入", "alice", "secret1", "secret2");
        assertEquals("", field(activity, R.id.register_password) + field(activity, R.id.register_password_gagin));
        assertFalse(activity.isFinishing());
        // Only a fully valid entry finishes the screen and stores the name and password.
        register(activity, "注册成功", "alice", "secret1", "secret1");
        assertTrue(activity.isFinishing());
        assertEquals("alice", manager.getUserName(RuntimeEnvironment.getApplication()));
        assertEquals("secret1", manager.getPassword(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void changePasswordChecksTheOldOneAndStoresTheNewOne() {
        // The member is stored before the screen is built, so the old-password check has a
        // password to compare with.
        manager.registerMember("alice", "secret1", RuntimeEnvironment.getApplication());
        UpDatePasswordActivity activity = Robolectric.buildActivity(UpDatePasswordActivity.class).setup().get();
        // The new password and its repeat are valid here, so only the old-password check can fail.
        update(activity, "原密码输入错误", "wrong1", "secret2", "secret2");
        update(activity, "密码格式不正确，请重新输入", "secret1", "12345", "12345");
        update(activity, "请输入重复密码", "secret1", "secret2", "");
        update(activity, "密码输入不一致，请重新输入", "secret1", "secret2", "secret3");
        assertEquals("", field(activity, R.id.update_password) + field(activity, R.id.update_password_gagin));
        assertEquals("secret1", manager.getPassword(RuntimeEnvironment.getApplication()));
        update(activity, "密码修改成功", "secret1", "secret2", "secret2");
        assertTrue(activity.isFinishing());
        assertEquals("secret2", manager.getPassword(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void loginAcceptsOnlyTheStoredPair() {
        manager.registerMember("alice", "secret1", RuntimeEnvironment.getApplication());
        // The home tab's built-in member must not replace a registered one.
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The name is right but the password is wrong: the login is rejected and the screen stays
        // open.
        type(activity, new int[]{R.id.login_username, R.id.login_password}, "alice", "secret2");
        activity.loginUser(null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Only the password is retyped; the name field still holds alice.
        type(activity, new int[]{R.id.login_password}, "secret1");
        activity.loginUser(null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("ok", manager.getLogin(RuntimeEnvironment.getApplication()));
    }
}
