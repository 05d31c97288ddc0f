/*
 * Holds the addresses the app uses to reach its servers: four base hosts, a debug flag, and a long
 * run of endpoint strings, each made by appending a path to one base. Most endpoints go through
 * getMode(), which returns URL_RELEASE. H5 pages use URL_H5, images use URL_RESOURCE and the
 * try-play rule page uses URL_WWW, while a few fields are full literals. Every field is static and
 * is computed once, in the order written, when the class is first initialized. A base must
 * therefore be declared above the fields that use it, and reassigning a base later does not change
 * endpoints already built. Callers read the fields directly and add their own query or body
 * parameters.
 */
package com.box.chuanqi.network;

/**
 * Has only static members, so it is never instantiated and every address is read as HttpUrl.name.
 */
public class HttpUrl {
    //正式服API接口域名
    public static String URL_RELEASE="https://app.example/BoxApp/";
    //资源图片
    public static String URL_RESOURCE="http://res.example/boxapp/";
    //是否打开Logcat
    public static boolean isDebug=false;
    //h5
    public static String URL_H5="http://h5.example/Gamebox/";
    //官网域名
    public static String URL_WWW="http://app.example/";

    public static String SHARE_URL = getMode()+"Invite/index?uid=";
    //获取URL
    public static String getMode()
    {
        // Reads URL_RELEASE at the moment of the call, so a later call sees a runtime
        // reassignment. Every field in this class that was built from it keeps the base that was
        // present when the class was initialized.
        return HttpUrl.URL_RELEASE;
    }
    //获取log开关
    public static boolean getLog()
    {
        // Returns the current value of isDebug, which is non-final, so a change made after loading
        // is seen by the next call.
        return HttpUrl.isDebug;
    }
    /**
     * 登录图
     */
    public static final String LOGIN_BACKGROUND = URL_RESOURCE+"login_background.png";
    public static final String BG_TASK = URL_RESOURCE+"bg_task.png";
    public static final String taskcenter_top_background = URL_RESOURCE+"taskcenter_top_background.png";
    /**
     * Same pattern as the images above: URL_RESOURCE plus the file name daily_background.png.
     */
    public static final String DAILY_BACKGROUND = URL_RESOURCE+"daily_background.png";
    public static final String snatch_treasure_main_top_img = URL_RESOURCE+"snatch_treasure_main_top_img.png";

    //    加载图
    public static final String get_img = getMode()+"game/loading";

    /**
     * A full literal rather than a path on a base, so it does not follow getMode(). As a final
     * String literal it is a compile-time constant, and the compiler copies its value into the
     * classes that read it.
     */
    public static final String get_is_show_gm ="http://gm.example/GMGame/boxgm";
    //夺宝申明协议
    public static final String SnatchTreasureDelegateURL = "https://channel.example/promo/detail/id/21723.html";
    /**
     * 获取公钥
     */
    public static String PUB_KEY = "";
    /**
     * 租号系列接口开始
     */
    //检查返利 gm/checkFanli
    public static final String getRebateMessage = getMode()+"gm/checkFanli";

    //提交返利订单 /gm/appFanli
    public static final String submitRebateInfo = getMode()+"gm/appFanli";

    //获取返利订单list gm/listFanli
    public static final String getRebateRecord = getMode()+"gm/listFanli";



    //取消返利订单 gm/recallfanli
    public static final String cancelRebateApply = getMode()+"gm/recallfanli";

    /**
     * 获取商户名、摇钱树的链接
     */
    public static final String getRebateUserMessage = getMode()+"part/getinfo";
    /**
     * 租号系列接口结束
     */

    //h5
    //分类列表
    public static String get_h5type_game=URL_H5+"game/allTypeGame";
    //下载列表    game/gameSlide    /one/game
    public static String get_download_url = getMode() + "one/game";
    /**
     * Shares the release base with get_download_url above; the two differ only in path,
     * game/gameSlide against one/game.
     */
    public static String get_slide_url= getMode() + "game/gameSlide";
    //独家
    public static String get_alone_slide_url= getMode() + "gamevc/gameSlidedj";
    //折扣
    public static String get_discount_slide_url= getMode() + "gamevc/gameSlidezk";
    //新游
    public static String get_newgame_url= getMode() +"Homegame/newgamefu";
    /**
     * Uses the same Homegame controller as get_newgame_url, with the daynewgamelist action.
     */
    public static String get_got_newgame_url= getMode() +"Homegame/daynewgamelist";
    public static String get_homechangegame_url= getMode() +"Homegame/hotandnew";
    public static String get_h5newgame_url=URL_H5+"game/newgame";
    //摇一摇
    public static String get_synewgame_url=getMode()+"game/highScore";
    //账号跑马灯
    public static String get_marquee_url= getMode() +"game/fanliCollection ";
    //热门
    public static String get_fenleihotgame_url= getMode() +"gamevc/flhotgame";
    //h5
    public static String get_h5fenleihotgame_url=URL_H5+"game/flhotgame";

