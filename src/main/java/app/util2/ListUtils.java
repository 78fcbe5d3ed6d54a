/*
 * Static helpers for null and blank checks, list copying, dp-to-px rounding, lenient JSON parsing
 * and showing server messages. The JSON helpers share one Gson instance and org.json. They turn
 * parse failures into null, a default or an empty list rather than throwing. showMessageDialog
 * chains them: it reads the error and message fields with parseJsonField, filters with containsAny
 * and the null and blank checks, then posts a dialog or toast to the UI thread.
 */
package app.util2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListUtils {
	private static String TAG = "QuickWorkUtils";
	private static Gson GSON =new Gson();

	public static boolean isArrayNotEmpty(Object[] arr){
		return arr!=null&&arr.length>0;
	}

	public static boolean isCollectionNotEmpty(Collection collection){
		return collection!=null&&!collection.isEmpty();
	}


	/**
	 * 检查o是否是values中之一
	 * @param o 可能是null之类的
	 * @param values 其中一个是arr或list时，arr或list中的所有元素
	 * @return 只要有一个相等就true
	 */
	public static boolean containsAny( Object o, Object... values) {
		if(values==null||o==null) return false;
		// A non-array o with a single array argument expands that array into the candidates via
		// Array.get, so containsAny(x, new int[]{1, 2}) compares x with boxed 1 and 2.
		if(!o.getClass().isArray()&&values.length==1&&values[0].getClass().isArray()){//为这种写法containsAny(obj,arr)
			Object arr=values[0];
			values=new Object[Array.getLength(arr)];
			for (int i = 0; i < values.length; i++) {
				values[i]=Array.get(arr,i);
			}
		}
		for (int i = 0; i < values.length; i++) {
			// Identity is checked first, then equals through isEqual, so Integer 0 matches Integer
			// 0 but not Long 0.
			if ((o == values[i])||isEqual(o,values[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 检查是否都不是null
	 * @param objs 可能是null之类的
	 * @return 只要都不是null就true
	 */
	public static boolean allNotNull(Object... objs){
		// A null varargs array returns false, but calling with no arguments returns true.
		if(objs==null)return false;
		for (Object o : objs) {
			if(o ==null) return false;
		}
		return true;
	}


	/**
	 * 所有的字符串都不是null且不是空字符串或空白字符串
	 */
	public static boolean allNotBlank(String...strings) {
		if(strings==null) return false;
		for (String e : strings) {
			// trim() makes whitespace-only text such as "  " count as blank.
			if(e ==null || e.trim().length()==0) return false;
		}
		return true;
	}

	/**
	 * 将一个列表的所有元素add入另一个列表，fromList将被一一取出，append到toList中，不改变fromList
	 * @param fromList 被遍历取出的列表，与toList是同一列表或元素类型一致
	 * @param toList 被append到的列表，为null时创建一个新的
	 * @param clear 执行append前先清空toList
	 * @return	toList
	 */
	@NonNull
	public static<F extends T, T> List<T> addAllTo(List<F> fromList,List<T> toList,boolean clear){
		// A null target is replaced by a new list, so callers must use the returned list.
		if (toList==null){
			toList=new ArrayList<>();
		}
		if(clear) toList.clear();
		if(fromList!=null&&!fromList.isEmpty())toList.addAll(fromList);
		return toList;
	}

	//把dp单位换算为px，并四舍五入
	public static int dpToPx(Context context,float dp){
		final float scale=context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for non-negative values: 3dp at density
		// 1.5 gives 4.5 + 0.5 = 5.0, cast to 5.
		return (int)(dp*scale+0.5f);
	}

	public static boolean isEqual(Object obj1,Object obj2){
		if ( obj1==obj2){//包含两个都是null的情况
			return true;
		}
		if(obj1==null||obj2==null) return false;
		return obj1.equals(obj2);
	}

	public static Request buildGetRequest(Request.Builder builder, String url) {
		return builder.url(url).get().build();
	}

	@NonNull
	public static Integer parseIntOrDefault(String str, int defVal){
		// Null or blank input skips parsing. Text such as "12a", or a number beyond int range,
		// throws inside and also returns defVal.
		if(!allNotBlank(str)){
			return defVal;
		}else {
			try {
				return Integer.parseInt(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return defVal;
		}
	}

	@Nullable
	public static <T> T parseJsonField(String moreField, Class<T> classOfT , String... mores) {
		if (!allNotBlank(moreField))return null;
		try {
			// Non-object text makes this constructor throw, which the catch turns into null.
			JSONObject jsonObject=new JSONObject(moreField);
			// Walks nested objects by key, and the last key's value is returned only if it is a
			// classOfT, otherwise null. An empty
			// key list returns null.
			for (int i = 0; i < mores.length; i++) {
				if(i==mores.length-1){
					Object value = jsonObject.opt(mores[i]);
					// No conversion is done: a string "5" requested as Integer.class returns null.
					return classOfT.isInstance(value) ? classOfT.cast(value) : null;
				}
				jsonObject=jsonObject.optJSONObject(mores[i]);
				if(jsonObject==null)return null;
			}
		} catch (Exception e) {
			Log.i(TAG, "parseJsonFindField: 不是json串");
		}
		return null;
	}

	@Nullable
	public static <T> T parseJson(String result, Class<T> clazz){
		if (!allNotBlank(result))return null;
		try {
			return GSON.fromJson(result, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Nullable
    public static <T> T parseResponseBody(ResponseBody responseBody, Class<T> clazz) {
		try {
			return parseJson(responseBody.string(),clazz);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@NonNull
    public static <T> List<T> parseJsonList(String result, Class<T> clazzOfList, String... mores) {
		// This list is returned on every path, so callers get an empty or partly filled list but
		// never null. A non-object array element stops the loop with the items parsed so far.
		List<T>  list  =new ArrayList<>(0);
		if (!allNotBlank(result))return list;
		try {
			JSONArray jsonArray=null;
			JSONObject jsonObject=new JSONObject(result);
			// Keys before the last select nested objects and the last selects the array. With no
			// keys or a missing step, jsonArray stays null.
			for (int i = 0; i < mores.length; i++) {
				if(i==mores.length-1){
					jsonArray=jsonObject.optJSONArray(mores[i]);
					break;
				}
				jsonObject=jsonObject.optJSONObject(mores[i]);
				if(jsonObject==null)break;
			}
			if(jsonArray!=null){
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject obj = jsonArray.getJSONObject(i);
					T item = GSON.fromJson(obj.toString(), clazzOfList);
					list.add(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
    }


	/**
	 * 显示消息, 对话框或Toast
	 * @param str json字符串, error不为0时取出message字段显示, 没有则不处理
	 */
	public static void showMessageDialog(Activity activity,	String str, boolean alert, String okText, DialogInterface.OnClickListener textListener) {
		if(activity==null||activity.isDestroyed())return;
		if (!allNotBlank(str)) return;
		// error must be an integer, and an error of 0 returns here. A missing error gives null,
		// which passes containsAny but stops at allNotNull. For {"error":1,"message":"a\\nb"} a
		// two-line message is shown.
		Integer error = parseJsonField(str, Integer.class,"error");
		if (containsAny(error,new Object[]{0})) return;
		String message = parseJsonField(str, String.class,"message");
		if(!allNotNull(error,message))return;
		if(!allNotBlank(message))return;
		Log.i(TAG, "printMessage: str="+str);
		final String temp=unescapeNewlines(message);
		// The dialog and toast are created on the UI thread, so this may be called from a
		// background thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(alert){
					showAlertDialog(activity, temp, okText, textListener);
				}else{
					Toast.makeText(activity, temp, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public static void showAlertDialog(Activity activity,	String message,	String okText,	DialogInterface.OnClickListener textListener){
		AlertDialog.Builder builder=new AlertDialog.Builder(activity)
				.setTitle("提示")
				.setMessage(message);
		// No button is added without okText, and a null listener is replaced by one that cancels
		// the dialog.
		if(allNotBlank(okText)) builder.setNegativeButton(okText, textListener ==null?(dialog,which)->dismissDialog(dialog,which): textListener);
		builder.create().show();
	}
	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	//有的给的字符串是\n  而不是\\n,所以要将\n转换一下, 具体含义是: java"\\n"是\n,java"\n"是换行符
	public static String unescapeNewlines(String src) {
		return src==null?src:src.replace("\\n","\n");
	}
}
