/*
 * Builds each request's form and sends it without blocking. Every public method turns its
 * arguments into an ordered key/value map with params and passes it, with the caller's callback,
 * to OkHttpClientManager.postAsyn through the private post helper; nothing is kept between calls.
 * Methods that need the current account call userLogin, which reads AppService's user at call
 * time, while others take a userLogin or uid argument from the caller. GetDataImpl reuses params
 * for its blocking calls.
 */
package com.box.chuanqi.network;

import com.box.chuanqi.service.AppService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asynchronous calls to the platform's server. Each posts its form to one HttpUrl address and
 * hands the parsed answer to the callback on the main thread.
 */
public class NetWork {

    /**
     * Created on the first getInstance call and held in a static field; NetWork has no instance
     * fields, so the shared object carries no state.
     */
    private static NetWork instance;

    /**
     * synchronized so two threads racing on the first call still get one instance.
     */
    public static synchronized NetWork getInstance() {
        if (instance == null) {
            instance = new NetWork();
        }
        return instance;
    }

    /**
     * Pairs of key and value.
     */
    static Map<String, String> params(String... keyValues) {
        // LinkedHashMap keeps keys in the order given, so anything iterating the map sees them in
        // call order; a repeated key keeps its first position but takes the later value.
        Map<String, String> map = new LinkedHashMap<>();
        // Steps two at a time: index i is a key and i + 1 its value, so params("uid", "7", "type",
        // "1") gives {uid=7, type=1}. An odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException; no arguments give an empty map.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Read at every call rather than stored, so requests follow a change of user; if
     * AppService.getUserInfo() returns null, this throws NullPointerException.
     */
    private static String userLogin() {
        return AppService.getUserInfo().getUser_login();
    }

    /**
     * Fetches the manager singleton on each call instead of holding it in a field.
     */
    private void post(String url, Map<String, String> params, OkHttpClientManager.ResultCallback callback) {
        OkHttpClientManager.getInstance().postAsyn(url, params, callback);
    }

    public void getMainTabShowType(String imei, String androidId, String agentId, String oaid, OkHttpClientManager.ResultCallback callback) {
        // agentId goes out under the key cpsname, as in every method here that takes one, and
        // androidId under androidid.
        post(HttpUrl.get_main_tab_show_type, params("imei", imei, "androidid", androidId, "cpsname", agentId, "oaid", oaid), callback);
    }

    public void getBoxNotice(OkHttpClientManager.ResultCallback callback) {
        // params() with no arguments sends an empty form; the slide, marquee, close-deal and game
        // list requests do the same.
        post(HttpUrl.getBoxNotice, params(), callback);
    }

    /**
     * Takes the login as an argument instead of calling userLogin, so the caller chooses which
     * account is sent.
     */
    public void getExtendInfoSetting(String userLogin, String agentId, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.ExtendInfo, params("username", userLogin, "cpsname", agentId), callback);
    }

