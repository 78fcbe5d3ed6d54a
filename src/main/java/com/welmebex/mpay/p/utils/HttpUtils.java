/*
 * Sends form-encoded POST requests built from one parameter map, where the ACCESS_NETWORK entry
 * holds the target URL and every other entry is a form field. getRequestUrl pulls out that URL and
 * can rewrite its scheme and host from a system property. getGetHttpsUrl renders the same map as a
 * GET-style string for logging, and getPostEntity encodes the remaining fields.
 * getPostHttpsResponse ties these together with a new client on each call. Every public method
 * rejects a null or empty map with a plain Exception.
 */
package com.welmebex.mpay.p.utils;

import com.welmebex.mpay.p.views.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.message.BasicNameValuePair;

public class HttpUtils {

	// 类标签
	private static final String TAG = HttpUtils.class.getName().toUpperCase();

	/** The system property that points the gateway at another machine ("http://host:port/"): it replaces the given address's scheme and host. */
	public static final String GATEWAY_URL_PROPERTY = "mivilia.gateway.url";

	/**
	 * <p>
	 * 说明：获取https请求的GET的post对象.
	 * </p>
	 * 
	 * @param vDcParams ：请求的参数集合. 
	 * @return ：目前始终返回null
	 */
	public static String getGetHttpsResponse(Map<String, String> vDcParams) throws Exception {

		if (vDcParams == null || vDcParams.size() == 0) {
			throw new Exception("请求数据集合为空");
		}

		/* 获取请求的URL地址 */
		String lvDeWebUrl = HttpUtils.getRequestUrl(vDcParams);

		return null;

	}

	/**
	 * <p>
	 * 说明：获取https请求的GET的urlString.
	 * </p>
	 * 
	 * @param vDcParams ：请求的参数集合. （打印日志使用）
	 * @return ：get请求的参数字符串
	 */
	public static String getGetHttpsUrl(Map<String, String> vDcParams) throws Exception {

		/* 判断集合为空 */
		if (vDcParams == null || vDcParams.size() == 0) {
			throw new Exception("请求数据集合为空");
		}

		/* 获取请求的URL地址 */
		String lvDeWebUrl = HttpUtils.getRequestUrl(vDcParams);
		/* 连接URL地址与请求参数 */
		StringBuffer lvUrlRa = new StringBuffer();
		// Order follows the map's own iteration order. If ACCESS_NETWORK is the only entry, the
		// buffer stays empty and the later deleteCharAt(-1) throws
		// StringIndexOutOfBoundsException.
		for (Map.Entry<String, String> lvTempEntry : vDcParams.entrySet()) {
			/* 过滤本地key请求参数 */
			if ("ACCESS_NETWORK".equals(lvTempEntry.getKey())) {
				continue;
			}

			// Keys and values are appended without URL encoding.
			lvUrlRa.append(lvTempEntry.getKey()).append("=").append(lvTempEntry.getValue()).append("&");
		}
		/* 返回请求的参数字符串 */
		return "GET--->" + lvDeWebUrl + "?" + lvUrlRa.deleteCharAt(lvUrlRa.length() - 1).toString();
	}

	/**
	 * <p>
	 * 说明：获取POST请求的数据封装参数.
	 * </p>
	 * 
	 * @param vDcParams : 组装的请求数据集合.
	 * @return	转换后的URL需要的参数封装.
	 * @throws Exception ：异常.
	 */
	private static UrlEncodedFormEntity getPostEntity(Map<String, String> vDcParams) throws Exception {

		/* 判断集合为空 */
		if (vDcParams == null || vDcParams.size() == 0) {
			throw new Exception("请求数据集合为空");
		}

		List<NameValuePair> lvUrlParamList = new ArrayList<NameValuePair>();

		for (Map.Entry<String, String> lvTempEntry : vDcParams.entrySet()) {

			/* 过滤本地key请求参数 */
			if ("ACCESS_NETWORK".equals(lvTempEntry.getKey())) {
				continue;
			}

			lvUrlParamList.add(new BasicNameValuePair(lvTempEntry.getKey(), lvTempEntry.getValue()));
		}

		// Fields are percent-encoded as GBK bytes. A map holding only ACCESS_NETWORK produces an
		// empty body.
		return new UrlEncodedFormEntity(lvUrlParamList, "GBK");
	}

