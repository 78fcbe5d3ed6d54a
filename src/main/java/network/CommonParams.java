package network;

import com.mivilia.tool.stringTool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The query parameters that every Retrofit request carries (CommonParamsInterceptor adds them):
 * the token of the current login, as stringTool gives the old request path.
 */
public class CommonParams {

	public static Map<String, String> getParams() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		stringTool.putToken(params);
		return params;
	}
}
