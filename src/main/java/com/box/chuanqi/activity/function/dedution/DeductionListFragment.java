/*
 * Shows a paged list of vouchers under a header with three filter buttons and a link to the user's
 * records, and loads nothing until the lazy-loading base calls lazyLoad. initRV wires the header,
 * the load-more footer and item clicks. getData then fetches one page for the current type and
 * page and appends it to listsBeans. The filter buttons and the retry dialog reset page to 1,
 * which makes getData clear the rows first, while load-more raises page by one. The requests
 * counter lets a response be dropped when a newer request was made after it.
 */
package com.box.chuanqi.activity.function.dedution;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.adapter.main.VoucherListAdapter;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.VoucherListResult;
import com.box.chuanqi.myinterface.ICallBack;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.APPUtil;
import com.box.chuanqi.util.DialogUtil;
import com.box.chuanqi.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DeductionListFragment extends LazyLoadFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_deduction_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private VoucherListAdapter voucherAdapter;
    /**
     * 1-based page of the next request; getData treats 1 as a fresh list and any higher value as
     * an append.
     */
    private int page = 1;

    private View headView;
    private Button btn1, btn2, btn3;

    /**
     * Filter sent with every request, set to "1", "2" or "3" by the three header buttons; it
     * starts as "1", the value the first button sets.
     */
    private String type = "1";

    /**
     * Counts the list requests, so only the answer to the latest one is shown.
     */
    private int requests;


    @Override
    protected void lazyLoad() {
        // initRV has to run first, because getData calls voucherAdapter, which stays null until
        // initRV creates it.
        initRV();
        getData();
    }

    private void initRV() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        // listsBeans is already initialised here although it is declared further down, because
        // field initialisers run when the fragment is constructed, before lazyLoad.
        voucherAdapter = new VoucherListAdapter(listsBeans);
        headView = LayoutInflater.from(mActivity).inflate(R.layout.head_deduction, null);

        btn1 = headView.findViewById(R.id.btn1);
        // Each of the three buttons sets its own type, moves the highlighted background and white
        // text onto itself, and restarts from page 1 so the rows of the old filter are replaced.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                btn1.setBackgroundResource(R.mipmap.img_deduction_btn2);
                btn2.setBackgroundResource(R.mipmap.img_deduction_btn1);
                btn3.setBackgroundResource(R.mipmap.img_deduction_btn1);
                btn1.setTextColor(getResources().getColor(R.color.common_white));
                btn2.setTextColor(getResources().getColor(R.color.orange3));
                btn3.setTextColor(getResources().getColor(R.color.orange3));
                // Resetting page before getData is what makes getData clear the shown rows and
                // show the loading dialog.
                page = 1;
                getData();
            }
        });
        btn2 = headView.findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                btn1.setBackgroundResource(R.mipmap.img_deduction_btn1);
                btn2.setBackgroundResource(R.mipmap.img_deduction_btn2);
                btn3.setBackgroundResource(R.mipmap.img_deduction_btn1);
                btn1.setTextColor(getResources().getColor(R.color.orange3));
                btn2.setTextColor(getResources().getColor(R.color.common_white));
                btn3.setTextColor(getResources().getColor(R.color.orange3));
                page = 1;
                getData();
            }
        });
        btn3 = headView.findViewById(R.id.btn3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "3";
                btn1.setBackgroundResource(R.mipmap.img_deduction_btn1);
                btn2.setBackgroundResource(R.mipmap.img_deduction_btn1);
                btn3.setBackgroundResource(R.mipmap.img_deduction_btn2);
                btn1.setTextColor(getResources().getColor(R.color.orange3));
                btn2.setTextColor(getResources().getColor(R.color.orange3));
                btn3.setTextColor(getResources().getColor(R.color.common_white));
                page = 1;
                getData();
            }
        });
        headView.findViewById(R.id.btn_my).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.skipCheckLogin(mActivity, DeductionRecordActivity.class);
            }
        });

        voucherAdapter.setHeaderView(headView);
        rv.setAdapter(voucherAdapter);
        // Pull-to-refresh is off, so the filter buttons and the retry dialog are the only ways
        // back to page 1.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent. If page 3 fails, for example, onError sets
                // page back to 2, and the next load-more asks for 3 again.
                page++;
                getData();
            }
        });
        voucherAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A logged-out user is sent to login, and only a logged-in tap opens the game of the
            // tapped voucher.
            if (!AppService.isLogined) {
                Util.gotoLogin(mActivity);
                return;
            }
            Util.gotoGame(mActivity, voucherAdapter.getItem(position).getGameinfo().getGid(), "", false);
        });
    }

    /**
     * Rows that voucherAdapter was constructed with; getData only clears and appends to this list,
     * it never replaces it.
     */
    private List<VoucherListResult.ListsBean> listsBeans = new ArrayList<>();


    /**
     * Requests the current page and type with the login from AppService and the agent id, then
     * hands the answer to the callbacks below.
     */
    private void getData() {
        // Page 1 means a fresh list: the old rows are cleared on screen at once, before any answer
        // arrives, and only this case shows the loading dialog.
        if (page == 1) {
            showLoadingDialog();
            listsBeans.clear();
            voucherAdapter.notifyDataSetChanged();
        }
        // Each call takes a new number, and onResponse compares it with requests to see whether a
        // newer call started meanwhile. After the first load (1), tapping two filters gives 2 and
        // 3; if the answer to 2 arrives last, it is dropped because 2 != 3.
        final int request = ++requests;
        NetWork.getInstance().getVoucherListData(page, AppService.getUserInfo().getUser_login(),
                APPUtil.getAgentId(mActivity), type, new OkHttpClientManager.ResultCallback<VoucherListResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoadingDialog();
                        // The load-more footer is finished on both paths so the next load-more can
                        // fire, and a failed later page is asked for again.
                        smartRefreshLayout.finishLoadMore();
                        if (page > 1) page--;
                        DialogUtil.popupWarmPromptDialog(mActivity, true, true, "", "您已断开网络连接，点击重连", "重新连接", "", new ICallBack() {
                            @Override
                            public void onOkClick() {
                                // Retrying resets to page 1, so the rows on screen are cleared and
                                // loaded again from the start.
                                page = 1;
                                getData();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onResponse(VoucherListResult response) {
                        dismissLoadingDialog();
                        smartRefreshLayout.finishLoadMore();
                        // A null response, a null list or the answer to a superseded request leaves
                        // the current rows and page unchanged.
                        if (response == null || response.getLists() == null || request != requests)
                            return;
                        // Appended rather than replaced, because page 1 rows were already cleared
                        // when the request was made.
                        listsBeans.addAll(response.getLists());
                        voucherAdapter.notifyDataSetChanged();
                    }
                });

    }


}