	/**
	 * <p>
	 * 说明：获取https请求的POST的httpclient的Response.
	 * </p>
	 * 
	 * @param vDcParams 请求的参数集合.
	 * @return ：post对应的response对象
	 */
	public static HttpResponse getPostHttpsResponse(Map<String, String> vDcParams) throws Exception {

		if (vDcParams == null || vDcParams.size() == 0) {
			throw new Exception("请求参数集合不可为空");
		}

		/* 获取请求的URL地址 */
		String lvDeWebUrl = HttpUtils.getRequestUrl(vDcParams);

		// A map without ACCESS_NETWORK yields an empty URL, even with the gateway property set, so
		// it fails here before any connection.
		if (lvDeWebUrl == null || "".equals(lvDeWebUrl)) {
			throw new Exception("访问网址不可为空！");
		}

		// Logging happens before sending. Because getGetHttpsUrl throws when ACCESS_NETWORK is the
		// only entry, such a map fails at this step.
		ViewUtils.log(TAG, HttpUtils.getGetHttpsUrl(vDcParams));
		
		// 1  实例化安全协议验证
		X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
		
		// 2.设置注册实例化
		SchemeRegistry registry = new SchemeRegistry();
		 
		SSLSocketFactory socketFactoryLocal = SSLSocketFactory.getSocketFactory();
		socketFactoryLocal.setHostnameVerifier(hostnameVerifier);
	 
		// Both schemes are registered on their default ports. A port given explicitly in the URL
		// takes precedence.
		registry.register(new Scheme("https", socketFactoryLocal, 443));
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
	
		// 3.获取网络接口
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// The first client only supplies default parameters. The request goes through the second
		// client, which is bound to a single-connection manager over this registry.
		SingleClientConnManager connectionManager = new SingleClientConnManager(
				httpClient.getParams(), registry);
		DefaultHttpClient httpClientLocal = new DefaultHttpClient(connectionManager, httpClient.getParams());

		// 4.设置默认的主机名验证
		HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);

		// 5.请求数据
		HttpPost httpPost = new HttpPost(lvDeWebUrl);
		httpPost.setEntity(HttpUtils.getPostEntity(vDcParams));
	
		// The response is returned with its entity unread, so the caller owns reading or releasing
		// it.
		return httpClientLocal.execute(httpPost);
	}

	/**
	 * <p>
	 * 说明：获取请求的URL地址链接URL.
	 * </p>
	 * 
	 * @param vDcParams : 组装的请求数据集合.
	 * @return ：返回获取请求的实现URL地址.
	 */
	private static String getRequestUrl(Map<String, String> vDcParams) {

		// Starts empty, so a map without ACCESS_NETWORK yields an empty string.
		String lvDeWebUrl = "";
		for (Map.Entry<String, String> lvTempEntry : vDcParams.entrySet()) {

			if ("ACCESS_NETWORK".equals(lvTempEntry.getKey())) {
				lvDeWebUrl = lvTempEntry.getValue();
				break;
			}
		}
		String lvGateway = System.getProperty(GATEWAY_URL_PROPERTY);
		// Replaces the scheme, host and optional port, up to the first slash after them, with the
		// property value. A URL with path api/x therefore becomes the property value followed by
		// api/x. A URL without a slash after the host is left unchanged, and any $ or backslash in
		// the property is read as regex replacement syntax.
		return lvGateway == null ? lvDeWebUrl : lvDeWebUrl.replaceFirst("^https?://[^/]+/", lvGateway);
	}

}
