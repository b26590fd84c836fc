/*
 * Exercises the checker's side of the app against the server's JSON state. It covers the CheckMain
 * list with its type radio buttons, district tabs, keyword search, refresh and paging, and the
 * review, special-case, spot-check, spot-history, add-person and log-out screens reached from it.
 * Each test first edits server data through byId or server.state() if it needs to, then calls
 * openMain, which signs in as checker jc001 and idles until the first loads are done. Rx io work
 * runs on the trampoline scheduler from before each test until after it, so answers post to the
 * main looper in the order the requests were made. Checks then go through waitFor or settle until
 * the expected rows or state appear.
 */
package com.mibelix.face.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.utils.DoubleUtils;
import com.mibelix.face.AppTestBase;
import com.mibelix.face.R;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.uitils.SPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checker's screens, each from a checker login on the CheckMain screen. */
public class CheckerTest extends AppTestBase {

    /**
     * Every test sets this through openMain before it uses the helpers that read it.
     */
    private CheckMainActivity main;

    /** Requests run on the thread that makes them, so each answer is queued on the main looper in order. */
    @Before
    public void requestsInOrder() {
        // Trampoline runs each subscription on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void requestsOnIo() {
        // A null handler puts back the default io scheduler for the test classes that run after.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    // ---------------------------------------------------------------- the list: type, district, keyword, paging

    @Test
    public void listFiltersByTypeDistrictAndKeywordAndRowsOpenTheirScreens() {
        openMain();
        // The district tabs come from the checker's account.
        assertEquals("东湖区\n西山区\n", texts(main.findViewById(R.id.recycler_view_type)));
        // The default type lists four persons in the first district's order.
        assertEquals(Arrays.asList("张伟", "李秀英", "刘芳", "赵丽"), rows());

        // Each radio button filters the list and opens its own screen. For the certify type that
        // is the review screen with type 1 and the row's careManId, 503 here.
        showType(R.id.radio_button_certify, "赵丽");
        Intent open = clickRow(0);
        assertEquals(CheckCertifyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals(503L, open.getLongExtra("careManId", 0));

        showType(R.id.radio_button_spot_check, "刘芳");
        open = clickRow(0);
        assertEquals(CheckSpotUserActivity.class.getName(), open.getComponent().getClassName());
        // A spot-check row passes the whole CareMan as a serializable extra, not just an id.
        assertEquals(701L, (long) ((CareMan) open.getSerializableExtra("careMan")).getId());

        showType(R.id.radio_button_un_check, "李秀英", "刘芳");
        open = clickRow(1);
        assertEquals(CheckCertifyUnCheckActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(104L, open.getLongExtra("careManId", 0));

        showType(R.id.radio_button_checked, "张伟");
        open = clickRow(0);
        assertEquals(CheckCertifyActivity.class.getName(), open.getComponent().getClassName());
        // The review screen opened from a checked row must hide its action buttons.
        View buttons = Robolectric.buildActivity(CheckCertifyActivity.class, open).setup().get().findViewById(R.id.btn_view);
        assertEquals("a checked submission is read-only", View.GONE, buttons.getVisibility());

        // Tab index 1 switches to the second district, which has one person of the type shown.
        tapDistrict(1);
        expectRows("王建国");

        showType(R.id.radio_button_all, "王建国", "陈明");
        EditText keywords = main.findViewById(R.id.edit_text_keywords);
        keywords.setText("陈");
        // The Enter key sends the keyword search. Cancel empties the field, and a refresh brings
        // back the district's full list.
        keywords.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        expectRows("陈明");
        click(main, R.id.btn_cancel);
        assertEquals("", keywords.getText().toString());
        refresh();
        expectRows("王建国", "陈明");
    }

    @Test
    public void pullToRefreshReloadsPageOneLoadMoreAppendsAndADistrictTapStartsAgain() {
        // Eleven persons named with suffixes A to K are added to district 11. With the four
        // already there, that makes 15 rows, 10 of them on page one.
        for (int i = 1; i <= 11; i++) {
            addPerson("测试" + (char) ('A' + i - 1), 11);
        }
        openMain();
        assertEquals(10, rows().size());
        loadMore();
        // Load more appends the last 5, and row 14 is the eleventh added (K).
        settle(() -> rows().size() == 15);
        assertEquals("测试K", rows().get(14));
        // A refresh drops back to page one. A district tap after load more must start from page
        // one of the new district.
        refresh();
        settle(() -> rows().size() == 10);
        loadMore();
        settle(() -> rows().size() == 15);
        tapDistrict(1);
        expectRows("王建国", "陈明");
    }

    // ---------------------------------------------------------------- reviewing a submission

    @Test
    public void reviewRejectsWithAReasonAndApproves() {
        // A copy of submission 503 with id 504 makes the certify list show the same person twice.
        JsonObject second = history(503).deepCopy();
        second.addProperty("id", 504);
        second.addProperty("submitTime", "2026-12-02 09:15:00");
        server.state().getAsJsonArray("histories").add(second);
        openMain();
        showType(R.id.radio_button_certify, "赵丽", "赵丽");

        CheckCertifyActivity review = Robolectric.buildActivity(CheckCertifyActivity.class, clickRow(0)).setup().get();
        waitFor(() -> "赵丽".equals(text(review, R.id.text_view_real_name)));
        assertEquals("96.40%", text(review, R.id.text_view_livingRate));
        // The ID card photo must load full screen from the server.
        viewFullScreen(review, R.id.image_view_id_card_f);

        click(review, R.id.btn_un_agree);
        // An empty reason is refused with a dialog. The next try with a reason rejects submission
        // 504 with status 3 and stores the reason as its note.
        answerInput("");
        assertTrue(dialogText().contains("不通过理由不能为空"));
        click(review, R.id.btn_un_agree);
        answerInput("照片不清晰");
        waitFor(review::isFinishing);
        assertEquals(3, history(504).get("checkStatus").getAsInt());
        assertEquals("照片不清晰", history(504).get("note").getAsString());

        // Row 1 is submission 503. Approving it sets status 2.
        CheckCertifyActivity approve = Robolectric.buildActivity(CheckCertifyActivity.class, clickRow(1)).setup().get();
        waitFor(() -> "赵丽".equals(text(approve, R.id.text_view_real_name)));
        click(approve, R.id.btn_agree);
        waitFor(approve::isFinishing);
        assertEquals(2, history(503).get("checkStatus").getAsInt());

        // Both submissions leave the certify list, and the checked list now shows them along with
        // the earlier one.
        refresh();
        expectRows();
        showType(R.id.radio_button_checked, "赵丽", "赵丽", "张伟");
    }

    // ---------------------------------------------------------------- special case of an unchecked person

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // shows the picked files through ImageView.setImageURI
    public void specialCaseUploadsPickedPhotosWithANoteAndUnsubscribes() throws IOException {
        // the member account 13800000002 belongs to 李秀英, who has no submission yet
        byId("members", 2).addProperty("personId", 102);
        openMain();
        showType(R.id.radio_button_un_check, "李秀英", "刘芳");
        CheckCertifyUnCheckActivity screen = Robolectric.buildActivity(CheckCertifyUnCheckActivity.class, clickRow(0)).setup().get();
        waitFor(() -> "李秀英".equals(text(screen, R.id.text_view_real_name)));

        // Each of the six photo slots is clicked and fed its own picked file.
        int[] slots = {R.id.image_view_face, R.id.image_view_id_card_f, R.id.image_view_id_card_b,
                R.id.image_view_household_l, R.id.image_view_household_m, R.id.image_view_other_1};
        for (int slot : slots) {
            click(screen, slot);
            pick(image("slot" + slot, 64));
        }
        click(screen, R.id.btn_upload);
        // An empty note is refused. A filled note uploads, and the newest history carries the note
        // and the photo URLs.
        answerInput("");
        assertTrue(dialogText().contains("特殊情况不能为空"));
        click(screen, R.id.btn_upload);
        answerInput("本人卧床，上门采集");
        waitFor(() -> dialogText().contains("上传成功！"));
        okDialog();
        assertTrue(screen.isFinishing());
        JsonObject upload = last("histories");
        assertEquals("本人卧床，上门采集", upload.get("note").getAsString());
        assertTrue(upload.has("otherFirstUrl") && upload.has("hukouSelfUrl"));

        // After the upload only the other unchecked person remains.
        refresh();
        expectRows("刘芳");
        CheckCertifyUnCheckActivity other = Robolectric.buildActivity(CheckCertifyUnCheckActivity.class, clickRow(0)).setup().get();
        waitFor(() -> "刘芳".equals(text(other, R.id.text_view_real_name)));
        // That person's screen hides the upload button but keeps the disable action.
        assertEquals(View.GONE, other.findViewById(R.id.btn_upload).getVisibility());
        click(other, R.id.btn_disable);
        // The disable reason is saved as person 104's unsubscribeNote, and the list is then empty.
        answerInput("已迁出本市");
        waitFor(() -> dialogText().contains("注销成功！"));
        assertEquals("已迁出本市", byId("persons", 104).get("unsubscribeNote").getAsString());
        refresh();
        expectRows();
    }

    // ---------------------------------------------------------------- spot check

    @Test
    public void spotCheckShowsThePersonAndReportsAnException() {
        openMain();
        showType(R.id.radio_button_spot_check, "刘芳");
        CheckSpotUserActivity spot = Robolectric.buildActivity(CheckSpotUserActivity.class, clickRow(0)).setup().get();
        waitFor(() -> "刘芳".equals(text(spot, R.id.text_view_name)));
        // The spot screen fills in the task person's gender and address.
        assertEquals("女", text(spot, R.id.text_view_gender));
        assertEquals("江城市东湖区新华街8号", text(spot, R.id.text_view_address));

        click(spot, R.id.btn_error);
        // An empty exception note is refused. A filled one closes the screen and is stored on the
        // newest history, and the task leaves the list.
        answerInput("");
        assertTrue(dialogText().contains("异常说明不能为空"));
        click(spot, R.id.btn_error);
        answerInput("本人不在家");
        waitFor(spot::isFinishing);
        assertEquals("本人不在家", last("histories").get("exception").getAsString());
        refresh();
        expectRows();
    }

    // ---------------------------------------------------------------- spot-check history

    @Test
    public void spotHistoryLoadsMoreSearchesByNameAndShowsADetailWithItsPhotos() {
        // Ten copies of history 501 with ids 801 to 810 make 12 items, so page one holds 10 and
        // load more adds 2.
        for (int i = 1; i <= 10; i++) {
            JsonObject h = history(501).deepCopy();
            h.addProperty("id", 800 + i);
            server.state().getAsJsonArray("histories").add(h);
        }
        history(501).addProperty("checkStatus", 1); // waits for review, which the list shows no status for
        openMain();
        menu(1);
        CheckSpotHistoryActivity history = follow(main, CheckSpotHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        SmartRefreshLayout layout = history.findViewById(R.id.refresh_layout);
        // The list is waited on with the refresh layout at rest, since no load-more starts while
        // it moves.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && layout.getState() == RefreshState.None);
        layout.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        View recycled = row(list, 0, 11);
        // The row checked must show neither status text nor icon.
        assertEquals("", text(recycled, R.id.text_view_status));
        assertNull(((ImageView) recycled.findViewById(R.id.image_view_status)).getDrawable());
        EditText keywords = history.findViewById(R.id.edit_text_keywords);
        keywords.setText("王");
        keywords.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The child count is waited on too, so the click below hits the one row actually laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(texts(list).contains("王建国"));

        list.getChildAt(0).performClick();
        CheckSpotHistoryInfoActivity info = follow(history, CheckSpotHistoryInfoActivity.class);
        waitFor(() -> "王建国".equals(text(info, R.id.text_view_real_name)));
        // The detail screen shows the result and who created the check, and its face photo opens
        // full screen.
        assertEquals("审核通过", text(info, R.id.text_view_result));
        assertEquals("自主核查", text(info, R.id.text_view_creator));
        viewFullScreen(info, R.id.image_view_face);
    }

    // ---------------------------------------------------------------- adding a person under care

    @Test
    public void addMemberChecksEachFieldInOrderThenSavesThePerson() {
        openMain();
        menu(0);
        AddMemberActivity add = follow(main, AddMemberActivity.class);
        // Refusals and fills are paired by index. Each upload tap must name the first empty field,
        // which is then filled, so the fields are checked strictly in this order.
        String[] refusals = {"请输入姓名", "请输入身份证号", "请输入详细地址", "请选择所属军人事务局", "请选择区域", "请选择优抚类型"};
        Runnable[] fills = {
            () -> ((EditText) add.findViewById(R.id.text_view_real_name)).setText("周强"),
            () -> ((EditText) add.findViewById(R.id.text_view_id_card_no)).setText("110102198001010017"),
            () -> ((EditText) add.findViewById(R.id.text_view_address)).setText("江城市西山区枫林路1号"),
            () -> pickOption(add, R.id.text_view_gov, "江城市退役军人事务局"),
            () -> pickOption(add, R.id.text_view_area, "西山区"),
            () -> {
                // The care type picker takes two choices before it closes, and the second is what
                // is saved as typeName.
                click(add, R.id.text_view_care_type);
                choose("残疾人员");
                choose("因公伤残人员");
            }};
        for (int i = 0; i < refusals.length; i++) {
            click(add, R.id.btn_upload);
            assertTrue(refusals[i], dialogText().contains(refusals[i]));
            fills[i].run();
        }
        pickOption(add, R.id.text_view_gov, "临川县退役军人事务局"); // another office: its areas are to be chosen again
        pickOption(add, R.id.text_view_gov, "江城市退役军人事务局");
        click(add, R.id.btn_upload);
        // After the office changes and changes back, the area is empty again and is refused until
        // chosen anew.
        assertTrue(dialogText().contains("请选择区域"));
        pickOption(add, R.id.text_view_area, "西山区");
        click(add, R.id.btn_upload);
        waitFor(add::isFinishing);
        JsonObject added = last("persons");
        assertEquals("周强", added.get("realName").getAsString());
        // District 12 is the area chosen, and the new person then appears under tab index 1.
        assertEquals(12, added.get("districtId").getAsInt());
        assertEquals("因公伤残人员", added.get("typeName").getAsString());

        tapDistrict(1);
        expectRows("王建国", "陈明", "周强");
    }

    // ---------------------------------------------------------------- review, special-case and spot-check screens without their record

    @Test
    public void screensWhoseRecordFailedToLoadIgnoreTheirActions() {
        openMain();
        // careManId 999 has no record. Each screen shows its not-found message, and its actions
        // neither finish it nor lead anywhere else.
        Intent missing = new Intent().putExtra("careManId", 999L);
        CheckCertifyActivity review = Robolectric.buildActivity(CheckCertifyActivity.class, missing).setup().get();
        waitFor(() -> dialogText().contains("记录不存在"));
        click(review, R.id.btn_agree);
        assertFalse(review.isFinishing());

        CheckCertifyUnCheckActivity special = Robolectric.buildActivity(CheckCertifyUnCheckActivity.class, missing).setup().get();
        waitFor(() -> dialogText().contains("认定对象不存在"));
        click(special, R.id.btn_upload);
        click(special, R.id.btn_disable);
        // The disable and upload taps leave only the same not-found message showing.
        assertTrue(dialogText().contains("认定对象不存在"));

        Intent task = new Intent().putExtra("careMan", new Gson().fromJson("{\"id\":999,\"checkType\":1}", CareMan.class));
        CheckSpotUserActivity spot = Robolectric.buildActivity(CheckSpotUserActivity.class, task).setup().get();
        waitFor(() -> dialogText().contains("抽查任务不存在"));
        click(spot, R.id.btn_error);
        assertTrue(dialogText().contains("抽查任务不存在"));
    }

    // ---------------------------------------------------------------- log out

    @Test
    public void logOutReturnsToTheLoginScreen() {
        openMain();
        menu(2);
        // Menu item 2 logs out: isLogin turns false, the login screen starts and CheckMain
        // finishes.
        Intent next = waitForStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse((Boolean) SPUtil.getInstance().getData("isLogin", true));
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private void openMain() {
        main = Robolectric.buildActivity(CheckMainActivity.class, signIn("jc001", "123456", R.id.rb_check)).setup().get();
        // the first loads and the refresh layout's delayed start and animations are over within 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Asserting a resting layout here catches any refresh still running before the test goes
        // on.
        assertEquals(RefreshState.None, ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).getState());
    }

    private RecyclerView.Adapter<RecyclerView.ViewHolder> listAdapter() {
        // The list adapter is read fresh each time, so it follows any adapter set later.
        return ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter();
    }

    private View row(int i) {
        return row(main.findViewById(R.id.recycler_view), i);
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // Each adapter position is read through row(i), which gives the view for that position.
        for (int i = 0; i < listAdapter().getItemCount(); i++) {
            names.add(text(row(i), R.id.text_view_real_name));
        }
        return names;
    }

    private void expectRows(String... names) {
        // The comparison covers the full list in order, so an extra or missing row keeps it
        // waiting.
        settle(() -> Arrays.asList(names).equals(rows()));
    }

    /** Waits for the condition with the refresh layout at rest again (it starts no refresh while moving). */
    private void settle(BooleanSupplier condition) {
        SmartRefreshLayout layout = main.findViewById(R.id.refresh_layout);
        waitFor(() -> condition.getAsBoolean() && layout.getState() == RefreshState.None);
    }

    private void showType(int radio, String... names) {
        // A radio click reloads the list, and the call waits until exactly these names are shown.
        click(main, radio);
        expectRows(names);
    }

    private Intent clickRow(int i) {
        row(i).performClick();
        // Returns the intent the row started, waiting until it appears.
        return waitForStarted(main);
    }

    private void tapDistrict(int i) {
        RecyclerView tabs = main.findViewById(R.id.recycler_view_type);
        // getChildAt counts attached children only, so i is the i-th tab laid out.
        tabs.getChildAt(i).performClick();
    }

    /**
     * autoRefresh goes through the same refresh as a pull.
     */
    private void refresh() {
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
    }

    /**
     * autoLoadMore requests the next page as a scroll to the end would.
     */
    private void loadMore() {
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoLoadMore();
    }

    /** Opens the "more" popup menu and taps its item. */
    private void menu(int item) {
        click(main, R.id.right_button);
        // The popup is added to the window manager as its own view, the last one added. Its
        // ListView receives the tap at the given position.
        ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
        List<View> views = windows.getViews();
        ListView items = find(views.get(views.size() - 1), ListView.class);
        items.performItemClick(null, item, item);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first: it returns the first match in pre-order, or null if the tree
        // holds none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text into the latest input dialog and taps its OK button. */
    private static void answerInput(String text) {
        // Waits until the input dialog's EditText exists before typing into it.
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(text);
        okDialog();
    }

    private static void pickOption(Activity activity, int field, String option) {
        click(activity, field);
        choose(option);
        okDialog();
    }

    /** Taps the item of the latest picker's list that shows this text. */
    private static void choose(String option) {
        // Items are matched with equals against the text, so the picker's adapter items must be
        // strings. If none matches, an AssertionError is thrown.
        ListView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (option.equals(options.getAdapter().getItem(i))) {
                options.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Taps the photo and waits for it to show full screen, loaded from the server. */
    private static void viewFullScreen(Activity activity, int photo) {
        click(activity, photo);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The full-screen viewer is placed inside the content view, and its drawable appears once
        // the photo has loaded.
        ImageWatcher watcher = find(content, ImageWatcher.class);
        waitFor(() -> watcher.getDrawable() != null);
    }

    /** Delivers the files as PictureSelector's result to the listener the screen gave it. */
    private static void pick(String path) {
        // PictureSelector ignores an open within 600 ms (test clock, which earlier tests moved on) of the last one
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // The picked file goes to the result listener the screen registered.
        deliverPick(path);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The Activity overload searches the whole decor view, dialogs' views excepted.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private void addPerson(String name, int district) {
        JsonObject p = byId("persons", 101).deepCopy();
        // The id is 900 plus the current count, and the count grows by one with each add, so added
        // ids never repeat one another.
        p.addProperty("id", 900 + server.state().getAsJsonArray("persons").size());
        p.addProperty("realName", name);
        // The copy keeps person 101's other fields and changes only its id, name and district.
        p.addProperty("districtId", district);
        server.state().getAsJsonArray("persons").add(p);
    }

    private JsonObject history(long id) {
        return byId("histories", id);
    }

    private JsonObject last(String key) {
        // The newest record of any array in the server state is its last element.
        com.google.gson.JsonArray all = server.state().getAsJsonArray(key);
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
