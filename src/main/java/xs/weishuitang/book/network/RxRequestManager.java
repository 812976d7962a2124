/*
 * Sends the app's server requests. Each public method pairs one server route with the caller's
 * parameter map, a map of signed common fields and a FilterObserverImpInterfaceImp that wraps the
 * caller's INetCallBack. Calls go through the one shared instance from getInstance and are issued
 * by the inherited getRequestWithFieldMap or postRequestWithFailedMap. The GET-style helper takes
 * the full route as one string, and the POST-style helper takes the "ytapi" prefix and the rest of
 * the route as two strings. Before each request, getCommonParams signs the caller's map and
 * changes it in place. getChpUrl alone skips that step and sends no common fields.
 */
package xs.weishuitang.book.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lannerio.sent.basic.utils.DebugModel;

import java.util.HashMap;
import java.util.Map;

import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.utils.AboutNetWork;
import xs.weishuitang.book.utils.DeviceUtils;
import xs.weishuitang.book.utils.Util;

/**
 * m_requestnet, getBaseUrl and the two request helpers are not declared here, so they come from
 * BaserxManager. The route methods below add only route strings, observer flags and the signed
 * common fields.
 */
public class RxRequestManager extends BaserxManager {
    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all requests share one manager.
     */
    public static RxRequestManager getInstance() {
        // The null check and the creation run under the class lock together. Two threads calling
        // at once therefore cannot both see null and build two instances.
        synchronized (RxRequestManager.class) {
            if (m_requestnet == null) {
                m_requestnet = new RxRequestManager();
            }
            // The stored value is cast on return, so m_requestnet must hold an RxRequestManager
            // for this call to succeed.
            return (RxRequestManager) m_requestnet;
        }
    }

    /**
     * Each call returns a new buffer that starts with the base URL, so text appended to one buffer
     * never shows up in a later one.
     */
    private StringBuffer getDefaultStringBuffer() {
        return new StringBuffer().append(getBaseUrl());
    }

    /**
     * Signs the caller's map and returns a separate map of common fields. Example: a caller map
     * {"book_id":"12","api_key":"k"} is signed as {"book_id":"12","api_key":"k","timestamp":T}.
     * Afterwards it is left as {"book_id":"12"}, and the returned map holds eight entries:
     * signature, timestamp T, version, usertoken, app, channel, uuid and model.
     */
    private HashMap<String, String> getCommonParams(Map<String, String> map) {
        // A new AboutNetWork is created for the stamp and another for the signature. Only the int
        // returned by dateStamp is kept, and it is turned into a string by concatenation with "".
        int currentTime = new AboutNetWork().dateStamp();
        // The put writes into the caller's own map, so the map must be modifiable. A read-only map
        // makes put throw UnsupportedOperationException, and a null map throws
        // NullPointerException. A "timestamp" the caller supplied is overwritten here and then
        // removed below.
        map.put("timestamp", currentTime + "");
        //时间戳只参与签名,签名后从请求参数中移除
        String signature = new AboutNetWork().signatureMap(map);

        // The common fields go in a fresh map rather than the caller's, so the helpers receive the
        // caller's fields and the signed extras as two separate maps.
        HashMap<String, String> commonParams = new HashMap<>();
        commonParams.put("signature", signature);
        // This is the same currentTime that went into the signature, so the timestamp sent beside
        // the signature is the one the signature covers.
        commonParams.put("timestamp", currentTime + "");
        commonParams.put("version", DeviceUtils.getVersionName(BaseApplication.getContext()));
        // The token is read from shared storage on every call, so a token saved after login is
        // used from the next request on without any reset here.
        commonParams.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        commonParams.put("app", "android_ytxs");
        commonParams.put("channel", "vivo");
        // A UUID from Util is added on every request. This class does not show whether it changes
        // between calls.
        commonParams.put("uuid", Util.getUUID());
        // Joins the brand and the model with an underscore, giving a value of the form
        // brand_model.
        commonParams.put("model", Build.BRAND + "_" + Build.MODEL);
        // These removals come only after signing, so the signature covers timestamp and any
        // api_key. api_key is then sent in neither the caller's map nor commonParams. Swapping the
        // order would change what is signed.
        map.remove("timestamp");
        map.remove("api_key");
        return commonParams;
    }

