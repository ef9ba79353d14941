package com.dordadex.example;

import com.dordadex.http.engine.HttpManager;
import com.dordadex.http.update.JsonCallback;
import com.dordadex.http.update.LzyResponse;
import com.dordadex.http.update.bean.GiftPackageBean;
import com.dordadex.standin.SdkServiceStandIn;
import com.jiuwangame.clustersdk.bean.LoginResultBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Logs in and lists the gift packages against the service stand-in, as the SDK's screens call HttpManager.
 * Arguments: username and password (empty when left out).
 */
public class LoginExample {

    public static void main(String[] args) throws Exception {
        SdkServiceStandIn service = new SdkServiceStandIn();
        service.start();
        // Must come before the first HttpManager call, since each request is sent through whatever
        // client OkGo holds when it is executed.
        OkGo.getInstance().setOkHttpClient(service.client());

        CountDownLatch login = new CountDownLatch(1);
        HttpManager.userLogin(args[0], args.length > 1 ? args[1] : "", new JsonCallback<LzyResponse<LoginResultBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginResultBean>> response) {
                System.out.println("logged in: " + response.body().data.account + ", token " + response.body().data.access_token);
                login.countDown();
            }

            @Override
            public void onError(Response<LzyResponse<LoginResultBean>> response) {
                System.out.println("login failed: " + response.getException().getMessage());
                login.countDown();
            }
        });
        // Both callbacks count down, so main resumes on either outcome, and the gift list is only
        // requested after login has finished.
        login.await();

        CountDownLatch gifts = new CountDownLatch(1);
        HttpManager.getGiftPackageList(new JsonCallback<LzyResponse<List<GiftPackageBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<GiftPackageBean>>> response) {
                for (GiftPackageBean gift : response.body().data) {
                    System.out.println("gift package " + gift.id + ": " + gift.name);
                }
                gifts.countDown();
            }

            @Override
            public void onError(Response<LzyResponse<List<GiftPackageBean>>> response) {
                System.out.println("gift packages failed: " + response.getException().getMessage());
                gifts.countDown();
            }
        });
        gifts.await();

        service.log().forEach(line -> System.out.println("service got: " + line));
        service.stop();
    }
}
