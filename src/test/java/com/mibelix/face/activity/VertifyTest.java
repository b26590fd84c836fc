package com.mibelix.face.activity;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mibelix.face.MainActivity;
import com.mibelix.face.R;
import com.mibelix.face.uitils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VertifyTest extends AccountTestBase {

    private static final String ID_CODE = "110101195807072049";

    /** Signs in member 13800000002, who has no id code yet, and opens the verification screen. */
    private static VertifyActivity vertifyScreen() {
        Intent next = signIn("13800000002", "123456", R.id.rb_member);
        assertEquals(VertifyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VertifyActivity.class, next).setup().get();
    }

    private static String text(VertifyInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void verifiedMemberGoesToMainScreen() {
        VertifyActivity activity = vertifyScreen();
        type(activity, R.id.edit_text_real_name, "李秀英");
        type(activity, R.id.edit_text_id_card_no, ID_CODE);
        click(activity, R.id.btn_next);
        VertifyInfoActivity info = follow(activity, VertifyInfoActivity.class);
        assertEquals("李秀英", text(info, R.id.text_view_name));
        assertEquals("女", text(info, R.id.text_view_gender));
        assertEquals("68", text(info, R.id.text_view_age));
        assertEquals(ID_CODE, text(info, R.id.text_view_id_card_no));
        assertEquals("烈士遗属", text(info, R.id.text_view_user_type));
        assertEquals("江城市东湖区柳巷3号", text(info, R.id.text_view_address));

        click(info, R.id.btn_next);
        assertEquals(MainActivity.class.getName(), waitForStarted(info).getComponent().getClassName());
        JsonObject member = server.state().getAsJsonArray("members").get(1).getAsJsonObject();
        assertEquals(ID_CODE, member.get("idcode").getAsString());
        assertEquals(false, SPUtil.getInstance().getData("need_verify", true));

        assertEquals(MainActivity.class.getName(), signIn("13800000002", "123456", R.id.rb_member).getComponent().getClassName());
    }

    @Test
    public void vertifyRefusals() {
        VertifyActivity activity = vertifyScreen();
        assertRefused(activity, R.id.btn_next, "请输入真实姓名");
        type(activity, R.id.edit_text_real_name, "李秀英");
        type(activity, R.id.edit_text_id_card_no, "110101195807072040");
        assertRefused(activity, R.id.btn_next, "请输入正确的身份证号");
        type(activity, R.id.edit_text_real_name, "李秀");
        type(activity, R.id.edit_text_id_card_no, ID_CODE);
        assertServerRefuses(activity, R.id.btn_next, "未查询到您的认定信息，请核对姓名和身份证号");
    }

    @Test
    public void logoutReturnsToLogin() {
        VertifyActivity activity = vertifyScreen();
        click(activity, R.id.btn_logout);
        assertEquals(LoginActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(false, SPUtil.getInstance().getData("isLogin", true));
        assertEquals("", SPUtil.getInstance().getData("access_token", "x"));
    }
}
