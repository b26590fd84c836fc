/*
 * Seeds the server with extra 2025 history records and signs a member in. It then drives the
 * history list through a first page, a failed and then retried load-more, and a refresh, checking
 * how rows are bound. It ends with the detail screen and its full-screen photo. Native graphics
 * mode makes Robolectric decode real bitmaps, which the final width check relies on.
 */
package com.mibelix.face.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mibelix.face.AppTestBase;
import com.mibelix.face.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's certification history: grouped list, refresh, load more, detail, full-screen photo. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCertifyHistoryTest extends AppTestBase {

    @Test
    public void historyPagesUnderYearHeadersAndOpensADetailWithFullScreenPhotos() {
        JsonArray histories = server.state().getAsJsonArray("histories");
        JsonObject seed = histories.get(0).getAsJsonObject();
        // Adds 11 copies of the first record, with ids 601 to 611, dated May 1st to 11th, all
        // under the one 2025 group.
        for (int i = 1; i <= 11; i++) {
            JsonObject h = seed.deepCopy();
            h.addProperty("id", 600 + i);
            h.addProperty("submitTime", String.format("2025-05-%02d 10:00:00", i));
            h.addProperty("timeGroup", "2025年");
            histories.add(h);
        }
        // The last copy (id 611) fails review and carries a note; the one before it (id 610) is
        // pending.
        histories.get(histories.size() - 1).getAsJsonObject().addProperty("checkStatus", 3);
        histories.get(histories.size() - 1).getAsJsonObject().addProperty("note", "照片模糊");
        histories.get(histories.size() - 2).getAsJsonObject().addProperty("checkStatus", 1); // waits for review
        signIn("13800000001", "123456", R.id.rb_member);

        MyCertifyHistoryActivity list = Robolectric.buildActivity(MyCertifyHistoryActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // A page holds 10 rows, so the first page shows 10 rows plus one year header, 11 items.
        waitFor(() -> rows.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None); // one year header and the first 10 rows
        // A non-numeric id makes page 2 fail to load. The layout must still return to idle so that
        // load-more can be asked again.
        seed.addProperty("id", "unreadable"); // page 2 fails to load, and is asked for again
        refresh.autoLoadMore();
        waitFor(() -> refresh.getState() == RefreshState.None);
        seed.addProperty("id", 501);
        refresh.autoLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 14); // 11 rows of 2025, the 2024 header and its row
        // Id 609 becomes an exception report. The refresh then reloads page 1 only, so the list
        // drops back to 11 items.
        histories.get(histories.size() - 3).getAsJsonObject().addProperty("checkStatus", 4); // an exception report
        refresh.autoRefresh();
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        waitUntil(() -> rows.getChildCount() > 1);
        assertEquals("2025年", texts(rows.getChildAt(0)).trim());
        // Rows are newest first: position 1 is May 11th (failed), position 2 May 10th (pending),
        // position 3 May 9th (the exception report).
        View pending = row(rows, 2);
        assertEquals("2025-05-10 10:00:00", ((TextView) pending.findViewById(R.id.text_view_time)).getText().toString());
        ImageView icon = pending.findViewById(R.id.image_view_status);
        assertEquals(R.mipmap.icon_my_history_status_0, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Binding the failed row and then the exception report to one holder shows two things: the
        // exception report sets no status icon, and it clears the icon left by the failed row.
        icon = row(rows, 1, 3).findViewById(R.id.image_view_status); // a recycled view shows no earlier icon
        assertNull(icon.getDrawable());

        // Child 1 is the failed record, so its detail shows the failure together with its note.
        rows.getChildAt(1).performClick();
        MyCertifyHistoryInfoActivity info = follow(list, MyCertifyHistoryInfoActivity.class);
        waitUntil(() -> texts(info.getWindow().getDecorView()).contains("审查失败"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("照片模糊"));

        info.findViewById(R.id.image_view_id_card_b).performClick();
        ViewGroup content = info.findViewById(android.R.id.content);
        // Tapping a photo adds the image viewer as the last child of the content view.
        ImageWatcher watcher = (ImageWatcher) content.getChildAt(content.getChildCount() - 1);
        waitUntil(() -> watcher.getDrawable() instanceof BitmapDrawable);
        // The viewer ends up holding a decoded bitmap 320 pixels wide.
        assertEquals(320, ((BitmapDrawable) watcher.getDrawable()).getBitmap().getWidth());
    }
}
