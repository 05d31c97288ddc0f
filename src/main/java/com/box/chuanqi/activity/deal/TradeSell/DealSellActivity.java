/*
 * initView reads the optional deal id and the uid, then builds three lists whose adapters hold the
 * final fields below. It then loads the user's games. Picking a game, or prefilling an existing
 * deal in edit mode, goes through chooseGame, which loads that game's sub-accounts. Photos are
 * picked with ACTION_GET_CONTENT and come back in onActivityResult, which inserts each one before
 * the add slot. submit checks the fields, reads each photo into a multipart part, chooses dealSell
 * or dealSellModify by whether id is set, and finishes when the server answers a of "1".
 */
package com.box.chuanqi.activity.deal.TradeSell;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.adapter.deal.DealsellGameAdapter;
import com.box.chuanqi.adapter.deal.DealsellPhotoAdapter;
import com.box.chuanqi.adapter.deal.DealsellXiaohaoAdapter;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.DealDetailBean;
import com.box.chuanqi.domain.DealsellGame;
import com.box.chuanqi.domain.DealsellPhotoBean;
import com.box.chuanqi.domain.DealsellXiaohao;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.YzmResult;
import com.box.chuanqi.network.API;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.APPUtil;
import com.box.chuanqi.util.Util;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sells one of the user's sub-accounts, or with an "id" extra edits that deal.
 */
public class DealSellActivity extends BaseActivity {

