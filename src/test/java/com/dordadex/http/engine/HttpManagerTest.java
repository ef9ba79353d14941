package com.dordadex.http.engine;

import com.dordadex.http.update.JsonCallback;
import com.dordadex.http.update.LzyResponse;
import com.dordadex.http.update.SimpleResponse;
import com.dordadex.http.update.bean.GiftPackageBean;
import com.dordadex.http.update.bean.GiftPackageCode;
import com.dordadex.http.update.bean.Indulge;
import com.dordadex.http.update.bean.QrCodeBean;
import com.dordadex.http.update.bean.WxPayOrderBean;
import com.dordadex.http.update.bean.YKRegiestResult;
import com.dordadex.standin.SdkServiceStandIn;
import com.dordadex.user.UserUtils;
import com.jiuwangame.clustersdk.bean.LoginResultBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.prefs.Preferences;

import static com.dordadex.http.constant.HttpConstants.USER_LOGIN;
import static org.junit.Assert.*;

/**
 * One test a job of HttpManager against the service stand-in, then the error paths they rest on.
 */
public class HttpManagerTest {

    private final SdkServiceStandIn service = new SdkServiceStandIn();
    /**
     * Written by the interceptor on OkHttp threads while the test thread reads it, hence a
     * concurrent list; it gets one entry per attempt, dropped attempts included.
     */
    private final List<Object> tags = new CopyOnWriteArrayList<>();
    /**
     * Attempts still to fail. With 3, getAndDecrement returns 3, 2 and 1, and those attempts fail;
     * the fourth sees 0 and goes through. Past zero the count goes negative, which still means
     * proceed.
     */
    private final AtomicInteger drops = new AtomicInteger();

    /**
     * Waits for the one outcome of a call.
     */
    abstract static class Reply<T> extends JsonCallback<T> {
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * success and error are set on an OkHttp thread and read only after await returns; the
         * latch makes those writes visible to the test thread.
         */
        private Response<T> success;
        private Response<T> error;

        @Override
        public void onSuccess(Response<T> response) {
            success = response;
            done.countDown();
        }

        @Override
        public void onError(Response<T> response) {
            error = response;
            done.countDown();
        }

        /**
         * Fails the test if no outcome came within ten seconds, or if the outcome was an error,
         * quoting that exception; otherwise it returns the converted body.
         */
        T body() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertNull(error == null ? null : error.getException().toString(), error);
            return success.body();
        }

