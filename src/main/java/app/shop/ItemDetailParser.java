package app.shop;

import com.lornenex.mobilestore.StoreItem;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情 (mod=item&ac=item_detail): the item in "data" with its content, pictures and variants.
 */
public class ItemDetailParser {

	public static StoreItem parseItemDetail(String json) throws NetWorkError {
		JsonGet.general(json);
		try {
			JSONObject data = new JSONObject(json).optJSONObject("data");
			return data == null ? null : StoreJson.item(data);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