    //找游戏 /Game/hejigamelist
    public static String get_SpeedUpgame_url=getMode()+"Game/hejigamelist";
    //最VIP
    public static String get_MaxVipgame_url=getMode()+"gamevcs/maxv";
    //广告位
    public static String get_adv_url=getMode()+"GameRecom/hejilists_new";

    //推荐
    public static String get_recommend_url= getMode() +"gamevc/index";
    //h5
    public static String get_h5recommend_url=URL_H5+"game/index";

    //获取服务器列表
    public static String get_server_url=getMode()+"gamevc/get_server";
    //h5 服务器分组
    public static String get_h5server_url=URL_H5+"game/getserver";

    //转游戏   Turngame/turngame
    public static String get_transfer_url= getMode() +"Turngame/turngame";
    //转游戏记录   Turngame/Recordturn
    public static String get_transfer_record= getMode() +"Turngame/Recordturn";
    //转游戏搜索  Turngame/searchturn
    public static String get_Searchtransfer_url= getMode() +"Turngame/searchturn";

    //搜索游戏记录 Game/Searchlist
    public static String get_history_url= getMode() +"Game/Searchlist";
    //搜索游戏记录勾选 Game/Searchlog
    public static String search_game_selected= getMode() +"Game/Searchlog";
    //删除搜索记录  Game/Searchclean
    public static String search_game_delete= getMode() +"Game/Searchclean";
    //搜索游戏/Search/toSearch
    public static String get_search_url= getMode() +"Search/toSearch";
    /**
     * Uses the same Search controller as get_search_url but the toSearchDkj action, so both change
     * together if the release base is edited before loading.
     */
    public static String get_mouthcard_search_url= getMode() +"Search/toSearchDkj";

    //游戏详情
    public static String get_gamedetail_url=getMode()+"gamevc/GameDetails_New";
    //h5
    public static String get_h5gamedetail_url=URL_H5+"game/gameDetailsAiqu";
    //h5 详情简介
    public static String get_h5jianjie_url=URL_H5+"game/details";

    //获取游戏详情评论 Comments/get(post)
    public static String get_gamedetailcomments_url= getMode() +"Comments/get";
    //游戏详情评论列表 Comments/listscomments(post)
    public static String get_Segamedetailcomments_url= getMode() +"Comments/listscomments";
    //点赞游戏详情评论 Commentsdp/good(post)
    public static String get_likegamedetailcomments_url= getMode() +"Commentsdp/good";

    //发送评论  Comments/commit(post)
    public static String send_gamedetailcomments_url=getMode()+"Comments/commit";

    //所有操作的统计
    public static String event_message= getMode() + "gm/tjSlide";

    //普通注册
    public static String normal_register_url=getMode()+"user/GeneralReg";
    //验证码        user/yzm
    public static String yzm_url=getMode()+"user/yzm";
    //忘记密码      user/forgetPassword
    public static String forgetpwd_url=getMode()+"user/forgetPassword";
    //手机注册       user/register
    public static String phone_register_url=getMode()+"user/register";

    //登陆            user/login
    public static String login_url=getMode()+"user/login";
    //热门礼包     gift/hotgift
    public static String gift_hot=getMode()+"gift/hotgift";
    //高级礼包     gift/senior
    public static String gift_senior=getMode()+"gift/senior";
    //独家礼包     gift/exclusive
    public static String gift_exclusive=getMode()+"gift/exclusive";

    // Information/fanlihuodong
    public static String get_rebate_event=getMode()+"Information/fanlihuodong";
    // Information/xinfuyugao
    public static String get_new_service=getMode()+"Information/xinfuyugao";

    //用户实名认证查询
    public static String getAuthentication=getMode()+"user/is_check";
    //用户实名认证
    public static String setAuthentication=getMode()+"user/idcheck";

