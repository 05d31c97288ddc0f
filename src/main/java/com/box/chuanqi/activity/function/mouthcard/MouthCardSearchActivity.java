/*
 * Lets the user search games by title for the month card and lists the matches. Tapping tv_search
 * sends the EditText text to requestMouthCardSearchUrl, and the callback replaces the shared data
 * list that SearchAdapter renders. A null or empty result shows an empty-view message instead.
 * Tapping a row opens that game through Util.gotoGame. Tapping a row's iv_delete child calls
 * searchGameDelete, and the row is dropped locally only when the server answers "1". The back view
 * hides the soft keyboard before finishing.
 */
package com.box.chuanqi.activity.function.mouthcard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.adapter.main.SearchAdapter;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.AllSearchResult;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.Util;
import com.box.chuanqi.view.CustomLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class MouthCardSearchActivity extends BaseActivity implements View.OnClickListener {

    // 返回、搜索
    private ImageView iv_back;
    /**
     * Query input. Its text at click time is sent unchanged as the search term.
     */
    private EditText et_charge_title;
    private TextView tvSearch;
    private RecyclerView rlv_search_content;

    /**
     * Backing list shared with searchAdapter. Every change must be followed by a notify call
     * before the RecyclerView redraws it.
     */
    private List<AllSearchResult.ListsBean> data;
    private SearchAdapter searchAdapter;
    public int positionItem;


    @Override
    protected void initView() {
        setToolBarColor(R.color.common_white);
        data = new ArrayList<>();
        rlv_search_content = (RecyclerView) findViewById(R.id.rlv_search_content);
        // With no item animator, removals and full reloads redraw at once, without change
        // animations.
        rlv_search_content.setItemAnimator(null);
        et_charge_title = (EditText) findViewById(R.id.et_charge_title);
        et_charge_title.setVisibility(View.VISIBLE);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(this);
        iv_back = (ImageView) findViewById(R.id.tv_back);
        iv_back.setOnClickListener(this);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv_search_content.setLayoutManager(customLinearLayoutManager);
        searchAdapter = new SearchAdapter(R.layout.item_search, data);
        // Links the adapter to this RecyclerView before the explicit setAdapter call further down.
        searchAdapter.bindToRecyclerView(rlv_search_content);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The guard only skips the call when the list is empty. The adapter's position
                // indexes data directly.
                if (data.size() > 0) {
                    Util.gotoGame(context, data.get(position).getId(), "0", false);
                }
            }
        });
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The item is captured now rather than its position, because the list may be
                    // reloaded or shifted before the server answers. remove(game) then works by
                    // object and does nothing if that row is already gone.
                    final AllSearchResult.ListsBean game = data.get(position);
                    NetWork.getInstance().searchGameDelete(game.getId(), new OkHttpClientManager.ResultCallback<ABCResult>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(ABCResult response) {
                            // Only an A value of "1" counts as success. Comparing from the literal
                            // side avoids a NullPointerException when A is null.
                            if ("1".equals(response.getA())) {
                                data.remove(game);
                                if (data.size() == 0) {
                                    // Removing the footer when the last row goes means an empty
                                    // list shows no trailing footer.
                                    searchAdapter.removeAllFooterView();
                                }
                                searchAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
        rlv_search_content.setAdapter(searchAdapter);
    }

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // getCurrentFocus is null when no view holds focus, and then there is no window
                // token to hide the keyboard from.
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            case R.id.tv_search:
                // Both callbacks dismiss this dialog, so any request that completes, whether it
                // succeeds or fails, closes it.
                showLoadingDialog();
                // Any footer from an earlier result set is dropped before the new search starts.
                searchAdapter.removeAllFooterView();
                NetWork.getInstance().requestMouthCardSearchUrl(et_charge_title.getText().toString(), new OkHttpClientManager.ResultCallback<List<AllSearchResult.ListsBean>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(List<AllSearchResult.ListsBean> response) {
                        dismissLoadingDialog();
                        // Old results are cleared and redrawn before the response is checked. A
                        // null or empty answer therefore leaves an empty list, not the previous
                        // search's rows.
                        data.clear();
                        searchAdapter.notifyDataSetChanged();
                        if (response == null) {
                            // Example: a title the server does not cover returns null or an empty
                            // list, and both cases show this same message.
                            searchAdapter.setEmptyView(loadEmptyView("该游戏暂不支持～"));
                            return;
                        }
                        if (response.size() > 0) {
                            data.addAll(response);
                            searchAdapter.notifyDataSetChanged();
                        } else {
                            searchAdapter.setEmptyView(loadEmptyView("该游戏暂不支持～"));
                        }
                    }
                });
                break;
        }
    }


}
