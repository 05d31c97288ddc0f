/*
 * Searches games by the typed text and lists the matches. tv_search starts the request, and its
 * answer replaces the adapter's rows. Tapping a row opens that game through Util.gotoGame with the
 * row's id.
 */
package com.box.chuanqi.activity.main.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.adapter.main.SearchAdapter;
import com.box.chuanqi.domain.AllSearchResult;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.Util;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Games whose name holds the typed text; a tap opens the game.
 */
public class SearchIndexActivity extends BaseActivity {

    private EditText etSearch;
    private SearchAdapter adapter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_nouthcard_search;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // Searching happens only on this tap, not while typing.
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        etSearch = findViewById(R.id.et_charge_title);
        RecyclerView rv = findViewById(R.id.rlv_search_content);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The shared search row is reused with its delete icon hidden, since this page offers no
        // delete action.
        adapter = new SearchAdapter(R.layout.item_search, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, AllSearchResult.ListsBean item) {
                super.convert(helper, item);
                helper.setGone(R.id.iv_delete, false);
            }
        };
        adapter.bindToRecyclerView(rv);
        // Rows are looked up by position in the adapter's current data, so they match the latest
        // answer.
        adapter.setOnItemClickListener((a, view, position) -> Util.gotoGame(context, adapter.getItem(position).getId(), "0", false));
    }

    private void search() {
        // Surrounding spaces are trimmed; an empty query is still sent.
        NetWork.getInstance().requestSearchUrl(etSearch.getText().toString().trim(), new OkHttpClientManager.ResultCallback<List<AllSearchResult.ListsBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(List<AllSearchResult.ListsBean> response) {
                // Each answer replaces the previous rows rather than adding to them.
                adapter.setNewData(response);
                // The empty view is set only on an empty answer, with a no-match message.
                if (response.isEmpty()) {
                    adapter.setEmptyView(loadEmptyView("没有找到相关游戏"));
                }
            }
        });
    }
}