    //领取礼包    gift/getCode
    public static String getCode=getMode()+"gift/getCode";
    //领取礼包    gift/getCodeNew
    public static String geth5Code=URL_H5+"gift/getCodeNew";
    //新礼包详情 game/cardDetails
    public static String geth5GiftDetail=URL_H5+"game/cardDetails";
    //新手礼包    gift/novice
    public static String getNovice=getMode()+"gift/novice";

    //我的礼包    user/mygift
    public static String getMygift=getMode()+"user/mygift";

    /**
     * 个人中心开始
     */
    //获取绑定   usermm/phoneBinding
    public static String getBinding=getMode()+"usermm/phoneBinding";
    //判断绑定手机  Commentsdp/phoneBangState
    public static String getcheckBinding=getMode()+"Commentsdp/phoneBangState";

    //解绑  user/jieBinding
    public static String getchangeBinding=getMode()+"user/jieBinding";

    //新闻  Information/news
    public static String getMessage1=getMode()+"Information/news";
    //活动  Information/activitys
    public static String getMessage2=getMode()+"Information/activitys";
    //攻略  Information/raiders
    public static String getMessage3=getMode()+"Information/raiders";
    //评测  Information/evaluating
    public static String getMessage4=getMode()+"Information/evaluating";

    /**
     * 游戏详情页开始
     */
    //服务器列表   game/detailserver

    public static String get_game_server_url=getMode()+"game/detailserver";
    //游戏相关礼包  game/getInfomation
    public static String get_gameDetailsInfomation_url=getMode()+"game/getInfomation";
    //游戏相关礼包  安瞳：gamevc/getInfomationan
    public static String get_gameDetailsInfomationan_url=getMode()+"gamevc/getInfomationan";
    //h5
    public static String get_h5gameDetailsInfomationan_url=URL_H5+"game/getInfomation";
    /**
     * 游戏详情页结束
     */

    /**
     * 个人中心开始
     */
    //修改昵称  user/setName
    public static String get_changename_url=getMode()+"user/setName";
    //是否VIP
    public static String get_checkIsVip_url=getMode()+"Supermember/getSupermember";
    //修改密码  //user/setPass
    public static String set_pass_url=getMode()+"user/setPass";
    //客服信息
    public static String get_customer_url=getMode()+"user/about";
    //获取游戏刷金币   gamevc/gmgame
    public static String get_gmgame_url=getMode()+"gamevc/gmgame";
    //服务条款   user/information
    public static String agreement_url=getMode()+"user/information";
    //隐私政策
    public static String privacy_agreement_url=getMode()+"user/privacyAgreement";
    /**
     * 个人中心结束
     */

    //微信支付(官)
    public static String wxpay_url=getMode()+"Wxpay/newboxwxpay";
    //微信充值接口
    public static String JZpay_url=getMode()+"Jzpay/pay";
    //充值App支付宝(官)
    public static String ptb_alipay_official_url=getMode()+"AlipayBuySupermember/apppayptb";
    //充值微信H5
    public static String wx_h5 = getMode() + "Wxh5ptb/h5pay";
    //充值支付宝H5
    public static String ptb_alipay_h5_url=getMode()+"AlipayBuyH5/h5ptbpay";
    //充值金豆支付
    public static String ptb_cash_url=getMode()+"XjyePtbPay/PtbCashPay";
    //vip支付宝(官)
    public static String aliViPpay_url=getMode()+"AlipayBuySupermember/apppay";
    //vip弗云接口
    public static String JZVippay_url=getMode()+"Jzsvip/pay";
    //vip微信(官)
    public static String VIP_WX_PAY = getMode() + "jzsvip/newboxgfwxpay";
    /**
     * Paired with VIP_WX_PAY above. Both are non-final and built from getMode(), but they use
     * different controllers, jzsvip and Wxh5vip.
     */
    public static String VIP_WX_H5_PAY = getMode() + "Wxh5vip/h5pay";
    //vip支付宝H5
    public static String vip_alipay_h5_pay_url=getMode()+"AlipayVipH5/h5vippay";