    /**
     * These lists are the adapters' own data, so they are changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private final List<DealsellGame.ListsBean> games = new ArrayList<>();
    private final List<DealsellXiaohao.ListsBean> accounts = new ArrayList<>();
    /**
     * Chosen photos, then the add slot (flag 1) last.
     */
    private final List<DealsellPhotoBean> photos = new ArrayList<>();
    private DealsellXiaohaoAdapter xiaohaoAdapter;
    private DealsellPhotoAdapter photoAdapter;
    /**
     * id is null for a new deal. gid is the currently chosen game, which is written by chooseGame
     * and compared in its callback.
     */
    private String id, uid, gid;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_deal_sell;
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
        id = getIntent().getStringExtra("id");
        uid = SaveUserInfoManager.getInstance(context).get("uid");
        initTitle(R.id.navigation_title, R.id.tv_back, id == null ? "我要卖号" : "修改商品");
        DealsellGameAdapter gameAdapter = new DealsellGameAdapter(R.layout.item_dealsell_game, games);
        gameAdapter.setOnItemClickListener((a, v, position) -> chooseGame(games.get(position).getGid(), games.get(position).getGamename(), null));
        xiaohaoAdapter = new DealsellXiaohaoAdapter(R.layout.item_dealsell_xiaohao, accounts);
        xiaohaoAdapter.setOnItemClickListener((a, v, position) -> {
            // Keeps a single choice: the tapped account is checked and every other account is
            // unchecked.
            for (int i = 0; i < accounts.size(); i++) accounts.get(i).setChecked(i == position);
            xiaohaoAdapter.notifyDataSetChanged();
        });
        // Added before any photo, so the add slot stays last and onActivityResult can insert at
        // size - 1.
        photos.add(new DealsellPhotoBean(1, null));
        photoAdapter = new DealsellPhotoAdapter(R.layout.item_dealsell_photo, photos);
        photoAdapter.setOnItemChildClickListener((a, v, position) -> {
            // The image_photo view opens the picker with request code 1; any other child click
            // removes that item.
            if (v.getId() == R.id.image_photo) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            } else {
                photos.remove(position);
                photoAdapter.notifyDataSetChanged();
            }
        });
        list(R.id.rv_game, gameAdapter, RecyclerView.VERTICAL);
        list(R.id.rv_xiaohao, xiaohaoAdapter, RecyclerView.VERTICAL);
        list(R.id.rv_photo, photoAdapter, RecyclerView.HORIZONTAL);
        // Requests a verification code for uid and shows the server's message b.
        findViewById(R.id.tv_get_yzm).setOnClickListener(v -> NetWork.getInstance().requestSellYzm(uid, new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "验证码发送失败");
            }

            @Override
            public void onResponse(YzmResult response) {
                Util.toast(context, response.getB());
            }
        }));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        NetWork.getInstance().requestSellGames(uid, new OkHttpClientManager.ResultCallback<DealsellGame>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(DealsellGame response) {
                games.addAll(response.getLists());
                gameAdapter.notifyDataSetChanged();
            }
        });
        // A new deal stops here; edit mode also fetches the deal to prefill the form.
        if (id == null) return;
        NetWork.getInstance().requestDealDetail(id, uid, new OkHttpClientManager.ResultCallback<DealDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(DealDetailBean response) {
                DealDetailBean.DataBean deal = response.getData();
                if (deal == null) return;
                ((TextView) findViewById(R.id.et_price)).setText(deal.getPrices());
                ((TextView) findViewById(R.id.et_title)).setText(deal.getTitle());
                ((TextView) findViewById(R.id.et_describe)).setText(deal.getDescribe());
                ((TextView) findViewById(R.id.et_server)).setText(deal.getServer());
                // Passes the deal's sub-account id so that account shows checked once the list
                // loads.
                chooseGame(deal.getGid(), deal.getGamename(), deal.getXiaohao_id());
            }
        });
    }

    private void list(int viewId, RecyclerView.Adapter adapter, int orientation) {
        RecyclerView rv = findViewById(viewId);
        rv.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        rv.setAdapter(adapter);
    }

    /**
     * Shows the game and lists the user's sub-accounts in it, checking the one with xiaohaoId.
     */
    private void chooseGame(String gameId, String name, String xiaohaoId) {
        // gid is set before the request, so the callback below can tell whether a later choice
        // replaced this one.
        gid = gameId;
        ((TextView) findViewById(R.id.tv_game)).setText("已选游戏：" + name);
        NetWork.getInstance().requestSellXiaohao(uid, gameId, new OkHttpClientManager.ResultCallback<DealsellXiaohao>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(DealsellXiaohao response) {
                // Example: game A is tapped, then game B; A's answer arrives with gid already B
                // and is dropped.
                if (!gameId.equals(gid)) return;
                accounts.clear();
                for (DealsellXiaohao.ListsBean account : response.getLists()) {
                    // A null xiaohaoId, as when a game is tapped, leaves every account unchecked,
                    // because String.equals(null) is false.
                    account.setChecked(account.getXiaohao_id().equals(xiaohaoId));
                    accounts.add(account);
                }
                xiaohaoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Inserts before the add slot; for example, [p0, add] becomes [p0, p1, add].
            photos.add(photos.size() - 1, new DealsellPhotoBean(0, data.getData().toString()));
            photoAdapter.notifyDataSetChanged();
        }
    }

    private String text(int viewId) {
        return ((TextView) findViewById(viewId)).getText().toString().trim();
    }

    private void submit() {
        // A null id means no sub-account is checked, which the first check below rejects.
        String xiaohaoId = xiaohaoAdapter.getSelectSmallAccountId();
        String price = text(R.id.et_price), title = text(R.id.et_title), describe = text(R.id.et_describe);
        String server = text(R.id.et_server), code = text(R.id.et_secondary_code), yzm = text(R.id.et_yzm);
        if (xiaohaoId == null) {
            Util.toast(context, "请选择游戏和要出售的小号");
            return;
        }
        // The secondary code is not required here and may be sent empty.
        if (price.isEmpty() || title.isEmpty() || describe.isEmpty() || server.isEmpty() || yzm.isEmpty()) {
            Util.toast(context, "请填写完整信息");
            return;
        }
        // size - 1 leaves out the add slot, so with no photos chosen the array is empty.
        MultipartBody.Part[] images = new MultipartBody.Part[photos.size() - 1];
        try {
            for (int i = 0; i < images.length; i++) {
                // Try-with-resources closes each stream after its whole content is read into
                // memory; the first failure aborts the submit.
                try (InputStream in = getContentResolver().openInputStream(Uri.parse(photos.get(i).getPath()))) {
                    // Every part uses the field name images[], a name from photo0.jpg upward, and
                    // the image/jpeg type.
                    images[i] = MultipartBody.Part.createFormData("images[]", "photo" + i + ".jpg",
                            RequestBody.create(MediaType.parse("image/jpeg"), Okio.buffer(Okio.source(in)).readByteArray()));
                }
            }
        } catch (IOException e) {
            Util.toast(context, "图片读取失败");
            return;
        }
        String bid = APPUtil.getAgentId(context);
        // With no id a new deal is created; otherwise the modify call also carries the deal id.
        Call<String> call = id == null
                ? API.Retrofit().dealSell(gid, xiaohaoId, uid, AppService.phoneType, price, "", title, describe, code, server, "1", yzm, bid, images)
                : API.Retrofit().dealSellModify(gid, xiaohaoId, uid, AppService.phoneType, price, "", title, describe, code, server, "1", yzm, id, bid, images);
        // The dialog is dismissed in both callbacks below.
        showLoadingDialog();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    // Gson returns null for a null or empty body, which is reported as a failed
                    // submit.
                    ABCResult result = new Gson().fromJson(response.body(), ABCResult.class);
                    if (result == null) {
                        Util.toast(context, "提交失败");
                        return;
                    }
                    Util.toast(context, result.getB());
                    // Only a of "1" closes the page; on other answers the user stays on the form
                    // with the server's message shown.
                    if ("1".equals(result.getA())) finish();
                });
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    Util.toast(context, "提交失败，请检查网络");
                });
            }
        });
    }
}
