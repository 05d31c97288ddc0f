/*
 * A Robolectric test of the search screen. A query with no match must show the empty view. A name
 * part must list exactly the three matching games with the empty view gone, and tapping one must
 * start an activity with its gid.
 */
package com.box.chuanqi.activity.main.search;

import android.view.View;
import android.widget.EditText;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchIndexActivityTest extends ServerTestBase {

    @Test
    public void aNameFindsItsGamesAndATapOpensOneWhileNoMatchShowsTheEmptyView() {
        SearchIndexActivity activity = Robolectric.buildActivity(SearchIndexActivity.class).setup().get();
        View list = activity.findViewById(R.id.rlv_search_content);
        ((EditText) activity.findViewById(R.id.et_charge_title)).setText("没有这个");
        activity.findViewById(R.id.tv_search).performClick();
        // findViewById gives null while the empty view is absent, so the wait ends once the
        // no-match search has shown it.
        waitFor(() -> activity.findViewById(R.id.empty_view) != null);
        ((EditText) activity.findViewById(R.id.et_charge_title)).setText("卡牌");
        activity.findViewById(R.id.tv_search).performClick();
        // An exact comparison, so it checks both the three matches and their order, and that
        // nothing else is listed.
        waitFor(() -> texts(list).equals("星河卡牌\n幻想卡牌师\n英雄卡牌录\n"));
        assertNull(activity.findViewById(R.id.empty_view));
        // The delete icon stays hidden after a search.
        assertFalse(activity.findViewById(R.id.iv_delete).isShown());
        clickText(list, "幻想卡牌师");
        // 幻想卡牌师 has gid "8" in the server data.
        assertEquals("8", shadowOf(activity).getNextStartedActivity().getStringExtra("gid"));
    }
}
