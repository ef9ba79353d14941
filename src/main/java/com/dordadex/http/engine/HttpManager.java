/*
 * Wraps each endpoint from HttpConstants in a static method that builds one OkGo request, attaches
 * its parameters, and hands the caller's JsonCallback to execute. Each method returns as soon as
 * the request is queued, and the outcome reaches the caller only through that callback. Calls
 * whose reply payload is read use LzyResponse of a bean type; status-only calls use
 * SimpleResponse. Several flows take two calls in order: a send-code method first, then a method
 * that submits the received code. The only local state touched is the stored auth, which logout
 * clears through UserUtils.
 */
package com.dordadex.http.engine;

import com.jiuwangame.clustersdk.bean.LoginResultBean;
import com.lzy.okgo.OkGo;
import com.dordadex.http.update.JsonCallback;
import com.dordadex.http.update.LzyResponse;
import com.dordadex.http.update.SimpleResponse;
import com.dordadex.http.update.bean.GiftPackageBean;
import com.dordadex.http.update.bean.GiftPackageCode;
import com.dordadex.http.update.bean.Indulge;
import com.dordadex.http.update.bean.QrCodeBean;
import com.dordadex.http.update.bean.WxPayOrderBean;
import com.dordadex.http.update.bean.YKRegiestResult;
import com.dordadex.user.UserUtils;

import java.util.List;

import static com.dordadex.http.constant.HttpConstants.*;

/**
 * Holds no fields and only static methods, so requests can be issued from anywhere without
 * creating an instance.
 */
public class HttpManager {

    /**
     * 用户登陆接口
     * @param username
     * @param password
     * @param callback
     */
    public static void userLogin(String username,String password,JsonCallback<LzyResponse<LoginResultBean>>callback){
        // This is the only request given a tag, so pending login requests can be cancelled through
        // OkGo by passing the USER_LOGIN string as the tag.
        OkGo.<LzyResponse<LoginResultBean>>post(USER_LOGIN).tag(USER_LOGIN)
                .params("username", username)
                .params("password", password)
                .execute(callback);
    }

    /**
     * 获取用户信息
     * @param callback
     */
    public static void userInfo(JsonCallback<LzyResponse<LoginResultBean>> callback){
        // Attaches no parameters of its own, so the request carries only what the shared OkGo
        // client adds to every request.
        OkGo.<LzyResponse<LoginResultBean>>post(USER_INFO)
                .execute(callback);
    }

    /**
     * 手机号登陆
     * @param phone
     * @param sms
     * @param callback
     */
    public static void phoneSmsLogin(String phone, String sms, JsonCallback<LzyResponse<LoginResultBean>> callback){
        OkGo.<LzyResponse<LoginResultBean>>post(PHONE_LOGIN)
                .params("tel", phone)
                .params("code", sms)
                .execute(callback);
    }

    /**
     * 用户注册
     * @param username
     * @param password
     * @param callback
     */
    public static void userRegiest(String username,String password,JsonCallback<LzyResponse<LoginResultBean>> callback){
        // The user name is sent under "account" here, while userLogin sends it under "username".
        OkGo.<LzyResponse<LoginResultBean>>post(USER_REGIEST)
                .params("account", username)
                .params("password", password)
                .execute(callback);
    }

    /**
     * 手机号注册
     * @param phone
     * @param sms
     * @param password
     * @param callback
     */
    public static void userPhoneRegiest(String phone,String sms,String password,JsonCallback<LzyResponse<LoginResultBean>> callback){
        // The code parameter must be the one sent by sendSms to the same phone number.
        OkGo.<LzyResponse<LoginResultBean>>post(USER_REGISTER_PHONE)
                .params("tel", phone)
                .params("code", sms)
                .params("password", password)
                .execute(callback);
    }

    /**
     * 用户忘记密码
     * @param phone
     * @param password
     * @param sms
     * @param callback
     */
    public static void userForgetPwd(String phone,String password,String sms,JsonCallback<SimpleResponse> callback){
        // The Java arguments run (phone, password, sms), but the request sends tel, code,
        // password, so callers must pass the SMS code third and the new password second.
        OkGo.<SimpleResponse>post(USER_MODIFY_PASSWORD_LOGOUT)
                .params("tel", phone)
                .params("code", sms)
                .params("password", password)
                .execute(callback);
    }

    /**
     * 用户信息修改（参数未上传）
     * @param phone
     * @param avator
     * @param description
     * @param age
     * @param sex
     * @param user_type
     * @param account
     * @param callback
     */
    public static void userUpdateInfo(String phone,String avator,String description,String age,String sex,int user_type,String account,JsonCallback<SimpleResponse> callback){
        OkGo.<SimpleResponse>get(USER_BIND_PHONE)
                .execute(callback);
    }