        /**
         * Counterpart for calls expected to fail: returns the message of the throwable handed to
         * onError, such as the one JsonCallback throws from the reply.
         */
        String error() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertNull(success);
            return error.getException().getMessage();
        }
    }

    /**
     * For calls whose reply carries no data: hands a fresh Reply to the call, then requires a
     * successful reply whose message is "ok".
     */
    private static void ok(Consumer<JsonCallback<SimpleResponse>> call) throws InterruptedException {
        // The anonymous subclass fixes the type argument that JsonCallback reads through
        // getGenericSuperclass(); Reply is abstract, so the braces are required anyway.
        Reply<SimpleResponse> reply = new Reply<SimpleResponse>() { };
        call.accept(reply);
        assertEquals("ok", reply.body().message);
    }

    /**
     * Runs a login-style call and returns the LoginResultBean taken from the reply's data.
     */
    private static LoginResultBean user(Consumer<JsonCallback<LzyResponse<LoginResultBean>>> call)
            throws InterruptedException {
        Reply<LzyResponse<LoginResultBean>> reply = new Reply<LzyResponse<LoginResultBean>>() { };
        call.accept(reply);
        return reply.body().data;
    }

    private void assertLog(String... lines) {
        assertEquals(List.of(lines), service.log());
    }

    @Before
    public void start() throws IOException {
        service.start();
        OkGo.getInstance().setOkHttpClient(service.client().newBuilder().addInterceptor(chain -> {
            tags.add(chain.request().tag());
            if (drops.getAndDecrement() > 0) {
                throw new IOException("dropped");
            }
            return chain.proceed(chain.request());
        }).build());
    }

    @After
    public void stop() {
        service.stop();
    }

    @Test
    public void accountLogin() throws Exception {
        LoginResultBean user = user(reply -> HttpManager.userLogin("alice", "secret", reply));
        assertEquals("alice", user.account);
        assertEquals("token-alice", user.access_token);
        // Exactly one attempt, which userLogin tagged with USER_LOGIN.
        assertEquals(List.of(USER_LOGIN), tags);
        assertLog("POST /sdk/v1/login username=alice&password=secret");
    }

    @Test
    public void userInfo() throws Exception {
        user(reply -> HttpManager.userLogin("alice", "secret", reply));
        assertEquals("alice", user(HttpManager::userInfo).account);
        assertEquals("POST /v1/info", service.log().get(1));
    }

    @Test
    public void phoneLogin() throws Exception {
        ok(reply -> HttpManager.phoneLoginSendSms("13800000000", reply));
        assertEquals("13800000000", user(reply -> HttpManager.phoneSmsLogin("13800000000", "1234", reply)).account);
        assertLog("GET /sdk/v1/login/tel/code tel=13800000000", "POST /sdk/v1/login/tel tel=13800000000&code=1234");
    }

    @Test
    public void accountRegistration() throws Exception {
        assertEquals("token-bob", user(reply -> HttpManager.userRegiest("bob", "pw", reply)).access_token);
        assertLog("POST /sdk/v1/user account=bob&password=pw");
    }

    @Test
    public void phoneRegistration() throws Exception {
        ok(reply -> HttpManager.sendSms("13800000001", reply));
        assertEquals("13800000001", user(reply -> HttpManager.userPhoneRegiest("13800000001", "4321", "pw", reply)).account);
        assertLog("GET /sdk/v1/tel/register/code tel=13800000001",
                "POST /sdk/v1/tel/register tel=13800000001&code=4321&password=pw");
    }

    @Test
    public void guestRegistration() throws Exception {
        Reply<LzyResponse<YKRegiestResult>> first = new Reply<LzyResponse<YKRegiestResult>>() { };
        HttpManager.ykRegister(first);
        YKRegiestResult guest = first.body().data;
        Reply<LzyResponse<YKRegiestResult>> second = new Reply<LzyResponse<YKRegiestResult>>() { };
        HttpManager.ykRegister(second);
        assertNotEquals(guest.account, second.body().data.account);
        assertFalse(guest.password.isEmpty());
        assertLog("GET /sdk/v1/user/account", "GET /sdk/v1/user/account");
    }

    @Test
    public void forgottenPassword() throws Exception {
        ok(reply -> HttpManager.forgetPwdSendSmsCode("13800000002", reply));
        ok(reply -> HttpManager.userForgetPwd("13800000002", "new-pw", "5678", reply));
        assertLog("GET /sdk/v1/password/reset/code tel=13800000002",
                "POST /sdk/v1/password/reset tel=13800000002&code=5678&password=new-pw");
    }

    @Test
    public void changePassword() throws Exception {
        ok(reply -> HttpManager.modifyPwd("old", "new", "new", reply));
        assertLog("POST /v1/password password=old&password_new=new&password_new_confirmation=new");
    }

    @Test
    public void updateUserInfo() throws Exception {
        ok(reply -> HttpManager.userUpdateInfo("13800000003", "avatar.png", "hi", "20", "1", 0, "alice", reply));
        assertLog("GET /v1/user/tel");
    }

    @Test
    public void bindPhone() throws Exception {
        ok(reply -> HttpManager.userBindPhoneSms("13800000004", reply));
        ok(reply -> HttpManager.userBindPhone("13800000004", "1111", reply));
        assertLog("GET /v1/sms/tel tel=13800000004", "POST /v1/user/tel tel=13800000004&code=1111");
    }

    @Test
    public void changeBoundPhone() throws Exception {
        ok(reply -> HttpManager.oldPhoneSmsCode("13800000005", reply));
        ok(reply -> HttpManager.newPhoneSmsCode("13800000006", reply));
        ok(reply -> HttpManager.modifyPhone("13800000005", "1111", "13800000006", "2222", reply));
        assertLog("GET /v1/sms/tel/old tel=13800000005", "GET /v1/sms/tel/new tel=13800000006",
                "POST /v1/user/tel/new tel_old=13800000005&code_old=1111&tel_new=13800000006&code_new=2222");
    }

    @Test
    public void logoutClearsAuthBeforeTheReply() throws Exception {
        Preferences preferences = Preferences.userNodeForPackage(UserUtils.class);
        // Seeding a value first means the later "" can only have come from logout.
        preferences.put("auth", "token-alice");
        ok(reply -> {
            HttpManager.logout(reply);
            // This runs right after logout returns and before body() waits for the reply, so it
            // proves the stored auth is set to "" synchronously. The null default tells a cleared
            // value from a missing one.
            assertEquals("", preferences.get("auth", null));
        });
        assertLog("GET /v1/logout");
    }

    @Test
    public void roleReports() throws Exception {
        ok(reply -> HttpManager.uploadUserInfo("s1", "hero", reply));
        ok(reply -> HttpManager.uploadUserLevelUp("s1", "hero", "30", reply));
        assertLog("POST /v1/role role_name=hero&server=s1", "POST /v1/role/level role_name=hero&server=s1&level=30");
    }

    @Test
    public void activationSucceedsAfterNetworkFailures() throws Exception {
        // The first three attempts throw IOException. The call still succeeds with four tags only
        // if uploadInfo asks for at least three retries, because Request retries up to its
        // retryCount and no further.
        drops.set(3);
        ok(HttpManager::uploadInfo);
        assertEquals(4, tags.size());
        assertLog("POST /v1/activation");
    }

    @Test
    public void payments() throws Exception {
        Reply<LzyResponse<List<String>>> ali = new Reply<LzyResponse<List<String>>>() { };
        HttpManager.getAliPayOrder("FS1", ali);
        assertTrue(ali.body().data.get(0).endsWith("FS1"));
        Reply<LzyResponse<QrCodeBean>> aliQr = new Reply<LzyResponse<QrCodeBean>>() { };
        HttpManager.getAliPayQrCode("FS2", aliQr);
        assertEquals("qr:/sdk/v1/ali/scan?fs_number=FS2", aliQr.body().data.qr_code);
        Reply<LzyResponse<QrCodeBean>> wxQr = new Reply<LzyResponse<QrCodeBean>>() { };
        HttpManager.getWxPayQrCode("FS3", wxQr);
        assertEquals("qr:/sdk/v1/wx/scan?fs_number=FS3", wxQr.body().data.qr_code);
        Reply<LzyResponse<WxPayOrderBean>> wx = new Reply<LzyResponse<WxPayOrderBean>>() { };
        HttpManager.getWxPayOrder("FS4", wx);
        WxPayOrderBean order = wx.body().data;
        assertEquals("wxFS4", order.prepay_id);
        assertTrue(order.prepay_url.endsWith(order.prepay_id));
        assertLog("POST /v1/pay/alipay fs_number=FS1", "POST /sdk/v1/ali/scan fs_number=FS2",
                "POST /sdk/v1/wx/scan fs_number=FS3", "POST /v1/pay/wp fs_number=FS4");
    }

    @Test
    public void giftPackages() throws Exception {
        Reply<LzyResponse<List<GiftPackageBean>>> list = new Reply<LzyResponse<List<GiftPackageBean>>>() { };
        HttpManager.getGiftPackageList(list);
        GiftPackageBean gift = list.body().data.get(1);
        Reply<LzyResponse<GiftPackageCode>> code = new Reply<LzyResponse<GiftPackageCode>>() { };
        HttpManager.obtainGiftPackage(gift.id, code);
        assertEquals("GIFT-2", code.body().data.code);
        Reply<LzyResponse<GiftPackageCode>> bindCode = new Reply<LzyResponse<GiftPackageCode>>() { };
        HttpManager.obtainBindPhoneGiftPackage(bindCode);
        assertNotNull(bindCode.body().data.code);
        assertLog("GET /v1/gift/list", "POST /v1/gift/code id=2", "POST /v1/gift/register/code");
    }

    @Test
    public void realNameCertification() throws Exception {
        ok(reply -> HttpManager.realNameCertify("Li Lei", "110101200001011234", reply));
        assertLog("POST /v1/real/name real_name=Li Lei&id_code=110101200001011234");
    }

    @Test
    public void antiAddiction() throws Exception {
        Reply<LzyResponse<Indulge>> before = new Reply<LzyResponse<Indulge>>() { };
        HttpManager.indulge(before);
        assertEquals(0, before.body().data.status);
        ok(reply -> HttpManager.realNameCertify("Li Lei", "110101200001011234", reply));
        Reply<LzyResponse<Indulge>> after = new Reply<LzyResponse<Indulge>>() { };
        HttpManager.indulge(after);
        assertEquals(1, after.body().data.status);
        assertEquals("POST /sdk/v1/indulge", service.log().get(0));
    }

    @Test
    public void subAccounts() throws Exception {
        ok(reply -> HttpManager.verifyTelGetSmsCode("t0", "13800000007", reply));
        // verifyTel sends slug and no username, account or tel, so account and slug both become
        // the phone number.
        assertEquals("13800000007", user(reply -> HttpManager.verifyTel("t0", "13800000007", "9999", reply)).slug);
        assertEquals("carol", user(reply -> HttpManager.verifyAccount("t0", "carol", "pw", reply)).account);
        assertEquals("carol-2", user(reply -> HttpManager.subAccountLogin("t0", "carol-2", reply)).slug);
        ok(reply -> HttpManager.removeSubAccount("t0", "carol-2", reply));
        // removeSubAccount's path is not a login path, so the remembered account stays carol-2.
        // ignoreSubAccountDoLogin sends only access_token, so the reply falls back to that
        // remembered account.
        assertEquals("carol-2", user(reply -> HttpManager.ignoreSubAccountDoLogin("t0", reply)).account);
        assertEquals("token-dave", user(reply -> HttpManager.accountDoLogin("t0", "dave", "pw", reply)).access_token);
        // When both username and slug are sent, account comes from username (dave) while slug
        // stays dave-1.
        assertEquals("dave-1", user(reply -> HttpManager.existAccountDoLogin("t0", "dave-1", "dave", "pw", reply)).slug);
        assertLog("POST /sdk/v1/login/s/code access_token=t0&slug=13800000007",
                "POST /sdk/v1/login/s/tel access_token=t0&slug=13800000007&code=9999",
                "POST /sdk/v1/login/s/check access_token=t0&slug=carol&password=pw",
                "POST /sdk/v1/login/s access_token=t0&slug=carol-2",
                "POST /sdk/v1/login/not/me access_token=t0&slug=carol-2",
                "POST /sdk/v1/login/d access_token=t0",
                "POST /sdk/v1/login/d access_token=t0&account=dave&password=pw",
                "POST /sdk/v1/login/s/check access_token=t0&slug=dave-1&username=dave&password=pw");
    }

    @Test
    public void replyWithErrorCodeEndsInOnErrorWithItsMessage() throws Exception {
        Reply<LzyResponse<LoginResultBean>> reply = new Reply<LzyResponse<LoginResultBean>>() { };
        HttpManager.userLogin("alice", "", reply);
        assertEquals("password is empty", reply.error());
    }
}