    /**
     * Follows the same steps as the one-argument version, except that usertoken comes from the
     * argument instead of shared storage. A null or empty argument is stored exactly as given.
     */
    private HashMap<String, String> getCommonParams(Map<String, String> map, String usertoken) {
        int currentTime = new AboutNetWork().dateStamp();
        map.put("timestamp", currentTime + "");
        //时间戳只参与签名,签名后从请求参数中移除
        String signature = new AboutNetWork().signatureMap(map);

        HashMap<String, String> commonParams = new HashMap<>();
        commonParams.put("signature", signature);
        commonParams.put("timestamp", currentTime + "");
        commonParams.put("version", DeviceUtils.getVersionName(BaseApplication.getContext()));
        // This is the only line that differs from the other overload. It lets postUserGetUserInfo
        // send a token that is not the stored one.
        commonParams.put("usertoken", usertoken);
        commonParams.put("app", "android_ytxs");
        commonParams.put("channel", "vivo");
        commonParams.put("uuid", Util.getUUID());
        commonParams.put("model", Build.BRAND + "_" + Build.MODEL);
        map.remove("timestamp");
        map.remove("api_key");
        return commonParams;
    }

    /**
     * Returns a new map with one entry, the stored usertoken. The clear call runs on a map that is
     * already empty and changes nothing.
     */
    private HashMap<String, String> getToken(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        return hashMap;
    }