    public void getUpdateUrl(String agentId, String phoneType, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.get_update_url, params("cpsname", agentId, "phonetype", phoneType), callback);
    }

    /**
     * Four keys in order: uid, cpsname, imei, phonetype.
     */
    public void getBoxSetting(String uid, String agentId, String imei, String phoneType, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.boxSetting, params("uid", uid, "cpsname", agentId, "imei", imei, "phonetype", phoneType), callback);
    }

    /**
     * Like getExtendInfoSetting, the login comes from the caller, not from userLogin.
     */
    public void getHomepageData(String agentId, String imei, String userLogin, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.HOMEPAGE_INTERFACE, params("cpsname", agentId, "imei", imei, "username", userLogin), callback);
    }

    public void requestSlideUrl(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.get_slide_url, params(), callback);
    }

    public void requestmarqueeUrl(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.get_marquee_url, params(), callback);
    }

    public void getTryTaskDetail(String tid, OkHttpClientManager.ResultCallback callback) {
        // Sends the task id with the current user's login; the record and task list calls below
        // use the same pattern with a page passed as a String.
        post(HttpUrl.TryPlayTaskDetail, params("tid", tid, "username", userLogin()), callback);
    }

    public void getTryTaskRecord(String page, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.get_try_task_record, params("page", page, "username", userLogin()), callback);
    }

    public void getTryTasks(String page, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.get_try_task, params("page", page, "username", userLogin()), callback);
    }

    /**
     * page is an int turned into text with String.valueOf, so 2 goes out as "2"; the keys go in
     * the order cpsname, page, type, username.
     */
    public void getDeductionRecord(String agentId, int page, String type, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.GetDeductionRecord, params("cpsname", agentId, "page", String.valueOf(page), "type", type, "username", userLogin()), callback);
    }

    /**
     * Converts the int page like getDeductionRecord, but takes the login from the caller.
     */
    public void getVoucherListData(int page, String userLogin, String agentId, String type, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.VOUCHER_LIST_INTERFACE, params("page", String.valueOf(page), "username", userLogin, "cpsname", agentId, "type", type), callback);
    }

    public void searchGameDelete(String id, OkHttpClientManager.ResultCallback callback) {
        // Sends the record id with the current user's login.
        post(HttpUrl.SEARCH_DELETE_HISTORY_GAME_INTERFACE, params("id", id, "username", userLogin()), callback);
    }

    public void requestMouthCardSearchUrl(String keyword, OkHttpClientManager.ResultCallback callback) {
        // Unlike requestSearchUrl, this search adds the current user's login to the keyword.
        post(HttpUrl.get_mouthcard_search_url, params("keyword", keyword, "username", userLogin()), callback);
    }

    public void getSkin(String userLogin, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.SkinIndex, params("username", userLogin), callback);
    }

    public void requestYzmUrl(String phone, String type, OkHttpClientManager.ResultCallback callback) {
        // Posts to the same yzm_url address as requestYzmbindUrl; this one names the target by
        // phone, the other by uid, and type passes through unchanged.
        post(HttpUrl.yzm_url, params("phone", phone, "type", type), callback);
    }

    public void requestYzmbindUrl(String uid, String type, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.yzm_url, params("uid", uid, "type", type), callback);
    }

    /**
     * The callback is the first parameter here and userLogin the second; in the other methods the
     * callback comes last.
     */
    public void getRebateData(OkHttpClientManager.ResultCallback callback, String userLogin) {
        post(HttpUrl.getRebateMessage, params("username", userLogin), callback);
    }

    public void requestDealList(String gid, String uid, String sortWay, String dealType, String page, OkHttpClientManager.ResultCallback callback) {
        // requestDealList and requestHaveSelledDealList send identical forms and differ only in
        // address; sortWay goes under sort and dealType under type.
        post(HttpUrl.DEAL_LIST, params("gid", gid, "uid", uid, "sort", sortWay, "type", dealType, "page", page), callback);
    }

    public void requestHaveSelledDealList(String gid, String uid, String sortWay, String dealType, String page, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.DEAL_LIST_HAVE_SELLED, params("gid", gid, "uid", uid, "sort", sortWay, "type", dealType, "page", page), callback);
    }

    public void requestIsCloseDeal(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.get_is_close_deal, params(), callback);
    }

    public void login(String username, String password, OkHttpClientManager.ResultCallback callback) {
        // Sends username and password as given; NetWork keeps nothing from the answer, so reading
        // it is left to the callback.
        post(HttpUrl.login_url, params("username", username, "password", password), callback);
    }

    public void getTaskState(OkHttpClientManager.ResultCallback callback) {
        // The task-centre calls carry only the current user's login; getTaskGold adds the task id
        // in front of it.
        post(HttpUrl.getTASKSTATE, params("username", userLogin()), callback);
    }

    public void signIn(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.get_mall_sign__url, params("username", userLogin()), callback);
    }

    public void getDailyTasks(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.getDailyTASKSTATE, params("username", userLogin()), callback);
    }

    public void getNewTasks(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.getNEWTASKSTATE, params("username", userLogin()), callback);
    }

    public void getTaskGold(String tid, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.getTASKGOLD, params("tid", tid, "username", userLogin()), callback);
    }

    public void submitRebateInfo(String userLogin, String gid, String date, String xiaohao, String rolename, String roleid, String servername, String serverid, OkHttpClientManager.ResultCallback callback) {
        // Eight keys, username first, in the order of the parameters; every value is a String, so
        // ids and dates go out exactly as passed.
        post(HttpUrl.submitRebateInfo, params("username", userLogin, "gid", gid, "date", date, "xiaohao", xiaohao, "rolename", rolename, "roleid", roleid, "servername", servername, "serverid", serverid), callback);
    }

    public void getRebateRecord(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.getRebateRecord, params("username", userLogin()), callback);
    }

    public void getMouthCard(String uid, String type, OkHttpClientManager.ResultCallback callback) {
        // getMouthCard and payMouthCard send the same uid and type keys to two different
        // addresses.
        post(HttpUrl.GetMouthCardURL, params("uid", uid, "type", type), callback);
    }

    public void payMouthCard(String uid, String type, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.xian_zai_mouthcard_url, params("uid", uid, "type", type), callback);
    }

    public void getHallGames(String className, OkHttpClientManager.ResultCallback callback) {
        // className is sent under the key type.
        post(HttpUrl.HALL_GAME_INTERFACE, params("type", className), callback);
    }

    public void getNewGames(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.get_newgame_url, params(), callback);
    }

    public void getServerGames(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.get_server_url, params(), callback);
    }

    public void getBookingGames(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.GET_MAKE_POINTMENT_GAME, params(), callback);
    }

    public void requestSearchUrl(String keyword, OkHttpClientManager.ResultCallback callback) {
        // Only the keyword is sent, with no user.
        post(HttpUrl.get_search_url, params("keyword", keyword), callback);
    }

    public void getGameDetail(String gid, OkHttpClientManager.ResultCallback callback) {
        // Game detail, collect and book each send the game id with the current user's login and
        // differ only in address.
        post(HttpUrl.GAME_DETAIL_INTERFACE, params("gid", gid, "username", userLogin()), callback);
    }

    public void collectGame(String gid, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.GAME_COLLECT_INTERFACE, params("gid", gid, "username", userLogin()), callback);
    }

    public void bookGame(String gid, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.MAKE_POINTMENT_GAME, params("gid", gid, "username", userLogin()), callback);
    }

    public void requestDealDetail(String id, String uid, OkHttpClientManager.ResultCallback callback) {
        // Deal calls that need a user take uid as an argument rather than calling userLogin.
        post(HttpUrl.DEAL_DETAIL, params("id", id, "uid", uid), callback);
    }

    public void requestSearchDeal(String keyword, String sortWay, String page, OkHttpClientManager.ResultCallback callback) {
        // No user is sent here; sort and page pass through as strings.
        post(HttpUrl.SEARCHER_GAME, params("keyword", keyword, "sort", sortWay, "page", page), callback);
    }

    public void requestTradeGames(OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.TRADE_SCREEN_GAME, params(), callback);
    }

    public void requestDealPay(String id, String uid, OkHttpClientManager.ResultCallback callback) {
        // Same id and uid form as requestDealDetail, sent to DEAL_JZPAY instead.
        post(HttpUrl.DEAL_JZPAY, params("id", id, "uid", uid), callback);
    }

    public void requestSellGames(String uid, OkHttpClientManager.ResultCallback callback) {
        post(HttpUrl.DEALSELL_GAME, params("uid", uid), callback);
    }

    public void requestSellXiaohao(String uid, String gid, OkHttpClientManager.ResultCallback callback) {
        // Sends the seller's uid and the game id under gid.
        post(HttpUrl.DEALSELL_XIAOHAO, params("uid", uid, "gid", gid), callback);
    }

    public void requestSellYzm(String uid, OkHttpClientManager.ResultCallback callback) {
        // Sends only uid.
        post(HttpUrl.DEALSELL_YZM, params("uid", uid), callback);
    }

    public void requestDealRecord(String uid, String page, OkHttpClientManager.ResultCallback callback) {
        // page is a String here, passed through as is.
        post(HttpUrl.DEAL_RECORD, params("uid", uid, "page", page), callback);
    }

    public void requestDealOff(String id, String uid, OkHttpClientManager.ResultCallback callback) {
        // Same id and uid pair as requestDealDetail and requestDealPay, sent to DEALSELL_OFF.
        post(HttpUrl.DEALSELL_OFF, params("id", id, "uid", uid), callback);
    }
}
