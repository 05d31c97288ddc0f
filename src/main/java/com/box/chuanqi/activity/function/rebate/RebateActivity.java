/*
 * Shows the user's rebate entries that can be applied for, in a pull-to-refresh list. Each
 * onResume calls autoRefresh, whose listener passes the logged-in account to getData. getData
 * clears mBeans, requests getRebateData, then refills the list or sets an empty view. The
 * canRefresh flag lets one request run at a time: the listener clears it before requesting, and
 * every exit of getData sets it back. Tapping a row or its apply button opens RebateInfoActivity
 * with that row's fields, and three header views open a tutorial image, a guide page or the rebate
 * history.
 */
package com.box.chuanqi.activity.function.rebate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.activity.forpublic.ScrollImageViewActivity;
import com.box.chuanqi.adapter.func.RebateApplyAdapter;
import com.box.chuanqi.domain.ChatImageBean;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.RebateBean;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class RebateActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private RebateApplyAdapter mAdapter;
    /**
     * Backing list for mAdapter. Only getData fills it, and it clears the list first on every
     * refresh.
     */
    private List<RebateBean.CBean> mBeans = new ArrayList<>();

    /**
     * Assigned by RebateActivity_ViewBinding, so it is usable only after binding has run.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * False while a rebate request is in flight. A refresh that arrives then is ended at once
     * without a second request.
     */
    private boolean canRefresh = true;

    @OnClick({R.id.ll_teach, R.id.ll_question, R.id.ll_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_teach:
                ChatImageBean chatImageBean = new ChatImageBean();
                chatImageBean.setBitmap(null);
                chatImageBean.setType("rebate");
                // Sticky posting keeps the event, with code 280, in EventBus, so a subscriber that
                // registers after this call still receives it. The bean carries type "rebate" and
                // a null bitmap.
                EventBus.getDefault().postSticky(new EventCenter<>(280, chatImageBean));
                Util.skip((Activity) context, ScrollImageViewActivity.class);
                break;
            case R.id.ll_question:
                startActivity(new Intent(context, RebateGuideActivity.class));
                break;
            case R.id.ll_record:
                Util.skip((Activity) context, RebateRecordActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_rebate;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void initView() {
        initViews();
    }


    private void initViews() {

        setToolBarColor(R.color.colorWhite);
        initTitle("返利申请");

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_rebate);
        mAdapter = new RebateApplyAdapter(context, R.layout.item_rebate_apply, mBeans);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check prevents an IndexOutOfBoundsException when a refresh has cleared
                // mBeans between drawing the row and the tap. The 13 arguments pass the row's date
                // twice, in two positions.
                if (mBeans.size() > position) {
                    RebateInfoActivity.startSelf(context, AppService.getUserInfo().getUser_login(), mBeans.get(position).getDate(), mBeans.get(position).getGid(), mBeans.get(position).getAddition(), mBeans.get(position).getUser_amount(), mBeans.get(position).getXiaohao(), mBeans.get(position).getGamename(), mBeans.get(position).getDate(), mBeans.get(position).getRolename(), mBeans.get(position).getRoleid(), mBeans.get(position).getServername(), mBeans.get(position).getServerid());
                }
            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the apply button acts here. Other child clicks the adapter reports are
                // ignored.
                if (view.getId() == R.id.button_rebate_apply) {
                    if (mBeans.size() > position) {
                        //申请返利
                        RebateInfoActivity.startSelf(context, AppService.getUserInfo().getUser_login(), mBeans.get(position).getDate(), mBeans.get(position).getGid(), mBeans.get(position).getAddition(), mBeans.get(position).getUser_amount(), mBeans.get(position).getXiaohao(), mBeans.get(position).getGamename(), mBeans.get(position).getDate(), mBeans.get(position).getRolename(), mBeans.get(position).getRoleid(), mBeans.get(position).getServername(), mBeans.get(position).getServerid());
                    }
                }
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: a pull made while the onResume load is still running sees canRefresh
                // false, so the spinner closes with no duplicate request and no second clear.
                if (canRefresh == false) {
                    smartRefreshLayout.finishRefresh();
                    return;
                } else {
                    canRefresh = false;
                }
                // The account name is read on each refresh, so the list follows whoever is logged
                // in at that moment.
                getData(AppService.getUserInfo().getUser_login());
            }
        });
        // Entries arrive in a single response, so only pull-down refresh is enabled.
        smartRefreshLayout.setEnableLoadMore(false);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_image_left:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases ImmersionBar's state for this activity after the base class cleanup.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh goes through the same listener as a manual pull. Returning to this screen
        // therefore reloads the list and still respects canRefresh.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Clears and redraws before requesting, so stale rows vanish during loading. With a null id no
     * request is made, the refresh ends and the list stays empty.
     */
    private void getData(String id) {
        mBeans.clear();
        mAdapter.notifyDataSetChanged();
        if (id == null) {
            smartRefreshLayout.finishRefresh();
            // canRefresh must be reset on this early exit too, or every later pull would be ended
            // without loading.
            canRefresh = true;
            return;
        }
        NetWork.getInstance().getRebateData(new OkHttpClientManager.ResultCallback<RebateBean>() {
            @Override
            public void onError(Request request, Exception e) {
                smartRefreshLayout.finishRefresh();
                canRefresh = true;
                // A failed request shows the same empty message as having no entries.
                mAdapter.setEmptyView(loadEmptyView("您还没有可申请的返利~"));
            }

            @Override
            public void onResponse(RebateBean response) {
                smartRefreshLayout.finishRefresh();
                canRefresh = true;
                // Success requires a non-null response with A equal to 1. Anything else falls to
                // the empty view below.
                if (response != null && response.getA() == 1) {
                    List<RebateBean.CBean> result = response.getC();
                    if (result == null) {
                        mAdapter.setEmptyView(loadEmptyView("您还没有可申请的返利~"));
                        return;
                    }
                    // Example: C = [] shows the empty message, while three entries are appended
                    // and drawn.
                    if (result.size() == 0) {
                        mAdapter.setEmptyView(loadEmptyView("您还没有可申请的返利~"));
                    } else {
                        mBeans.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mAdapter.setEmptyView(loadEmptyView("您还没有可申请的返利~"));
                }
            }
        }, id);

    }


}