    //充值小号 (弗云 和亿收)
    public static final String DEAL_JZPAY = getMode() + "Pigpay/buyxhcashYs";
    /**
     * Unlike DEAL_JZPAY above it is non-final, so it can be reassigned. The small-account payment
     * paths in this group all end in Ys.
     */
    public static String alipay_smallPay_url=getMode()+"AlipayBuySupermember/nowpayxhbuyYs";
    //充值小号微信二维码(官)
    public static String small_acount_wxpay_official_url=getMode()+"XhPigpay/newboxgfxhbuyYs";
    //充值小号微信H5
    public static String small_acount_wxpay_h5_url=getMode()+"Wxh5xh/h5payYs";
    //充值小号支付宝H5
    public static String alipay_h5_smallPay_url=getMode()+"XhAlipayXhH5/h5xhpayYs";
    //充值小号金豆支付
    public static String cash_smallPay_url=getMode()+"XjyeXhPay/BalancePayCashYs";

    //充值金豆
    //金豆充值金额
    public static String search_ptb_url=getMode()+"Pay/index";
    /**
     * Shares the Pay controller with search_ptb_url above, with the ptbRecord action.
     */
    public static String ptb_record_url=getMode()+"Pay/ptbRecord";
    /**
     * Third endpoint on the Pay controller; it differs from ptb_record_url only by the gameRecord
     * action.
     */
    public static String ptb_gameRecord_url=getMode()+"Pay/gameRecord";

    /*
     *终极邀请接口
     1 总邀请人数 Newinvite/gettotal
     2 邀请成功 Newinvite/inviteuser
     3 邀请领取记录 Newinvite/index
     4 邀请领取动作 Newinvite/add
     */
    //总邀请人数，已获得奖励总金额以及邀请排名
    public static String get_invate_url=getMode()+"Newinvite/gettotal";
    //邀请结果提交 Newinvite/inviteuser
    public static String Register_invate_url=getMode()+"Newinvite/inviteuser";

    //新的版本更新接口
    public static String get_update_url= getMode()+"Updatevc/versionCode";
    //试玩任务Task
    public static String TaskTryRule=URL_WWW+"public/swtask/index.html";


    //审核模式开关
    // gm/boxtype
    public static String get_show_type=getMode()+"gm/boxtype";
    //支付方式开关展示   BoxSets/getAnPayWay
    public static String get_pay_type=getMode()+"BoxSets/getAnPayWay";
    //FragmentHome种类显示
    public static String get_main_tab_show_type=getMode()+"BoxSets/hzpfgh";
    //关闭小号交易
    public static String get_is_close_deal=getMode()+"BoxSets/hzxhjy";
    //积分商城首页接口
    //Shop/index
    public static String get_mall_index_url=getMode()+"Shop/index";
    //单个商品兑换详情
    //Shop/gift
    public static String get_mall_detail_url=getMode()+"Shop/gift";
    //所有商品列表
    //Shop/listgift
    public static String get_mall_list_url=getMode()+"Shop/listgift";
    //我的兑换勋章记录
    //Shop/score
    public static String get_exchage_record_url=getMode()+"Shop/score";
    //用户兑换礼品动作
    //Shop/dogift
    public static String get_mall_dogift_url=getMode()+"Shop/dogift";
    //检测积分上限
    //Shop/checkjf
    public static String get_mall_score_url=getMode()+"Shop/checkjf";

    //积分商城(金币商城接口)
    //获取金币商城优惠券   GoldCoin/getcoin
    public static String get_mall_coin_url=getMode()+"GoldCoin/getcoin";
    //金币商城兑换优惠券
    public static String get_exchange_coin_url=getMode()+"GoldCoin/exchangedjq";
    //兑换红包优惠券（福利）
    public static String get_exchange_djq_url=getMode()+"Hongbao/dui_huan";

    /**
     * Resolves to the same address as get_mall_coin_url, because both append GoldCoin/getcoin to
     * the release base. They are separate fields, and since get_mall_coin_url is non-final,
     * reassigning it leaves this one unchanged.
     */
    public static final String URL_GET_TTB_COIN = getMode() + "GoldCoin/getcoin"; //获取金币兑换的提金券列表

    /**
     * Final, so the user/onkeysetPass address is fixed for the life of the process once the class
     * is loaded.
     */
    public static final String URL_ONEKEY_CHANGE_PWD = getMode() + "user/onkeysetPass"; //一键修改密码

    //提交收获地址
    //Shop/addaddress
    public static String put_address__url=getMode()+"Shop/addaddress";
    //做任务获取积分
    //Shop/task
    public static String get_make_score__url=getMode()+"Shop/task";
    //签到获取积分
    //Shop/signin
    public static String get_mall_sign__url=getMode()+"Shop/signin";
    //新版接口  Shop/gettask
    public static String mall_gettask_url=getMode()+"Shop/gettask";
    //Shop/signin_log 获取签到信息
    public static String signlog_log_url=getMode()+"Shop/signin_log";
    //金币兑换游戏列表
    public static String exchange_game_url=getMode()+"GoldCoinvc/gamelist";