    /**
     * 用户绑定手机号前验证码获取
     * @param phoneNum
     * @param callback
     */
    public static void userBindPhoneSms(String phoneNum,JsonCallback<SimpleResponse> callback){
        // As a GET request, the tel value goes into the query string rather than a form body;
        // userBindPhone then submits the code that was sent.
        OkGo.<SimpleResponse>get(USER_BIND_PHONE_SMS)
                .params("tel",phoneNum)
                .execute(callback);
    }

    /**
     * 用户绑定手机号
     * @param phoneNum
     * @param verCode
     * @param callback
     */
    public static void userBindPhone(String phoneNum,String verCode,JsonCallback<SimpleResponse> callback){
        // Sent as form fields in a POST body, paired with the code requested by userBindPhoneSms.
        OkGo.<SimpleResponse>post(USER_BIND_PHONE)
                .params("tel",phoneNum)
                .params("code",verCode)
                .execute(callback);
    }

    /**
     * 修改绑定手机，获取旧手机验证码
     * @param oldPhoneNum
     * @param callback
     */
    public static void oldPhoneSmsCode(String oldPhoneNum,JsonCallback<SimpleResponse> callback){
        // First of two code requests for a number change; the code it triggers is submitted to
        // modifyPhone as oldSms.
        OkGo.<SimpleResponse>get(OLD_PHONE_SMS)
                .params("tel",oldPhoneNum)
                .execute(callback);
    }

    /**
     * 修改绑定手机，获取新手机验证码
     * @param newPhoneNum
     * @param callback
     */
    public static void newPhoneSmsCode(String newPhoneNum,JsonCallback<SimpleResponse> callback){
        // Second code request; the code sent to the new number is submitted to modifyPhone as
        // newSms.
        OkGo.<SimpleResponse>get(NEW_PHONE_SMS)
                .params("tel",newPhoneNum)
                .execute(callback);
    }

    /**
     * 修改绑定手机
     * @param oldTel
     * @param oldSms
     * @param newTel
     * @param newSms
     * @param callback
     */
    public static void modifyPhone(String oldTel,String oldSms,String newTel,String newSms,JsonCallback<SimpleResponse> callback){
        // Needs both codes at once: for example, a code from oldPhoneSmsCode goes in code_old and
        // one from newPhoneSmsCode goes in code_new, each beside its own number.
        OkGo.<SimpleResponse>post(MODIFY_PHONE)
                .params("tel_old",oldTel)
                .params("code_old",oldSms)
                .params("tel_new",newTel)
                .params("code_new",newSms)
                .execute(callback);
    }

    /**
     * 发送注册短信验证码
     * @param phone
     * @param callback
     */
    public static void sendSms(String phone,JsonCallback<SimpleResponse> callback){
        // Requests the registration code that userPhoneRegiest later submits for the same tel.
        OkGo.<SimpleResponse>get(USER_REGISTER_SMS)
                .params("tel",phone)
                .execute(callback);
    }

    /**
     * 手机登陆发送短信验证码
     * @param phone
     * @param callback
     */
    public static void phoneLoginSendSms(String phone,JsonCallback<SimpleResponse> callback){
        // Requests the login code that phoneSmsLogin later submits under "code".
        OkGo.<SimpleResponse>get(PHONE_LOGIN_SMS)
                .params("tel",phone)
                .execute(callback);
    }

    /**
     * 用户游客注册
     * @param callback
     */
    public static void ykRegister(JsonCallback<LzyResponse<YKRegiestResult>> callback){
        // A GET with no parameters; the server returns a new guest account as a YKRegiestResult.
        OkGo.<LzyResponse<YKRegiestResult>>get(USER_YK_REGIEST).execute(callback);
    }

    /**
     * 用户退出登陆
     * @param callback
     */
    public static void logout(JsonCallback<SimpleResponse> callback){
        // execute only queues the request, so the next line runs before any reply arrives.
        OkGo.<SimpleResponse>get(USER_LOGOUT).execute(callback);
        // Clears the stored auth straight away, whether the logout request later succeeds or
        // fails.
        UserUtils.saveAuth("");
    }

    /**
     * 忘记密码发送短信验证码
     * @param phone
     * @param callback
     */
    public static void forgetPwdSendSmsCode(String phone,JsonCallback<SimpleResponse> callback){
        // Requests the reset code that userForgetPwd later submits for the same tel.
        OkGo.<SimpleResponse>get(USER_MODIFY_PASSWORD_SMS_LOGOUT)
                .params("tel",phone)
                .execute(callback);
    }

    /**
     * 用户修改密码
     * @param oldPwd
     * @param newPwd
     * @param newPwdConfirmation
     * @param callback
     */
    public static void modifyPwd(String oldPwd,String newPwd,String newPwdConfirmation,JsonCallback<SimpleResponse> callback){
        // The current password goes under "password" and the new one is sent twice, once as
        // password_new and once as its confirmation field.
        OkGo.<SimpleResponse>post(USER_MODIFPWD).params("password",oldPwd)
                .params("password_new",newPwd)
                .params("password_new_confirmation",newPwdConfirmation)
                .execute(callback);
    }

