/*
 * Reads the new-order response into an OrderInfo with its form fields after JsonGet.general has
 * checked the text. A missing data object or unparsable JSON gives null. A missing field_list
 * gives an order with an empty details list.
 */
package app.shop;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 创建订单 (mod=item&ac=new_order): the order number, amount and the fields of the order form.
 */
public class OrderDetailParser2 {

	public static OrderInfo parseOrderDetail(String json) throws NetWorkError {
		JsonGet.general(json);
		try {
			JSONObject data = new JSONObject(json).optJSONObject("data");
			if (data == null) {
				return null;
			}
			OrderInfo order = new OrderInfo();
			order.orderId = data.optString("order_sn");
			order.totalPrice = data.optDouble("order_money", 0);
			order.details = new ArrayList<OrderField>();
			JSONArray fields = data.optJSONArray("field_list");
			for (int i = 0; fields != null && i < fields.length(); i++) {
				JSONObject jo = fields.optJSONObject(i);
				OrderField field = new OrderField();
				field.name = jo.optString("name", "");
				field.nameCn = jo.optString("name_cn", "");
				// type has no explicit fallback, so a missing key gives optString's empty default
				// rather than one of the known kinds.
				field.type = jo.optString("type");
				field.maxSize = jo.optInt("max_size");
				field.value = jo.optString("value", "");
				JSONArray choices = jo.optJSONArray("type_more");
				// The array is sized from type_more, so a field without choices gets an empty
				// array rather than null. Three choices give typeOptions of length 3.
				field.typeOptions = new String[choices == null ? 0 : choices.length()];
				for (int k = 0; k < field.typeOptions.length; k++) {
					field.typeOptions[k] = choices.optString(k);
				}
				order.details.add(field);
			}
			return order;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
