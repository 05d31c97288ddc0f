/*
 * Base for hall pages that list games. A subclass supplies request, which fetches one list.
 * lazyLoad sets up the RecyclerView and adapter and calls load, and load passes a callback that
 * puts the result into the adapter. Tapping a row opens that game through Util.gotoGame.
 */
package com.box.chuanqi.activity.hall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.adapter.main.HomepageWeekAdapter;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.HomepageReuslt;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * A hall page: the games one endpoint lists; a tap opens the game.
 */
public abstract class GameListFragment extends LazyLoadFragment {

    private HomepageWeekAdapter adapter;

    /**
     * Subclasses choose the endpoint and must end by calling onResponse or onError on the
     * callback, since load has no other way to fill the list.
     */
    protected abstract void request(OkHttpClientManager.ResultCallback<List<HomepageReuslt.GameBean>> callback);

    @Override
    protected int setContentView() {
        return R.layout.fragment_game_list;
    }

    @Override
    protected void lazyLoad() {
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HomepageWeekAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(rv);
        // position indexes the adapter's current data, so the tap opens the game shown in that
        // row.
        adapter.setOnItemClickListener((a, view, position) -> Util.gotoGame(mActivity, adapter.getItem(position).getId(), "0", false));
        load();
    }

    /**
     * Subclasses may call this again, but only after lazyLoad has created the adapter.
     */
    protected void load() {
        request(new OkHttpClientManager.ResultCallback<List<HomepageReuslt.GameBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(mActivity, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(List<HomepageReuslt.GameBean> response) {
                adapter.setNewData(response);
                // The empty view is set only for an empty result; on error the list keeps its
                // earlier data.
                if (response.isEmpty()) {
                    adapter.setEmptyView(((BaseActivity) mActivity).loadEmptyView("暂无游戏"));
                }
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
