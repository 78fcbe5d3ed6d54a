/*
 * OkHttp interceptor that first refuses to run on unsupported devices. It then adds the shared
 * common parameters to every outgoing URL's query and replaces the User-Agent before sending.
 * After the response arrives it builds one log line from the original URL, the added parameters
 * and any form or multipart fields. It URL-decodes that line and logs it. A failed call is logged
 * and rethrown, and a failure while building the log only logs a fixed note.
 */
package logging;

import android.os.Build;

import com.lornenex.baselib.BaseApplication;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

import network.CommonParams;
import app.permission.DeviceSupportChecker;
import logging.AppLogger;

/**
 * 添加全局的公共参数拦截器
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        // Checked first, so on an unsupported device every call through this client fails with an
        // IOException before reaching the network.
        if (!DeviceSupportChecker.isSupported(BaseApplication.getContext())) {
            throw new IOException("Unsupported device");
        }
        Request request = chain.request();
        StringBuilder sb = new StringBuilder(request.url().toString());
        HttpUrl.Builder urlBuilder = request.url()
                .newBuilder()
                .scheme(request.url().scheme())
                .host(request.url().host());
        // 拦截器添加参数
        for (Map.Entry<String, String> entry : CommonParams.getParams().entrySet()) {
            // addQueryParameter appends, so a key already in the URL stays and a second copy is
            // added.
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        // Any existing User-Agent is replaced by one built from the app version name and the
        // device brand, model and Android release. The method and body are carried over unchanged.
        request = request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", "Larkspur/"+BaseApplication.vname + "(" +
                        android.os.Build.BRAND + " " + android.os.Build.MODEL + "  android:" + android.os.Build.VERSION.RELEASE + ")")
                .method(request.method(), request.body())
                .url(urlBuilder.build())
                .build();

        Response response = null;
        // A failure is logged, then rethrown to the caller.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            AppLogger.log("HttpIntercept", "<-- HTTP FAILED: " + e.getMessage());
            throw e;
        }

        // 请求参数记录
        RequestBody requestBody = request.body();
        // Only form and multipart bodies are rendered; any other body type adds nothing to the
        // log.
        if (requestBody != null) {
            if (requestBody instanceof FormBody) {
                String bodyToString = encodeFormParams((FormBody) requestBody);
                sb.append(bodyToString);
            } else if (requestBody instanceof MultipartBody) {
                String bodyToString = encodeMultipartParams((MultipartBody) requestBody);
                sb.append(bodyToString);
            }
        }

        try {
            // URLDecoder throws on a malformed escape such as a lone '%', which lands in the
            // catch. Backslashes are removed and braces are re-encoded as %7b and %7d.
            String logInfo = URLDecoder.decode(sb.toString(), "UTF-8")
                    .replaceAll("\\\\", "")
                    .replaceAll("\\{", "%7b")
                    .replaceAll("\\}", "%7d");
            AppLogger.log("HttpIntercept", logInfo);
        } catch (Exception e) {
            AppLogger.log("HttpIntercept", "URL转码错误，可能是文件接口");
        }
        // The response is returned whether or not logging succeeded.
        return response;
    }


    /**
     * Encoded names and values are used, so the percent escapes are undone only by the decode of
     * the whole line; null gives "".
     */
    private String encodeFormParams(FormBody requestBody) {
        String bodyToString = "";
        if (requestBody != null) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < requestBody.size(); i++) {
                sb.append("&").append(requestBody.encodedName(i))
                        .append("=")
                        .append(requestBody.encodedValue(i));
            }
            bodyToString = sb.toString();
        }
        return bodyToString;
    }

    /**
     * Writes the whole body into memory and scans it line by line. Each Content-Disposition line
     * starts a field and appends "&name=". A part whose Content-Type contains "image" has its
     * lines skipped until the next disposition. Only the first line of each value, which comes
     * after Content-Length and a blank line, is appended.
     */
    private String encodeMultipartParams(MultipartBody multipartBody) {
        String result = "";
        if (multipartBody != null) {
            StringBuilder sb = new StringBuilder("");
            Buffer buffer = new Buffer();
            // 写入
            try {
                multipartBody.writeTo(buffer);
                String multiparts = buffer.readUtf8();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(new ByteArrayInputStream(multiparts.getBytes(Charset.forName("utf-8"))),
                                Charset.forName("utf-8")));
                String line = "";
                boolean canAppendValue = false;
                boolean isImage = false;
                int lineCount = 0;
                while ((line = reader.readLine()) != null) {
                    if (isImage && !line.startsWith("Content-Disposition:")) {
                        continue;
                    }
                    if (line.startsWith("Content-Disposition:")) {
                        // 重置标识
                        canAppendValue = false;
                        isImage = false;
                        String substring = line.substring(line.indexOf("Content-Disposition:") + "Content-Disposition:".length(), line.length());
                        for (String part : substring.split(";")) {
                            if (part.trim().startsWith("name=")) {
                                // Skips the opening quote and drops the last character, e.g. `
                                // name="age"` gives age; a filename= part does not start with
                                // name= after trimming, so it is ignored.
                                sb.append("&").append(part.substring(part.indexOf("name=") + "name=".length() + 1, part.length() - 1)).append("=");
                            }
                        }
                    } else if (line.startsWith("Content-Type:")) {
                        String substring = line.substring(line.indexOf("Content-Type:") + "Content-Type:".length(), line.length());
                        if (substring.contains("image")) {
                            isImage = true;
                        }
                    } else if (line.startsWith("Content-Length:")) {
                        // The first following line is the blank separator and the second is the
                        // value; later lines of a multi-line value are not logged.
                        canAppendValue = true;
                        lineCount = 0;
                    } else if (canAppendValue && ++lineCount == 2) {
                        // 跳过空行，取其后的参数值
                        sb.append(line);
                    }
                }
            } catch (IOException e) {
                // On a read error the fields parsed so far are still returned.
                AppLogger.log("HttpIntercept", "parseMultipartBody: " + e.getMessage());
            } finally {
                // 关闭
                buffer.flush();
                buffer.close();
            }
            result = sb.toString();
        }
        return result;
    }

}
