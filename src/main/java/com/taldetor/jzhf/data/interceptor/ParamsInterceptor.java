/*
 * OkHttp interceptor that adds common client parameters (deviceType, versionNo, versionCode, imei,
 * defineAppId) to requests. GET requests get them as query parameters. Form POSTs get them
 * appended to the encoded body by interceptPostRequest. JSON POSTs are rebuilt with their text as
 * an application/json body, and multipart or body-less POSTs and all other methods pass through
 * unchanged.
 */
package com.taldetor.jzhf.data.interceptor;

import android.text.TextUtils;

import com.taldetor.jzhf.data.repository.DeviceInfoRepository;
import com.taldetor.jzhf.util.SystemInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

/**
 * 用来添加参数
 *
 */

public class ParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request request=chain.request();
        Request newRequest=null;
        if ("GET".equals(request.method())) {
            HttpUrl.Builder httpUrl = request.url().newBuilder();
            String temp = request.url().toString();
            // Each parameter is added only if its name appears nowhere in the URL text; this is a
            // substring test, so a path or value containing the name also suppresses it.
            if (!temp.contains("deviceType"))httpUrl.addQueryParameter("deviceType","1");
            if (!temp.contains("versionNo"))httpUrl.addQueryParameter("versionNo", SystemInfo.getServersVersion());
            if (!temp.contains("versionCode"))httpUrl.addQueryParameter("versionCode", SystemInfo.getVersionCode());
            // The IMEI lookup is guarded so that a failure only drops imei, and an empty IMEI is
            // not sent.
            if (!temp.contains("imei"))try{
                if(!TextUtils.isEmpty(DeviceInfoRepository.getInstance().getDeviceIMEI())){
                    httpUrl.addQueryParameter("imei", DeviceInfoRepository.getInstance().getDeviceIMEI());
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            if (!temp.contains("defineAppId"))httpUrl.addQueryParameter("defineAppId",  DeviceInfoRepository.getInstance().getDefineAppId());
            newRequest=request.newBuilder().url(httpUrl.build()).build();
        } else if ("POST".equals(request.method())) {
            RequestBody requestBody = request.body();
            if (requestBody == null || requestBody.contentType() == null
                    || "multipart".equals(requestBody.contentType().type())) {//文件上传
                // Returning early forwards these requests without any change.
                return chain.proceed(request);
            } else if (request.body() instanceof FormBody) {
                // The suffix starts with & so it joins the existing form fields, and the values
                // are inserted exactly as SystemInfo and DeviceInfoRepository return them.
                newRequest =
                        interceptPostRequest(request, "&"
                                + "deviceType=1"
                                + "&versionNo=" + SystemInfo.getServersVersion()
                                + "&imei=" + DeviceInfoRepository.getInstance().getDeviceIMEI()
                                + "&defineAppId=" +  DeviceInfoRepository.getInstance().getDefineAppId()
                                + "&versionCode=" + SystemInfo.getVersionCode());
            }else {//json body
                // The JSON text is copied into a new body whose content type is set to
                // application/json; no parameters are added in this branch.
                BufferedSink sink = new Buffer();
                requestBody.writeTo(sink);
                String jsonStr = sink.buffer().readUtf8();
                sink.close();
                newRequest =
                        request.newBuilder().post(RequestBody.create(MediaType.parse("application/json"), jsonStr)).build();
            }
        }
        return chain.proceed(newRequest!=null? newRequest:request);
    }

    /**
     * Writes the original body into a buffer, appends addBody after it and rebuilds a POST with
     * the original content type, e.g. body a=1 becomes a=1&deviceType=1&versionNo=…; a null
     * request or empty addBody is returned as is.
     */
    private Request interceptPostRequest(Request request, String addBody) throws IOException {
        if (request == null || TextUtils.isEmpty(addBody)) {
            return request;
        }

        BufferedSink sink = new Buffer();
        request.body().writeTo(sink);
        sink.writeString(addBody, Charset.defaultCharset());
        RequestBody mBodyNew = RequestBody.create(request.body().contentType(), sink.buffer().readUtf8());
        Request.Builder requestBuilder = request.newBuilder();
        request = requestBuilder.post(mBodyNew).build();

        return request;
    }
}
