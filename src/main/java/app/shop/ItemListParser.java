package app.shop;

import com.lornenex.mobilestore.StoreItem;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 购物车列表 (mod=item&ac=item_cart): the items in "data", each with the variants in the cart.
 */
public class ItemListParser {

	public static List<StoreItem> parseItems(String json) throws NetWorkError {
		JsonGet.general(json);
		try {
			return StoreJson.items(new JSONObject(json).optJSONArray("data"));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