    //新的商城版本升级
    public static final String url_game_Type = getMode() + "gamevc/gamestypes"; //游戏分类
    public static final String url_h5game_Type = URL_H5 + "game/gamestypes"; //h5游戏分类

    //新版本邀请接口  |POST|
    public static final String uploadInvateResult = getMode() + "welcome2/share";
    //交易系统所有内容显示
    public static final String DEAL_LIST = getMode() + "Transaction/transactionlists";
    // 已出售的小号列表
    public static final String DEAL_LIST_HAVE_SELLED = getMode() + "transaction/transaction_succes_buy";
    //交易系统交易记录trades(post)
    public static final String DEAL_RECORD = getMode() + "transaction/trades";
    //交易系统小号详细信息
    public static final String DEAL_DETAIL = getMode() + "transaction/details";
    //点击立即购买时，小号屏蔽和转绑
    public static final String TradeChangeInfoURL = getMode() + "transaction/prepose";

    //搜索游戏
    public static final String SEARCHER_GAME = getMode() + "transaction/searchxiaohaogamelists";
    //出售游戏列表
    public static final String DEALSELL_GAME = getMode() + "transaction/gamelists";
    //出售小号
    public static final String DEALSELL_XIAOHAO = getMode() + "transaction/xiaohaolists";
    //下架
    public static final String DEALSELL_OFF = getMode() + "transaction/off";
    //出售小号发送验证码 user/yzm2
    public static final String DEALSELL_YZM = getMode() + "user/yzm2";

    /**
     * Both coupon endpoints here are final and share the Coupon controller; this one uses the
     * getcoupon action.
     */
    public static final String get_djq_award = getMode() + "Coupon/getcoupon";   //抽奖现实接口
    /**
     * Uses the lists action of the same Coupon controller as get_djq_award.
     */
    public static final String get_djq_award_list = getMode() + "Coupon/lists";   //抽奖信息现实接口
    //请求问答列表
    public static final String get_answer_count = getMode() + "Commentswd/interlocution";  //游戏问答
    //问题提交
    public static final String send_answer = getMode() + "Commentswd/interlocutioncommits";  //游戏问答
    //请求自己的收获日志
    public static final String get_answer_log = getMode() + "Commentswd/interlocutionget";  //游戏问答
    //提交我的留言
    public static final String send_reply = getMode() + "Commentswd/interlocutionReply";
    //答案详情
    public static final String get_answer_detail = getMode() + "Commentswd/interlocutionDetails";
    //游戏问答 判断该用户是否玩过该游戏
    public static final String get_is_played = getMode() + "Commentswd/isPlayed";
    //获取单机游戏数据
    //DJ/DJgame
    public static final String GET_STAND_ALONE_GAME = getMode() + "DJ/DJgame";
    //预约游戏相关接口
    public static final String GET_MAKE_POINTMENT_GAME = getMode() + "gameyy/booking_new";
    /**
     * Differs from GET_MAKE_POINTMENT_GAME in both controller and action: user/booking_count
     * against gameyy/booking_new.
     */
    public static final String MAKE_POINTMENT_GAME = getMode() + "user/booking_count";
    //领取小额红包的三个接口
    public static final String TODAY_REDPACKET = getMode() + "Hongbao/getlist";
    /**
     * Second of the three Hongbao endpoints, with the gethongbao action; all three are final.
     */
    public static final String RECIVE_REDPACKET = getMode() + "Hongbao/gethongbao";
    /**
     * Last of the Hongbao group, with the hblog action on the same release base.
     */
    public static final String RECORD_REDPACKET = getMode() + "Hongbao/hblog";

    //获取转游列表数据
    public static String get_transfergame_url=getMode()+"Turngame/index";
    //刷新返还金额 Turngame/gamespots
    public static String get_refreshPoint_url= getMode() +"Turngame/gamespots";
    //申请赚有
    public static final String get_Trans_apply_url = getMode() + "Turngame/applyZhuanyou";

