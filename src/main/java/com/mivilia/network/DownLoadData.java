package com.mivilia.network;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONArray;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP calls of the old path: each returns the body of the answer as text, or null when
 * the request fails or the server answers with an error status (the parsers read null as "no
 * network"). They must not run on the UI thread.
 */
public class DownLoadData {

	private static final String TAG = "DownLoadData";
	private static final MediaType FILE = MediaType.parse("application/octet-stream");

	private static final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.writeTimeout(60, TimeUnit.SECONDS)
			.build();
	/** Skill videos are large: their upload gets more time. */
	private static final OkHttpClient uploadClient = client.newBuilder()
			.readTimeout(120, TimeUnit.SECONDS)
			.writeTimeout(600, TimeUnit.SECONDS)
			.build();

	public static String get(String url) {
		return execute(client, new Request.Builder().url(url).build());
	}

	/** A form post of the given fields. */
	public static String post(String url, List<NameValuePair> params) {
		FormBody.Builder body = new FormBody.Builder();
		if (params != null) {
			for (NameValuePair p : params) {
				body.add(p.getName(), p.getValue() == null ? "" : p.getValue());
			}
		}
		return execute(client, new Request.Builder().url(url).post(body.build()).build());
	}

	/** A form post of the given fields. */
	public static String post(String url, Map<String, String> params) {
		FormBody.Builder body = new FormBody.Builder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
			}
		}
		return execute(client, new Request.Builder().url(url).post(body.build()).build());
	}

	/**
	 * A multipart upload: params go as text parts, files maps each field name to the path of the
	 * file sent under it.
	 */
	public static String uploadFile(String url, Map<String, String> params, Map<String, String> files) {
		return execute(client, multipart(url, params, files));
	}

	/** A multipart upload of params with a picture (field "pic") and a voice recording (field "voice"), each when its path is given. */
	public static String uploadFile(String url, Map<String, String> params, String picPath, String voicePath) {
		MultipartBody.Builder body = parts(params);
		int n = addFile(body, "pic", picPath) + addFile(body, "voice", voicePath);
		return execute(client, post(url, body, n + (params == null ? 0 : params.size())));
	}

	/** uploadFile for the skill videos, with the longer upload time. */
	public static String uploadFileForSkill(String url, Map<String, String> params, Map<String, String> files) {
		return execute(uploadClient, multipart(url, params, files));
	}

	/**
	 * A multipart upload: the fields of params as text, the files of map2 (field name to path),
	 * and array as the JSON text of the field "intro_price".
	 */
	public static String newUploadFileForJSON(String url, Map<String, Object> params, Map<String, Object> map2, JSONArray array) {
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		int n = 0;
		if (params != null) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
				n++;
			}
		}
		if (array != null) {
			body.addFormDataPart("intro_price", array.toString());
			n++;
		}
		if (map2 != null) {
			for (Map.Entry<String, Object> e : map2.entrySet()) {
				n += addFile(body, e.getKey(), e.getValue() == null ? null : e.getValue().toString());
			}
		}
		return execute(client, post(url, body, n));
	}

	private static Request multipart(String url, Map<String, String> params, Map<String, String> files) {
		MultipartBody.Builder body = parts(params);
		int n = params == null ? 0 : params.size();
		if (files != null) {
			for (Map.Entry<String, String> e : files.entrySet()) {
				n += addFile(body, e.getKey(), e.getValue());
			}
		}
		return post(url, body, n);
	}

	/** The multipart post; with no part at all (which multipart can't carry) an empty form. */
	private static Request post(String url, MultipartBody.Builder body, int parts) {
		RequestBody b = parts > 0 ? body.build() : new FormBody.Builder().build();
		return new Request.Builder().url(url).post(b).build();
	}

	private static MultipartBody.Builder parts(Map<String, String> params) {
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
			}
		}
		return body;
	}

	/** Adds the file at path under name; 1 when it was added, 0 when there is no such file. */
	private static int addFile(MultipartBody.Builder body, String name, String path) {
		if (path == null || path.length() == 0) return 0;
		File file = new File(path);
		if (!file.isFile()) {
			Log.e(TAG, "no file at " + path);
			return 0;
		}
		body.addFormDataPart(name, file.getName(), RequestBody.create(FILE, file));
		return 1;
	}

	private static String execute(OkHttpClient c, Request request) {
		try (Response response = c.newCall(request).execute()) {
			if (!response.isSuccessful() || response.body() == null) {
				Log.e(TAG, response.code() + " " + request.url());
				return null;
			}
			return response.body().string();
		} catch (IOException e) {
			Log.e(TAG, request.url() + ": " + e);
			return null;
		}
	}
}
