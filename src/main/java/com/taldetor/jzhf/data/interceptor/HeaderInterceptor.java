/*
 * OkHttp interceptor that copies each outgoing request and adds fixed client headers, a trace id,
 * a U-AC value computed by Reqsecurer from the full URL, the first plateformType query value when
 * one is present, and the current user's access token from PersonalRepository. All header building
 * happens inside one try block, so if any step throws, the exception is printed and the original
 * request is sent without the new headers.
 */
package com.taldetor.jzhf.data.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.util.Reqsecurer;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器
 */
public class HeaderInterceptor implements Interceptor {
    private static final String HEADER_U_FS = "U-FS";//请求终端类型
    private static final String HEADER_U_AC = "U-AC";//加密token
    private static final String HEADER_U_AT = "U-AT";//用户token
    private static final String U_FS_VALUE = "jzhfApp";//固定值
    private static final String FROM_SOURCE = "fromSource";
    private static final String TRACE_ID = "traceId";

    private static final String PLATEFORM_TYPE = "plateformType";

    private static final String HEADER_FLAVORS = "U-FV";

    public HeaderInterceptor() {
    }

    /**
     * Used by HeaderInterceptor_Factory; the user token is read through PersonalRepository either way.
     */
    public HeaderInterceptor(PrefManager prefManager) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request=chain.request();
        try{

            // addHeader appends, so a header of the same name that is already on the request is
            // kept alongside the new one.
            Request.Builder builder = request.newBuilder()
                    .addHeader(HEADER_U_FS, U_FS_VALUE)
                    .addHeader(FROM_SOURCE, U_FS_VALUE)
                    .addHeader(TRACE_ID, U_FS_VALUE + System.currentTimeMillis()
                            + ((int) (Math.random() * 1E09)))
                    .addHeader(HEADER_FLAVORS, "official")
                    .addHeader(HEADER_U_AC, Reqsecurer.token(request.url().toString()));

            // The substring test only screens the URL before Uri matches the exact parameter name;
            // only the first value is used and it is skipped if empty, e.g.
            // ?plateformType=ios&plateformType=web sends ios.
            if (!TextUtils.isEmpty(request.url().toString())
                    && request.url().toString().contains(PLATEFORM_TYPE)) {
                Uri uri = Uri.parse(request.url().toString());
                List<String> platformTypes = uri.getQueryParameters(PLATEFORM_TYPE);
                if (platformTypes != null && platformTypes.size() > 0) {
                    String platformAlias = platformTypes.get(0);
                    if (!TextUtils.isEmpty(platformAlias)) {
                        builder.addHeader(PLATEFORM_TYPE, platformAlias);
                    }
                }
            }

            UserModel userModel = PersonalRepository.getInstance().getUserInfos();
            if(userModel!=null){
                // OkHttp rejects a null header value, so a user with no token gets no U-AT header.
                String accessToken = userModel.getAccessToken();
                if (accessToken != null) {
                    builder.addHeader(HEADER_U_AT, accessToken);
                }
            }

            // The only assignment that replaces the request, so it is reached only when every
            // earlier step succeeded.
            request = builder.method(request.method(), request.body()).build();


        }catch (Exception e){
            e.printStackTrace();
        }
        return chain.proceed(request);
    }
}