    //上报购买信息图片
    public static String add_buy=getMode()+"BuyAccount/add";
    //接口作用：获取当前用户VIP的购买记录
    public static String getBuyList=getMode()+"BuyAccount/accountlist";
    //接口作用：公告消息
    public static String getMessageList=getMode()+"BoxNotice/noticelist";
    //任务列表
    public static String getTASKSTATE = getMode()+"shop/tasklists";
    //毎日任务
    public static String getDailyTASKSTATE = getMode()+"shop/daytask";
    //新手任务
    public static String getNEWTASKSTATE = getMode()+"shop/newtask";
    //每日福利任务
    public static String getFULITASKSTATE = getMode()+"shop/fulitask";

    //任务完成
    public static String getTASKGOLD = getMode()+"shop/gettask";
    //绑定QQ
    public static String bindQQ = getMode()+"user/bdqq";
    //获取签到状态
    public static String signlog_state_url = getMode()+"shop/signin_log";
    /**
     * Non-final like its neighbours, built from the BoxSets controller plus the boxnotice action.
     */
    public static String getBoxNotice = getMode()+"BoxSets/boxnotice";
    /**
     * The path is written with a capital U, User/userInfo, while other user endpoints here use
     * user/; each string is sent exactly as written.
     */
    public static String getGetUserInfo = getMode()+"User/userInfo";

    //申请试玩金领取
    public static String getPlayAchieve = getMode()+"task/achieveTrial";
    //获取试玩任务列表
    public static String getPlayTask = getMode()+"task/getTrial";
    //游戏试玩 Task/Trial
    public static final String get_try_task = getMode() + "Task/Trial";
    //任务记录
    public static final String get_try_task_record = getMode() + "Task/logInfo";

    //现金提现分类
    public static String getCashRate = getMode()+"BoxSets/xjtxfl";

    //月卡接口
    public static String GetMouthCardURL = getMode() + "GbGuest/getcoupon";

    //ptb兑换现金rate
    public static String cashExchangePtb = getMode()+"GoldCoin/cashexchangeptb_new2";

    //提现记录列表
    public static String withDrawRecord = getMode()+"GoldCoin/txlog";


    //弗云登堡护微信接口
    public static String diBaoHuWx = getMode() + "jzsvip/rushgfwxpay";
    //地保护支付宝H5
    public static String diBaoHu_alipay_h5_pay_url=getMode()+"AlipayRushH5/h5Rushpay";
    //地保护支付宝
    public static String diBaoHu_alipay_pay_url=getMode()+"AlipayBuySupermember/nowpayrush";
    //微信H5
    public static String diBaoHu_wxh5_pay_url=getMode()+"Jzrush/dibaowxh5";
    //地保护支付宝
    public static String diBao_jz_alipay = getMode()+"Jzrush/rushpay";

    //Report/ReportType
    public static String getReportType=getMode()+"Report/ReportType";
    /**
     * Shares the Report controller with getReportType above, with the ReportLog action.
     */
    public static String getFeedbackList=getMode()+"Report/ReportLog";
    public static String userSetting=getMode()+"user/userSetting";
    /**
     * One of several BoxSets endpoints; this one appends BoxSets/boxSetting.
     */
    public static String boxSetting=getMode()+"BoxSets/boxSetting";
    //盒子推广
    public static String ExtendInfo=getMode()+"BoxSets/TgShowGame";
    /**
     * A BoxSets endpoint whose action is hydStatistics, concatenated from getMode() when the class
     * loads.
     */
    public static String UpLoadIMEI = getMode()+"BoxSets/hydStatistics";
    /**
     * Uses the GameRecom controller, the same one get_adv_url uses with its hejilists_new action.
     */
    public static String gameHeji = getMode()+"GameRecom/heji_game";
    //返利状态信息
    public static String get_rebate_detail= getMode()+"gm/fanliDetail";
    //获取礼包 分平台
    public static String wxAttention=getMode()+"shop/GiftBagCode";
    /**
     * Sits under the lower-case shop/ controller, like wxAttention above.
     */
    public static String GetActivityCode = getMode()+"shop/activgift_new";

    /**
     * A Coupon endpoint with the getcouponsix action, alongside the other Coupon paths in this
     * class.
     */
    public static String GetCouponsix = getMode()+"Coupon/getcouponsix";