    /**
     * 小说-大轮播图
     */
    public void getBookGetBanners(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Java evaluates every argument before the call, so getCommonParams(map) has already removed
        // "timestamp" and "api_key" from map by the time getRequestWithFieldMap receives it. This
        // holds for every request method below.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getBanners", map, getCommonParams(map),new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *小说-热搜
     */
    public void getBookGetHotNovel(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Like every route method here, it calls getInstance() rather than using this. The request
        // therefore goes through the shared manager whichever instance the method was called on.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getHotNovel", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n. 小说-编辑推荐
     */
    public void getBookGetRecommendNovel (Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route is getSelectedBookList even though the method name says RecommendNovel. Search
        // by the route string when matching this call to the server.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getSelectedBookList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n. 小说-分区
     */
    public void getBookGetNovelAreaBook(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the signed GET pattern: the full route as one string, the stripped caller map,
        // the common fields, and a one-argument observer.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getAreaBookList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n. 小说-新书推荐
     */
    public void getNewRecomendBooks(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route name is passed exactly as the server expects it, so the spelling must match
        // the server route and not the method name.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getNewRecomendBooks", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n.小说-书籍详情
     */
    public void getBookGetBookInfo(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Signs first, then sets the token again only when the stored one is non-null and
        // non-empty. When it is null or empty, the value getCommonParams put in is left unchanged.
        Map<String, String> commonParams = getCommonParams(map);
        if ((BaseApplication.getSharedHelper().getUsertoken() != null) && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            commonParams.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        }
        // The copy is logged with "usertoken" removed, so the token does not reach the log.
        // commonParams itself still carries the token for the request.
        Map<String, String> log_map = new HashMap<>(commonParams);
        log_map.remove("usertoken");
        DebugModel.eLog("书籍详情next_map",log_map.toString());
        // Sends map, not a copy. By this point the first statement of the method has already
        // removed timestamp and api_key from it.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getBookInfo", map, commonParams, new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n.小说-章节列表
     */
    public void getBookGetChapterList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // This overload builds the observer from the callback alone. The overload below uses the
        // same route but passes three extra flags.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getChapter", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n.小说-章节列表
     */
    public void getBookGetChapterList(Context context, Map<String, String> map, INetCallBack netCallBack,boolean isloading) {
        // The observer receives true, false and the caller's isloading in that order. Only the
        // last of these varies per call.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getChapter", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack,true,false,isloading));
    }
    /**
     * n. 小说-排行榜
     */
    public void getBookGetNovelRank(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the single-route GET pattern with the default one-argument observer.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getRankList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n. 限时免费
     */
    public void getFreeBookList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Route getTimeLimitBookList. It is distinct from getFreeBookList, which getPublishBook
        // calls further down.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getTimeLimitBookList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n. 小说-最新评论
     */
    public void getBookGetNewComment(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getNewComment", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n. 小说-猜你喜欢
     */
    public void getBookGetLikeList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the same signed GET pattern. Only the route string differs from its neighbours.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getLikeList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n. 小说-收藏到书架
     */
    public void getBookDoCollect(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Adding to the shelf goes out through the GET-style helper, while doRemoveBook further
        // down uses the POST-style helper.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/doCollect", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n. 小说-打赏榜
     */
    public void getBookGetRewordList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route is spelled getRewardList although the method name spells it Reword.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getRewardList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n. 小说-阅读章节上报接口
     */
    public void getBookDoRead(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Delegates with check set to true. Both overloads hit the same route and differ only in
        // the flag handed to the observer.
        getBookDoRead(context, map, netCallBack,true);
    }
    /**
     * n. 小说-阅读章节上报接口
     */
    public void getBookDoRead(Context context, Map<String, String> map, INetCallBack netCallBack,boolean check) {
        // check goes unchanged into the observer's two-argument constructor. Passing false here is
        // how callers pick the other observer behaviour for this route.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/doRead", map, getCommonParams(map),new FilterObserverImpInterfaceImp(netCallBack,check));
    }
    /**
     * n. 小说-投诉接口
     */
    public void getBookDoComplaint(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The POST-style helper takes "ytapi" and "Textbook/doComplaint" as separate arguments
        // instead of one joined route.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Textbook/doComplaint", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * n.  搜索框搜索
     */
    public void getBookDoSearch(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Search is sent through the POST-style helper, while the hot-search and history routes
        // below use the GET-style helper.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "search/doSearch", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * n.  获取热门搜索
     */
    public void getHotSearch(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/search/getHotSearch", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * n.  获取历史搜索
     */
    public void getHistorySearch(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the same pattern. An empty caller map is allowed, and then only the timestamp is
        // signed.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/search/getHistory", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * n. 根据分类查询书籍列表
     */
    public void getBookGetCategoryBookList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Category book lists go out through the POST-style helper, while the other list routes in
        // this class use GET.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Textbook/getCategoryBookList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * n. 获取更多评论接口
     */
    public void getBookGetCommonList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getCommonList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * n. 添加评论接口
     */
    public void postBookDoCommont(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route is doComments although the method name spells it DoCommont.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Textbook/doComments", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * n. 发送消息
     */
    public void postComSendMsg(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the POST pattern on the Mycom controller. The caller's map is stripped before it
        // is posted.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Mycom/sendMsg", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * n. 检测图片更新
     */
    public void postCheckCartoon(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the same POST pattern as sendMsg on the Mycom controller.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Mycom/checkCartoon", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *r. 注册
     */
    public void postUserdoRegister(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Registration passes false as the observer's second argument, like login below. Most
        // other routes use the one-argument constructor.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Appuser/doRegister", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack,false));
    }
    /**r. 登录接口
     */
    public void postUserDoLogin(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // false is passed as in postUserdoRegister. The usertoken sent is whatever is stored at
        // the time, which may be empty before the first login.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Appuser/doLogin", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack,false));
    }
    /**
     *r. 忘记密码接口
     */
    public void postUserDoForgetpwd(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Password reset uses the one-argument observer, unlike register and login just above.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Appuser/doForgetPwd", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * r.  个人信息(自动登录)
     */
    public void postUserGetUserInfo(Context context, Map<String, String> map, String usertoken, INetCallBack netCallBack) {
        // Uses the token overload of getCommonParams, so the usertoken sent is the argument and
        // the stored token is not read for this request.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getUserInfo", map, getCommonParams(map, usertoken), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *r  .个人信息(自动登录)
     */
    public void postUserGetUserInfo(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Same route as the overload above, but the token is read from shared storage inside
        // getCommonParams.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getUserInfo", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *r  .个人信息(获取分享二维码)
     */
    public void getShareImg(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getShareImg", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *r  .获取分享信息
     */
    public void getShareInfo(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route is Mycom/getShareMsg, not an Appuser route like getShareImg above.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Mycom/getShareMsg", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *r.  更换手机号
     */
    public void postUserUserChangePhone(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the POST pattern. The caller's map is signed together with the stored token.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Appuser/changePhone", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *r.  自动购买权限修改
     */
    public void postUserSetAuto(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Logs the map before getCommonParams runs. The log shows the caller's fields, including
        // any api_key, but no timestamp yet.
        DebugModel.eLog("net_map()", map.toString());
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/setAuto", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *r.  获取我的消息
     */
    public void postUserGetMyMessage(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the signed GET pattern with the one-argument observer.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getMyMessage", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *r.  获取我的问题反馈
     */
    public void postUserGetMyFeedback(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getMyFeedback", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *r.  添加问题反馈
     */
    public void postUserDoFeedback(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Posts the feedback map after signing. getMyFeedback above reads the list back through
        // GET.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Appuser/doFeedback", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *r.  获取签到信息
     */
    public void getUserDoSignInfo(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getSignInfo", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *r.  签到
     */
    public void postUserDoSign(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Signing in goes out through the GET-style helper despite the post prefix in the method
        // name.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/doSign", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * Requests the getMyHistory route with the same signed GET pattern as the surrounding methods.
     * The caller's map loses timestamp and api_key.
     */
    public void postUsergetMyHistory(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getMyHistory", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *关于我们
     */
    public void getAboutUs(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Sends the signed common fields with an otherwise possibly empty map.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getAboutMsg", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *消费记录
     */
    public void getConsumeHistory(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route is getMyConsumeList. getRechargeHistory below uses getMyChargeList on the same
        // controller.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getMyConsumeList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *充值记录
     */
    public void getRechargeHistory(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getMyChargeList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *r.  个人收藏
     */
    public void postUserGetMyCollect(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the signed GET pattern even though the method name starts with post.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Appuser/getMyCollect", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *r.  获取收藏页推荐书籍
     */
    public void getUserGetShelfRmd(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route sits on the Textbook controller, not Appuser, although the method name says
        // User.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getRecommendBookList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *r.  移除我的收藏
     */
    public void postUserDoRemoveBook(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the POST pattern. The route is the only part that changes between the POST
        // methods.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Appuser/doRemoveBook", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *r.  修改个人用户信息
     */
    public void postUserDoPerfectUser(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Logged before getCommonParams runs, so the map still holds whatever "api_key" the caller put
        // in.
        DebugModel.eLog("net_map", map.toString());
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Appuser/changeUserMsg", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }


    /**
     *j.  分区查看更多
     */
    public void postBookGetMore(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route is getAreaMoreList. It is requested through GET despite the post prefix.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getAreaMoreList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *j.  推荐分类查看更多
     */
    public void postRmdGetMore(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route is getSelectedPageList. Its list counterpart getSelectedBookList is used by
        // getBookGetRecommendNovel.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getSelectedPageList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }


    /**
     *j.  图片排行榜
     */
    public void postBookGetCetCartoonRank(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route is getCartoonRank. The method name repeats Cet before Cartoon, but the route
        // does not.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getCartoonRank", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *j.  图片分类区域
     */
    public void getBookGetCartoonAreaList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getCartoonAreaList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *j.  图片分页列表
     */
    public void getBookGetCartoonPageList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the signed GET pattern with the one-argument observer.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getCartoonPageList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }



    /**
     *j.  获取充值页面
     */
    public void getChargeGetChargeHtml(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The result is handed to the caller's callback through the default observer.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Paycharge/getChargeHtml", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *j.  充值专区
     */
    public void getChargeGetChargeList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the same signed GET pattern on the Paycharge controller.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Paycharge/getChargeList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *j.  支付方式
     */
    public void getChargeGetPayTypeList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Paycharge/getPayTypeList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *j.  充值
     */
    public void postChargeDoCharge(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Charging is posted on the Paycharge controller. postNetData further down posts to a
        // Textbook route instead.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Paycharge/doCharge", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *j.  活动充值
     */
    public void postActivityChargeDoCharge(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Same POST pattern as doCharge, with only the route changed.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Paycharge/doActivityCharge", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *j.  打赏
     */
    public void postChargeDoReward(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // This overload builds the observer from the callback alone. The overload below lets the
        // caller choose the check flag.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Paycharge/doReward", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * check 为 false 时不经统一解析，code 2（如书币不足）也交给回调
     */
    public void postChargeDoReward(Context context, Map<String, String> map, INetCallBack netCallBack, boolean check) {
        // Same route and signing as the overload above. The only difference is the check value
        // passed to the observer.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Paycharge/doReward", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack, check));
    }
    /**
     *j.  活动支付
     */
    public void postChargeDoActivity(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the POST pattern on the Paycharge controller.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Paycharge/doActivity", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     *j.  获取活动信息
     */
    public void getActivityGetInfo(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Uses the route with a capitalised Activity. getActivity below uses the same path in
        // lower case.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Activity/getInfo", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *n.  获取小说分类
     */
    public void getBookGetCategory(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getCategory", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *n.  获取免费书籍列表
     */
    public void getPublishBook(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The route is getFreeBookList even though the method name says PublishBook.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getFreeBookList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *r.  推广活动
     */
    public void getActivity(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Differs from getActivityGetInfo only in the case of the controller segment.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/activity/getInfo", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *r.  获取版本信息
     */
    public void getVersion(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Follows the signed GET pattern on the Mycom controller.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Mycom/getVersion", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     *r.  书籍下载
     */
    public void getDownNovelBookInfo(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // The book download goes through the same GET helper and observer as the plain list
        // routes.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/download", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }


    /**
     *r.  获取开屏页
     */
    public void getStarting(Context context, INetCallBack netCallBack) {
        // The map is empty, so the signature covers only the timestamp that getCommonParams adds.
        HashMap<String, String> map = new HashMap<>();
        // The map is local, so its loss of timestamp is never seen by a caller.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Mycom/getStartImg", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }



    /**
     * 请求没有其他参数的接口
     */
    public void getNoParameters(Context context, String url, INetCallBack netCallBack) {
        HashMap<String, String> map = new HashMap<>();
        // url is appended to "ytapi/" as given, with no slash handling. A leading slash in url
        // therefore yields "ytapi//" in the route.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/" + url, map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }


    /**
     * 支付post
     */
    public void postNetData(Context context, Map<String, String> map, INetCallBack netCallBack) {
        // Posts to Textbook/doReward, which is a different route from the Paycharge/doReward used
        // by postChargeDoReward.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi", "Textbook/doReward", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }


    /**
     * 通用get请求
     */
    public void getNetData(Context context, String route, Map<String, String> map, INetCallBack netCallBack) {
        // route is joined to "ytapi/" by plain concatenation. The caller's map is signed and
        // stripped like every other request map.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/" + route, map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * 签到弹窗
     */
    public void dailyNotice(Context context,  Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi//appuser/dailyNotice", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * 分享朋友
     */
    public void shareFriend(Context context,  Map<String, String> map, INetCallBack netCallBack) {
        // Follows the signed GET pattern. The route segment appuser is lower case here.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/appuser/shareFriend", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * 阅读鼓励
     */
    public void readEncourage(Context context,  Map<String, String> map, INetCallBack netCallBack) {
        // Posts with the "ytapi" prefix passed separately, as in the other POST calls.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi","appuser/readEncourage", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * 成就兑换
     */
    public void exchange(Context context,  Map<String, String> map, INetCallBack netCallBack) {
        // The route is on the achieve controller. It is the only call in this class that uses it.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi","achieve/exchange", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * 获取播种列表
     */
    public void getSeedList(Context context,  Map<String, String> map, INetCallBack netCallBack) {
        // Follows the signed GET pattern on the Textbook controller.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getSeedList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * 获取成就
     */
    public void getAchieve(Context context,  Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/appuser/getAchieve", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * 发放视频金币
     */
    public void giveVideoCoin(Context context,  Map<String, String> map, INetCallBack netCallBack) {
        // Follows the signed GET pattern with the default observer.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/appuser/giveVideoCoin", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * 领取时间
     */
    public void getMtime(Context context,  Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/appuser/getMtime", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * 以超时地址为基础地址发起请求
     */
    public void getChpUrl(Context context,String route,String map, INetCallBack netCallBack) {
        // Uses the base-address overload of getRequestWithFieldMap, taking the address from the
        // shared helper's getTimeOut(). The map arrives as a String. getCommonParams is not
        // called, so no signature, timestamp, token or device fields are added. The observer gets
        // false and true as its extra flags.
        RxRequestManager.getInstance().getRequestWithFieldMap(context,BaseApplication.getSharedHelper().getTimeOut(),route, map, new FilterObserverImpInterfaceImp(netCallBack,false,true));
    }

    /**
     * 上报错误书籍链接
     */
    public void onSendErrorBookLink(Context context,Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi","Textbook/SendErrorBookLink", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * 反馈小说
     */
    public void postNeedBookFeedback(Context context,Map<String, String> map, INetCallBack netCallBack) {
        // Follows the POST pattern on the Textbook controller.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi","Textbook/needBookFeedback", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * 书籍评分
     */
    public void setBookScore(Context context,Map<String, String> map, INetCallBack netCallBack) {
        // Posts the caller's score fields after signing.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi","Textbook/setBookScore", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * 获取广告推荐书籍
     */
    public void getAdvRecommendBookList(Context context, Map<String, String> map, INetCallBack netCallBack) {
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getAdvRec", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * 获取超时地址
     */
    public void getTimeOut(Context context,Map<String, String> map, INetCallBack netCallBack) {
        // Fetches the getTimeOut route. Nothing in this class stores the reply in the shared
        // helper that getChpUrl reads from.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/Textbook/getTimeOut", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
    /**
     * 发起语音AI
     */
    public void doVoiceAi(Context context,Map<String, String> map, INetCallBack netCallBack) {
        // Follows the POST pattern on the voice controller.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi","voice/doVoiceAi", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * 语音列表
     */
    public void getVoiceList(Context context,Map<String, String> map, INetCallBack netCallBack) {
        // Reads through GET what doVoiceAi posts on the same controller.
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "ytapi/voice/getVoiceList", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }

    /**
     * 退出登录
     */
    public void doLogout(Context context,Map<String, String> map, INetCallBack netCallBack) {
        // Logout is signed with whatever token is stored when it runs, because getCommonParams
        // reads the token at call time.
        RxRequestManager.getInstance().postRequestWithFailedMap(context, "ytapi","appuser/doLogout", map, getCommonParams(map), new FilterObserverImpInterfaceImp(netCallBack));
    }
}