    /**
     * 上传用户信息
     * @param server
     * @param roleName
     * @param callback
     */
    public static void uploadUserInfo(String server,String roleName,JsonCallback<SimpleResponse> callback){
        // Sends the role name and server as form fields; only the status of the reply is read.
        OkGo.<SimpleResponse>post(UPLOAD_USERINFO)
                .params("role_name",roleName)
                .params("server",server)
                .execute(callback);
    }

    /**
     * 上报用户等级
     * @param server
     * @param roleName
     * @param level
     * @param callback
     */
    public static void uploadUserLevelUp(String server,String roleName,String level,JsonCallback<SimpleResponse> callback){
        // level is sent as a string form field alongside the same role_name and server pair that
        // uploadUserInfo uses.
        OkGo.<SimpleResponse>post(UPLOAD_USER_LEVEL_UP)
                .params("role_name",roleName)
                .params("server",server)
                .params("level",level)
                .execute(callback);
    }

    /**
     * 激活上报
     * @param callback
     */
    public static void uploadInfo(JsonCallback<SimpleResponse> callback){
        // retryCount(10) makes OkGo re-send a failed request up to ten more times before reporting
        // the error to the callback.
        OkGo.<SimpleResponse>post(SDKACTIVATION).retryCount(10).execute(callback);
    }

    /**
     * 获取支付宝订单
     * @param fs_number
     * @param callback
     */
    public static void getAliPayOrder(String fs_number,JsonCallback<LzyResponse<List<String>>> callback){
        // The reply payload is read as a list of strings.
        OkGo.<LzyResponse<List<String>>>post(ORDER_ALIPAY)
                .params("fs_number",fs_number)
                .execute(callback);
    }

    /**
     * 获取支付宝二维码
     * @param callback
     */
    public static void getAliPayQrCode(String fs_number,JsonCallback<LzyResponse<QrCodeBean>> callback){
        // Same field name and reply type as getWxPayQrCode; only the endpoint differs.
        OkGo.<LzyResponse<QrCodeBean>>post(SCAN_ALIPAY)
                .params("fs_number",fs_number)
                .execute(callback);
    }

    /**
     * 获取微信二维码
     * @param callback
     */
    public static void getWxPayQrCode(String fsNumber,JsonCallback<LzyResponse<QrCodeBean>> callback){
        // The Java parameter is named fsNumber, but it is still sent as "fs_number".
        OkGo.<LzyResponse<QrCodeBean>>post(SCAN_WXPAY)
                .params("fs_number",fsNumber)
                .execute(callback);
    }

    /**
     * 获取微信支付订单
     * @param fs_number
     * @param callback
     */
    public static void getWxPayOrder(String fs_number,JsonCallback<LzyResponse<WxPayOrderBean>> callback){
        // Uses ORDER_WXPAY_NEW rather than ORDER_WXPAY, so the reply is parsed as a
        // WxPayOrderBean.
        OkGo.<LzyResponse<WxPayOrderBean>>post(ORDER_WXPAY_NEW)
                .params("fs_number",fs_number)
                .execute(callback);
    }

    /**
     * 获取礼包列表
     * @param callback
     */
    public static void getGiftPackageList(JsonCallback<LzyResponse<List<GiftPackageBean>>> callback){
        // A GET with no parameters; the payload is parsed as a list of GiftPackageBean.
        OkGo.<LzyResponse<List<GiftPackageBean>>>get(GIFT_PACKAGE_LIST).execute(callback);
    }

    /**
     * 领取礼包码
     * @param giftPackageId
     * @param callback
     */
    public static void obtainGiftPackage(int giftPackageId, JsonCallback<LzyResponse<GiftPackageCode>> callback){
        // OkGo's params overload takes the int directly and sends it as a form value.
        OkGo.<LzyResponse<GiftPackageCode>>post(OBTAIN_GIFT_PACKAGE)
                .params("id",giftPackageId)
                .execute(callback);
    }

    /**
     * 领取绑定手机奖励
     * @param callback
     */
    public static void obtainBindPhoneGiftPackage(JsonCallback<LzyResponse<GiftPackageCode>> callback){
        // Sends no parameters, so the reward is tied to whatever identity the shared client sends
        // with every request.
        OkGo.<LzyResponse<GiftPackageCode>>post(OBTAIN_BIND_PHONE_GIFT_PACKAGE).execute(callback);
    }