    /**
     * Another lower-case shop/ endpoint, with the douyin_gift action.
     */
    public static String GetDouyinGift = getMode()+"shop/douyin_gift";
    /**
     * Matches item 3 of the invite list in the block comment above, Newinvite/index.
     */
    public static String InvateAwardRecord = getMode()+"Newinvite/index";
    /**
     * Matches item 4 of the same invite list, Newinvite/add.
     */
    public static String InvateAwardAdd = getMode()+"Newinvite/add";
    /**
     * Shares the Task controller with get_try_task and get_try_task_record, with the trialInfo
     * action.
     */
    public static String TryPlayTaskDetail = getMode()+"Task/trialInfo";
    //一键登陆 获取手机号
    public static String GetJiguangPhonenumber = getMode()+"OnekeyLogin/getPhone";

    //现在支付月卡
    public static String xian_zai_mouthcard_url = getMode() + "GbGuest/xzpay";
    //微信APP月卡支付
    public static String wx_app_mouthcard_url = getMode() + "GbGuest/gfWxApp";
    //支付宝APP月卡支付
    public static String alipay_app_mouthcard_url = getMode() + "GbGuest/nowpay";
    /**
     * One of the GbGuest payment endpoints; this one uses the AlipayH5 action.
     */
    public static String alipay_h5_mouthcard_url = getMode() + "GbGuest/AlipayH5";

    //月卡微信H5
    public static String wx_h5_mouthcard_url = getMode() + "GbGuest/wxh5pay";
    //系统消息列表 Message/index
    public static String getSystemMessage = getMode() + "Message/index";
    //阅读系统消息 Message/read
    public static String readSystemMessage = getMode() + "Message/read";
    //交易服务费支付宝APP充值 TrsDeposit/zfbpppay
    public static String alipay_app_trade_serice_charge = getMode() + "TrsDeposit/zfbpppay";
    /**
     * The TrsDeposit endpoints from here down share one controller and differ only in action; this
     * one is wxh5pay.
     */
    public static String trade_serice_charge_wx_h5 = getMode() + "TrsDeposit/wxh5pay";

    public static String trade_serice_charge_third_alipay = getMode() + "TrsDeposit/ailehuaAlipay";

    /**
     * TrsDeposit with the gfWxApp action, the same action name that wx_app_mouthcard_url uses
     * under GbGuest.
     */
    public static String trade_serice_charge_wx_app = getMode() + "TrsDeposit/gfWxApp";

    /**
     * TrsDeposit with the AlipayH5 action, the same action name that alipay_h5_mouthcard_url uses
     * under GbGuest.
     */
    public static String trade_serice_charge_alipay_h5 = getMode() + "TrsDeposit/AlipayH5";

    /**
     * Last of the TrsDeposit group, with the cashPay action.
     */
    public static String trade_serice_charge_cash = getMode() + "TrsDeposit/cashPay";


    //夜间模式设置  验证payword是否正确
    public static String VeritifyPassword = getMode() + "BoxSets/passContrast";


    //皮肤
    public static String SkinIndex=getMode()+"Skin/index";

    //抢充值首页
    public static String getSnatchTreasure=getMode()+"Treasure/index";
    //本期中奖名单
    public static String CurrentPeriod=getMode()+"Treasure/logs";
    //往期中奖名单
    public static String PreviousPeriod=getMode()+"Treasure/history";
    //夺宝详情
    public static String Snatch_Detail=getMode()+"Treasure/qinfo";
   //夺宝记录
    public static String Snatch_Record=getMode()+"Treasure/user_logs";
    //购买夺宝 POST
    public static String BuySnatchTreasure=getMode()+"Treasure/get_treasure";
    //抢充值结果
    public static String GetSnatchTreasureAwardResult=getMode()+"Treasure/treasure_info";
    //卡券抵扣记录
    public static String GetDeductionRecord=getMode()+"Coupon/myCoupons";

    /**
     * Another BoxSets endpoint, built on the release base with the douyinjc action.
     */
    public static String GetDouyinjc = getMode()+"BoxSets/douyinjc";

