/*
 * OkHttp interceptor that writes a debug log of each call in two blocks. Before the call proceeds
 * it logs the request method, URL, protocol, body size, headers and text body; after the call it
 * logs timing, status, headers and text body. One StringBuilder is reused for both blocks and
 * cleared in between, and log splits long text into chunks. Bodies are read through buffers or
 * copies, so the request is still sent and the caller can still read the response; a failed call
 * is logged and rethrown.
 */
package com.taldetor.jzhf.data.interceptor;

import com.taldetor.jzhf.util.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * 本地网络日志打印
 */
public class MyLogInterceptor implements Interceptor {

    private static final String TAG = "MyLogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request=chain.request();
        boolean hasBody=(request.body()!=null);
        Connection connection=chain.connection();

        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append('\n').append("#################### request ####################");

        mStringBuilder.append('\n').append("Method: ").append(request.method());
        mStringBuilder.append('\n').append("Url: ").append(request.url());
        if(connection!=null){
            mStringBuilder.append('\n').append("Connection: ").append(connection.protocol());
        }
        if(hasBody){
            // contentLength() is -1 when the length is unknown; Length always shows the raw value,
            // while Content-Length below is printed only when the length is known.
            mStringBuilder.append('\n').append("Length: ").append(request.body().contentLength());
            if(request.body().contentType()!=null){
                mStringBuilder.append('\n').append("Content-Type: ").append(request.body().contentType());
            }
            if(request.body().contentLength()!=-1){
                mStringBuilder.append('\n').append("Content-Length: ").append(request.body().contentLength());
            }
        }
        Headers headers=request.headers();
        int headerCount=headers.size();
        // Content-Type and Content-Length are skipped here because they were already printed from
        // the body.
        for(int i=0;i<headerCount;i++){
            String name=headers.name(i);
            if(!"Content-Type".equalsIgnoreCase(name)&&!"Content-Length".equalsIgnoreCase(name)){
                mStringBuilder.append('\n').append("header>>");
                mStringBuilder.append(headers.name(i)).append(": ");
                mStringBuilder.append(headers.value(i));
            }
        }

        try {
            if (hasBody && request.body().contentType()!=null)
            {
                MediaType mediaType = request.body().contentType();
                if (isText(mediaType)) {
                    // Only text-like bodies are shown; the body is written into an in-memory
                    // buffer and decoded with its declared charset, or UTF-8 when it declares
                    // none.
                    Buffer mBuffer = new Buffer();
                    request.body().writeTo(mBuffer);
                    Charset mCharset = mediaType.charset(Charset.forName("UTF-8"));
                    mStringBuilder.append('\n').append("params: ").append(mBuffer.readString(mCharset));
                }
            }
        } catch (Exception e) {
            // A body that cannot be read is noted in the log instead of failing the request.
            e.printStackTrace();
            mStringBuilder.append('\n').append("params: ").append(e);
        }

        mStringBuilder.append('\n').append("#################### request ####################");

        log(mStringBuilder);

        // The timing covers only chain.proceed, meaning the rest of the chain and the network
        // round trip.
        long startNs=System.nanoTime();
        mStringBuilder.delete(0, mStringBuilder.length());
        Response response;
        try{
            response= chain.proceed(request);
        }catch (Exception e){
            mStringBuilder.append('\n').append("HTTP FAILED: ").append(e);
            mStringBuilder.append('\n').append("#################### response ####################");
            log(mStringBuilder);
            // Rethrown after logging so the caller still sees the original failure.
            throw e;
        }long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        mStringBuilder.append('\n').append("#################### response ####################");

        mStringBuilder.append('\n').append("Method: ").append(request.method());
        mStringBuilder.append('\n').append("Url: ").append(request.url());
        mStringBuilder.append('\n').append("Time_Consuming: ").append(tookMs).append("ms");

        ResponseBody responseBody = response.body();
        // This can be -1 for an unknown length, which is logged as unknown-length.
        long contentLength = responseBody.contentLength();
        mStringBuilder.append('\n').append("Content-Length: ").append((contentLength != -1 ? contentLength : "unknown-length"));
        mStringBuilder.append('\n').append("Code: ").append(response.code());
        if (!response.message().isEmpty()) {
            mStringBuilder.append('\n').append("Message: ").append(response.message());
        }
        Headers responseHeaders = response.headers();
        for (int i = 0, count = responseHeaders.size(); i < count; i++) {
            mStringBuilder.append('\n').append("header>>").append(responseHeaders.name(i)).append(": ").append(responseHeaders.value(i));
        }


        try {
            BufferedSource source = responseBody.source();
            // Buffers the whole response body without consuming it, so the caller can still read
            // it after this interceptor returns.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            //不是gzip直接读
            String encoding = responseHeaders.get("Content-Encoding");
            if ("gzip".equalsIgnoreCase(encoding)) {
                //开启了gzip
                try(GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                }
            }
            MediaType contentType = responseBody.contentType();
            if (isText(contentType)) {
                Charset charset = contentType.charset(Charset.forName("UTF-8"));
                // Reading from a clone leaves the buffered bytes in place for the real consumer of
                // the response.
                mStringBuilder.append('\n').append("result: ").append(buffer.clone().readString(charset));
            }

        } catch (Exception e) {
            e.printStackTrace();
            mStringBuilder.append('\n').append("result: ").append(e);
        }
        mStringBuilder.append('\n').append("#################### response ####################");
        log(mStringBuilder);

        return response;
    }

    /**
     * Returns true if the media type is text or a known textual subtype
     * (json, xml, html, webviewhtml, x-www-form-urlencoded).
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        // e.g. text/plain matches here, application/json; charset=utf-8 matches on subtype json,
        // and image/png returns false.
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml") ||
                    mediaType.subtype().equals("x-www-form-urlencoded")
                    ) {
                return true;
            }
        }
        return false;
    }

    private static final int LINE_MAX_LENGTH = 2000;

    // 超长日志按 LINE_MAX_LENGTH 分段输出
    private void log(StringBuilder mStringBuilder) {
        int log_length = mStringBuilder.length();
        if (log_length > LINE_MAX_LENGTH) {
            // Chunk i covers [2000*i, min(2000*(i+1), length)); e.g. a 4500-character log prints
            // 0–2000, 2000–4000 and 4000–4500.
            for (int i = 0; LINE_MAX_LENGTH * i < log_length; i++) {
                int max = LINE_MAX_LENGTH * (i + 1);
                if (max >= log_length) {
                    Logger.LOGD(TAG, mStringBuilder.substring(LINE_MAX_LENGTH * i, log_length));
                } else {
                    Logger.LOGD(TAG, mStringBuilder.substring(LINE_MAX_LENGTH * i, max));
                }
            }
        } else {
            Logger.LOGD(TAG, mStringBuilder.toString());
        }
    }


}