    /**
     * 实名注册
     * @param realName
     * @param idCode
     * @param callback
     */
    public static void realNameCertify(String realName, String idCode, JsonCallback<SimpleResponse> callback){
        // Sends the name and ID number as the form fields real_name and id_code.
        OkGo.<SimpleResponse>post(REAL_NAME_CERTIFY).params("real_name",realName)
                .params("id_code",idCode)
                .execute(callback);
    }

    /**
     * 防沉迷
     * @param callback
     */
    public static void indulge(JsonCallback<LzyResponse<Indulge>> callback){
        // Retried up to ten extra times on failure, like the activation report.
        OkGo.<LzyResponse<Indulge>>post(INDULGE)
                .retryCount(10)
                .execute(callback);
    }

    /**
     * 验证手机号接口
     * @param accessToken
     * @param tel
     * @param smsCode
     * @param callback
     */
    public static void verifyTel(String accessToken,String tel, String smsCode,JsonCallback<LzyResponse<LoginResultBean>> callback){
        // The phone number is sent under "slug", matching verifyTelGetSmsCode, which supplies the
        // code used here.
        OkGo.<LzyResponse<LoginResultBean>>post(VERIFY_TEL)
                .params("access_token",accessToken)
                .params("slug",tel)
                .params("code",smsCode)
                .execute(callback);
    }

    /**
     * 验证手机号获取验证码接口
     * @param accessToken
     * @param tel
     * @param callback
     */
    public static void verifyTelGetSmsCode(String accessToken,String tel,JsonCallback<SimpleResponse> callback){
        // Unlike the other send-code methods, this one is a POST, and it also needs the access
        // token.
        OkGo.<SimpleResponse>post(VERIFY_TEL_SEND_SMS_CODE)
                .params("access_token",accessToken)
                .params("slug",tel)
                .execute(callback);
    }

    /**
     * 验证账号
     * @param accessToken
     * @param accountName
     * @param password
     * @param callback
     */
    public static void verifyAccount(String accessToken,String accountName, String password, JsonCallback<LzyResponse<LoginResultBean>> callback){
        // The account name goes under "slug" here; this URL is the same one existAccountDoLogin
        // posts to.
        OkGo.<LzyResponse<LoginResultBean>>post(VERIFY_ACCOUNT)
                .params("access_token",accessToken)
                .params("slug",accountName)
                .params("password",password)
                .execute(callback);
    }

    /**
     * 用户登陆子账号
     * @param accessToken 登陆token
     * @param slug 登陆账号
     * @param callback
     */
    public static void subAccountLogin(String accessToken, String slug, JsonCallback<LzyResponse<LoginResultBean>> callback){
        // slug selects which sub-account of the token's user to log in as.
        OkGo.<LzyResponse<LoginResultBean>>post(SUB_ACCOUNT_LOGIN)
                .params("access_token",accessToken)
                .params("slug",slug)
                .execute(callback);
    }

    /**
     * 清除子账号记录
     * @param accessToken
     * @param slug
     * @param callback
     */
    public static void removeSubAccount(String accessToken,String slug,JsonCallback<SimpleResponse> callback){
        // Takes the same access_token and slug pair as subAccountLogin; only the status of the
        // reply is read.
        OkGo.<SimpleResponse>post(REMOVE_SUB_ACCOUNT).
                params("access_token",accessToken).
                params("slug",slug).
                execute(callback);
    }

    /**
     * 以账号登录
     * @param accessToken token
     * @param callback
     */
    public static void ignoreSubAccountDoLogin(String accessToken,JsonCallback<LzyResponse<LoginResultBean>> callback){
        // Posts to the same URL as accountDoLogin but sends only the token; the two calls differ
        // only in whether account and password are included.
        OkGo.<LzyResponse<LoginResultBean>>post(ACCOUNT_DO_LOGIN).
                params("access_token",accessToken).execute(callback);
    }

    /**
     * 以游戏账号登录
     * @param accessToken
     * @param account
     * @param password
     * @param callback
     */
    public static void accountDoLogin(String accessToken,String account,String password,JsonCallback<LzyResponse<LoginResultBean>> callback){
        // Here the account name is sent under "account".
        OkGo.<LzyResponse<LoginResultBean>>post(ACCOUNT_DO_LOGIN).
                params("access_token",accessToken).
                params("account",account).
                params("password",password).
                execute(callback);
    }

    /**
     * 已存在子账号登陆
     * @param accessToken
     * @param slug 子账号slug
     * @param account
     * @param password
     * @param callback
     */
    public static void existAccountDoLogin(String accessToken,String slug,String account,String password,JsonCallback<LzyResponse<LoginResultBean>>callback){
        // The account name goes under "username" here, but under "account" in accountDoLogin.
        OkGo.<LzyResponse<LoginResultBean>>post(EXIST_ACCOUNT_DO_LOGIN)
                .params("access_token",accessToken)
                .params("slug",slug)
                .params("username",account)
                .params("password",password)
                .execute(callback);
    }


}
