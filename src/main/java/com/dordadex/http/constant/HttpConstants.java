/*
 * Collects the absolute URLs of the SDK's server calls in one interface, together with a few fixed
 * names and values for the JSON replies. Most URLs are built at compile time by appending a path
 * to API_HOST. The protocol pages are full URLs on a separate static host. HttpManager imports
 * these constants statically and passes each URL to OkGo, so changing one here changes every
 * request that names it.
 */
package com.dordadex.http.constant;

/**
 * Interface fields are implicitly public static final, and each of these is a compile-time
 * constant. Classes that use them copy the values in when they are compiled, so those classes must
 * be recompiled after a value here changes.
 */
public interface HttpConstants {
      /**
       * Ends with a slash, so every path appended below starts without one: API_HOST + "v1/info"
       * gives the host followed directly by v1/info. Removing this trailing slash would join host
       * and path into one broken segment.
       */
      String API_HOST = "https://api.sdk-service.example/";
      String H5_HOST = "https://h5.game-site.example/";
      String DYNAMIC_CONTENT = API_HOST + "sdk/v1/dynamic/message"; //获取动态消息
      String DYNAMIC_CONTENT_SHOW_OR_NOT = API_HOST + "sdk/v1/red/dot"; //动态消息是否显示
      /**
       * Unlike the other paths, this one ends with a slash, so any text appended to it becomes a
       * further path segment.
       */
      String CLICK_DYNAMIC_CONTENT = API_HOST + "sdk/v1/ball/user/log/"; // 点击动态消息上报
      String CHANNEL_ACTIVATE = API_HOST + "v1/sdk/report"; //渠道激活上报
      /**
       * The two protocol page URLs are complete on their own and are not built from API_HOST, so
       * changing API_HOST leaves them untouched.
       */
      String PRIVACY_PROTOCOL_URL = "https://static.game-site.example/sdk/pvy/v2/index.html"; //隐私协议
      String USER_PROTOCOL_URL = "https://static.game-site.example/sdk/ptl/v2/index.html"; //用户协议
      String UPLOAD_CRASH = API_HOST + "v1/log/crash";//上传崩溃日志
      String EVENT_REPORT = API_HOST + "sdk/v1/event/reporting";//事件上报
      String IDENTIFY_CONFIG = API_HOST + "sdk/v1/real/name/auth/strategy"; //实名认证配置
      String INIT = API_HOST + "sdk/v1/ball/helper/init"; //初始化接口
      String USER_LOGIN = API_HOST + "sdk/v1/login";//用户登录
      String USER_YK_REGIEST = API_HOST + "sdk/v1/user/account";//用户游客注册
      String USER_REGIEST = API_HOST + "sdk/v1/user";//用户注册
      String USER_REGISTER_SMS = API_HOST + "sdk/v1/tel/register/code";//获取注册验证码
      String USER_REGISTER_PHONE = API_HOST + "sdk/v1/tel/register";  //手机号码注册
      String USER_LOGOUT = API_HOST + "v1/logout";//退出登陆
      String PHONE_LOGIN_SMS = API_HOST + "sdk/v1/login/tel/code";  //手机登陆获取验证码
      String PHONE_LOGIN = API_HOST + "sdk/v1/login/tel";  //手机登陆
      String SUB_ACCOUNT_LOGIN = API_HOST + "sdk/v1/login/s";  //子账号登陆接口
      String VERIFY_TEL = API_HOST + "sdk/v1/login/s/tel"; //验证手机号
      String VERIFY_ACCOUNT = API_HOST + "sdk/v1/login/s/check"; //验证账号
      String VERIFY_TEL_SEND_SMS_CODE = API_HOST + "sdk/v1/login/s/code"; //验证手机号获取验证码
      String REMOVE_SUB_ACCOUNT = API_HOST + "sdk/v1/login/not/me";//清除子账号记录
      String ACCOUNT_DO_LOGIN = API_HOST + "sdk/v1/login/d";//以账号登录
      /**
       * Resolves to the same URL as VERIFY_ACCOUNT, so the two requests differ only in the
       * parameters HttpManager attaches to them.
       */
      String EXIST_ACCOUNT_DO_LOGIN = API_HOST + "sdk/v1/login/s/check"; //已存在子账号登录
      String OBTAIN_GIFT_PACKAGE  = API_HOST + "v1/gift/code"; //获取礼包兑换码
      String OBTAIN_BIND_PHONE_GIFT_PACKAGE  = API_HOST + "v1/gift/register/code"; //获取绑定手机号奖励
      String GIFT_PACKAGE_LIST  = API_HOST + "v1/gift/list"; //获取礼包列表
      String USER_MODIFPWD = API_HOST + "v1/password"; //用户密码修改
      String USER_MODIFY_PASSWORD_SMS_LOGOUT = API_HOST + "sdk/v1/password/reset/code"; //获取重置密码的短信验证码
      String USER_MODIFY_PASSWORD_LOGOUT = API_HOST + "sdk/v1/password/reset"; //注销重置用户密码
      String UPLOAD_USERINFO = API_HOST + "v1/role";//上传角色信息
      String UPLOAD_USER_LEVEL_UP = API_HOST + "v1/role/level";//上传角色达到某个等级
      String SCAN_WXPAY = API_HOST + "sdk/v1/wx/scan"; //微信扫码
      String SCAN_ALIPAY = API_HOST +  "sdk/v1/ali/scan";//支付宝扫码
      String USER_INFO = API_HOST + "v1/info";//获取用户信息
      String USER_SENDSMS = API_HOST + "v1/user/sendSms";//验证码
      String SDKACTIVATION = API_HOST + "v1/activation";//激活上报
      String ORDER_ALIPAY = API_HOST + "v1/pay/alipay";//支付宝订单
      String ORDER_WXPAY = API_HOST + "v1/pay/wechatpay";//微信支付订单
      String ORDER_WXPAY_NEW = API_HOST + "v1/pay/wp"; // 获取预支付id链接和预支付id
      String ORDER_STATUS_URL = API_HOST + "v1/order/sdk/report";//订单状态上报
      String CREATE_ORDER = API_HOST + "sdk/v1/jzac"; //创建游戏支付订单
      String PAY_WAY = API_HOST + "sdk/v1/pay/type"; // 获取支付方式列表
      String PAY_NOW_CRETE_ORDER = API_HOST + "sdk/v1/pay/rightNowPay"; //立即支付创建订单
      String INDULGE = API_HOST + "sdk/v1/indulge";//防沉迷
      String REAL_NAME_CERTIFY = API_HOST + "v1/real/name";//用户实名认证,依据身份证
      String REAL_NAME_CHECK = API_HOST + "sdk/v1/real/name/check";
      String IS_REAL_NAME_CERTIFY_FINISHED = API_HOST + "v1/real/name/finish";//是否实名认证完成
      String USER_BIND_PHONE = API_HOST + "v1/user/tel";//用户绑定手机
      String USER_BIND_PHONE_SMS = API_HOST + "v1/sms/tel";//绑定手机短信
      String USER_HASBIND_PHONE = API_HOST + "v1/user/accountPhone";//用户是否绑定了手机
      String MODIFY_PHONE = API_HOST + "v1/user/tel/new";//更换手机号
      String OLD_PHONE_SMS = API_HOST + "v1/sms/tel/old";//老手机号接收短信
      String NEW_PHONE_SMS = API_HOST + "v1/sms/tel/new";//新手机号接收短信
      int SUCCESS_CODE = 0;
      /**
       * These four strings are JSON field names, not URLs: DATA_KEY for the payload, and
       * STATUS_KEY, MSG_KEY and CODE_KEY for the status, message and code fields.
       */
      String  DATA_KEY = "data"; //JSON中数据Key
      String  STATUS_KEY = "status";
      String  MSG_KEY = "message";
      String  CODE_KEY = "code"; // 数据状态码Code
}
