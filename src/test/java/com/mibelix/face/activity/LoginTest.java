package com.mibelix.face.activity;

import android.content.Intent;

import com.mibelix.face.AppTestBase;
import com.mibelix.face.MainActivity;
import com.mibelix.face.R;
import com.mibelix.face.uitils.SPUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTestBase {

    @Test
    public void memberWithIdCodeLandsOnMainScreen() {
        Intent next = signIn("13800000001", "123456", R.id.rb_member);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, SPUtil.getInstance().getData("user_id", 0L));
        assertEquals(true, SPUtil.getInstance().getData("have_cert_id", false));
    }

    @Test
    public void checkerLandsOnCheckMain() {
        Intent next = signIn("jc001", "123456", R.id.rb_check);
        assertEquals(CheckMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
