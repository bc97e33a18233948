package com.taldetor.jzhf.data;

import android.content.Intent;

import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.api.PersonalService;
import com.taldetor.jzhf.data.exception.AccessTokenException;
import com.taldetor.jzhf.data.exception.ResultFailException;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.server.StandInServer;
import com.taldetor.jzhf.util.Reqsecurer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.HttpException;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login as LoginActivity does it, the failures the screens receive, and the token error path.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalRepositoryTest {
    private static final String MOBILE = "13800000001";
    private static final String PASSWORD = "123456";

    @Before
    public void setUp() throws Exception {
        RepositoryTestSupport.useStandInServer();
    }

    private RepositoryTestSupport.Result<ResultDataWithInfoModel<UserModel>> login(String password) {
        return RepositoryTestSupport.call(PersonalRepository.getInstance().login("0", MOBILE, password));
    }

    @Test
    public void loginSendsAndReadsTheMobileInReqsecurerForm() {
        UserModel user = login(PASSWORD).value.getData();

        // The server read the encrypted mobile and password; the mobile comes back encrypted too.
        assertEquals(MOBILE, Reqsecurer.decrypt(user.getMobile()));
        PersonalRepository.getInstance().saveUserInfo(user);
        assertEquals(MOBILE, Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()));
    }

    @Test
    public void serverFailureReachesTheSubscriberAsResultFail() {
        RepositoryTestSupport.Result<ResultDataWithInfoModel<UserModel>> result = login("wrong-password");

        assertTrue(result.error instanceof ResultFailException);
        assertEquals("手机号或密码错误", result.error.getMessage());
        // DefaultSubscriber shows the server's message.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staleTokenIsATokenErrorAndAsksForLogin() throws Exception {
        PersonalRepository.getInstance().saveUserInfo(login(PASSWORD).value.getData());
        // The server forgets its sessions, so the stored token no longer names a login.
        StandInServer.reset();

        RepositoryTestSupport.Result<ResultDataWithInfoModel<Object>> result =
                RepositoryTestSupport.call(PersonalRepository.getInstance().logout());

        assertTrue(result.error instanceof AccessTokenException);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(DefaultSubscriber.ACCESSTOKEN_ERROR_ACTION, broadcasts.get(broadcasts.size() - 1).getAction());
    }

    /** The file download asks the server for the file by its id (the stand-in has no such file: 404). */
    @Test
    public void theFileDownloadAsksForTheFileById() {
        RepositoryTestSupport.Result<ResponseBody> result =
                RepositoryTestSupport.call(RetrofitFactory.createTestService(PersonalService.class).getFile(7));

        assertEquals("7", ((HttpException) result.error).response().raw().request().url().queryParameter("fileId"));
    }

    /** The profile edit is a form whose head image field is the URL's text (the stand-in has no such page: 404). */
    @Test
    public void theProfileEditSendsTheHeadImageUrlAsText() throws Exception {
        RepositoryTestSupport.Result<ApiResult<UserModel>> result = RepositoryTestSupport.call(
                RetrofitFactory.createTestService(PersonalService.class).editUserInfo("token", "1", "老张", "http://127.0.0.1/img/a.png", MOBILE));

        Buffer sent = new Buffer();
        ((HttpException) result.error).response().raw().request().body().writeTo(sent);
        assertTrue(sent.readUtf8().contains("headimgurl=http%3A%2F%2F127.0.0.1%2Fimg%2Fa.png"));
    }
}