    /**
     * From here to the end every endpoint is final, so each address is fixed once the class has
     * been initialized from URL_RELEASE.
     */
    public static final String HOMEPAGE_INTERFACE = getMode() + "game/indexyy"; //首页接口
    /**
     * Has the same path, game/receiveUserGifts, as VOUCHER_NOVICE_GET_INTERFACE below, so both
     * resolve to one address.
     */
    public static final String HOMEPAGE_GET_VOUCHER_INTERFACE = getMode() + "game/receiveUserGifts"; //首页领取代金券接口
    /**
     * Not the same as get_gamedetail_url, which uses gamevc/GameDetails_New. This one uses
     * game/gameDetails.
     */
    public static final String GAME_DETAIL_INTERFACE = getMode() + "game/gameDetails"; //游戏详情接口
    public static final String GAME_COLLECT_INTERFACE = getMode() + "game/collection"; //游戏收藏接口
    /**
     * Its path game/details is the one get_h5jianjie_url uses, but it is joined to the release
     * base instead of URL_H5, so the hosts differ.
     */
    public static final String GAME_DETAIL_INTRODUCE_INTERFACE = getMode() + "game/details"; //游戏详情介绍接口
    public static final String GAME_DETAIL_GAMES_INTERFACE = getMode() + "game/gamechange"; //游戏详情玩转游戏接口
    public static final String GAME_DETAIL_WELFARE_INTERFACE = getMode() + "game/welfare"; //游戏详情游戏福利接口
    /**
     * The path is game/openClothes, which differs from get_game_server_url's game/detailserver.
     */
    public static final String GAME_DETAIL_SERVERS_INTERFACE = getMode() + "game/openClothes"; //游戏详情所有服务器接口
    /**
     * Has the same path as DEAL_LIST, Transaction/transactionlists, so both resolve to one address
     * on the release base.
     */
    public static final String GAME_DETAIL_TRADE_INTERFACE = getMode() + "Transaction/transactionlists"; //游戏详情游戏交易接口
    /**
     * Uses the Search controller's index action, unlike get_search_url's toSearch.
     */
    public static final String SEARCH_INTERFACE = getMode() + "Search/index";   //搜索游戏数据
    /**
     * Uses Search/Searchclean, while search_game_delete uses Game/Searchclean; the controllers
     * differ.
     */
    public static final String SEARCH_DELETE_HISTORY_GAME_INTERFACE = getMode() + "Search/Searchclean"; //删除游戏搜索热词
    /**
     * Uses the GameCenter controller; url_game_Type uses gamevc with the same gamestypes action.
     */
    public static final String HALL_CLASSIFICATION_INTERFACE = getMode() + "GameCenter/gamestypes"; //玩家中心游戏分类接口
    /**
     * Shares its action, allTypeGame, with get_h5type_game, but under GameCenter on the release
     * base rather than game/ on URL_H5.
     */
    public static final String HALL_GAME_INTERFACE = getMode() + "GameCenter/allTypeGame"; //大厅展示游戏列表接口
    /**
     * A Coupon endpoint with the NoThresholdCoupon action.
     */
    public static final String VOUCHER_LIST_INTERFACE = getMode() + "Coupon/NoThresholdCoupon"; //无门槛代金券列表
    /**
     * Resolves to the same address as HOMEPAGE_GET_VOUCHER_INTERFACE, since both append
     * game/receiveUserGifts to the release base.
     */
    public static final String VOUCHER_NOVICE_GET_INTERFACE = getMode() + "game/receiveUserGifts"; //无门槛代金券新手领取代金券
    /**
     * Under Transaction like DEAL_LIST, with the gamestypes action.
     */
    public static final String TRADE_SCREEN_GAME = getMode() + "Transaction/gamestypes"; //交易筛选游戏
    /**
     * Uses Transaction/get_server, while get_server_url uses gamevc/get_server.
     */
    public static final String TRADE_SELL_SERVER = getMode() + "Transaction/get_server"; //出售获取游戏服务器
    /**
     * Written with GameHub in capitals, while GetRankingType below writes gameHub; each path
     * string is sent as written.
     */
    public static final String RANK_LIST_GAMES = getMode() + "GameHub/indexhub"; //游戏榜单及分类列表
    /**
     * Path game/Collection_list, separate from GAME_COLLECT_INTERFACE's game/collection.
     */
    public static final String COLLECTION_LIST_GAMES = getMode() + "game/Collection_list"; //收藏游戏列表页
    /**
     * Written as Game/usergamelist with a capital G, unlike the lower-case game/ paths around it.
     */
    public static final String PlAYED_LIST_GAMES = getMode() + "Game/usergamelist"; //玩过的游戏列表
    /**
     * The gift/cardDetails path on the release base, unlike geth5GiftDetail, which uses
     * game/cardDetails on URL_H5.
     */
    public static final String GetGiftDetail = getMode() + "gift/cardDetails"; //新礼包详情
    /**
     * Under gameHub with the gamehubtypes action, next to RANK_LIST_GAMES, which uses
     * GameHub/indexhub.
     */
    public static final String GetRankingType = getMode() + "gameHub/gamehubtypes"; //游戏榜单类型
}
