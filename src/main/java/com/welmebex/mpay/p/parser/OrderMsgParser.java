/*
 * Parses an order message stream into an OrderMessage. It throws an exception when the root
 * ordermessage tag never appears, and otherwise checks the sign. Tags are matched ignoring case.
 * The check joins status, mid, oid and servicetype, passes that with the sign to
 * KeyUtils.getMd5ReStr, and stores the boolean as the flag.
 */
package com.welmebex.mpay.p.parser;

import android.content.Context;

import com.welmebex.mpay.p.domain.OrderMessage;
import com.welmebex.mpay.p.utils.KeyUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/*
 * 此类是Xml数据解析类
 */
public class OrderMsgParser {

	public static OrderMessage parser(Context context, InputStream xmlStream,
                                      String encode) throws Exception {

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		OrderMessage ordMessage = null;
		parser.setInput(xmlStream, encode);
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_TAG :
					// The root tag creates the object; a second one replaces it and loses the
					// fields read earlier.
					if ("ordermessage".equalsIgnoreCase(parser.getName())) {
						ordMessage = new OrderMessage();
					} else if ("status".equalsIgnoreCase(parser.getName())) {
						ordMessage.setStatus(parser.nextText());
					} else if ("statusdesc".equalsIgnoreCase(parser.getName())) {
						ordMessage.setStatusdesc(parser.nextText());
					} else if ("mid".equalsIgnoreCase(parser.getName())) {
						ordMessage.setMid(parser.nextText());
					} else if ("oid".equalsIgnoreCase(parser.getName())) {
						ordMessage.setOid(parser.nextText());
					} else if ("orderdate".equalsIgnoreCase(parser.getName())) {
						ordMessage.setOrderdate(parser.nextText());
					} else if ("mername".equalsIgnoreCase(parser.getName())) {
						ordMessage.setMername(parser.nextText());
					} else if ("merdata".equalsIgnoreCase(parser.getName())) {
						ordMessage.setMerdata(parser.nextText());
					} else if ("servicetype".equalsIgnoreCase(parser.getName())) {
						ordMessage.setServicetype(parser.nextText());
					} else if ("orderamount".equalsIgnoreCase(parser.getName())) {
						ordMessage.setOrderamount(parser.nextText());
					} else if ("sign".equalsIgnoreCase(parser.getName())) {
						ordMessage.setSign(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG :
					break;

				default :
					break;
			}
			event = parser.next();
		}

		// Without a root tag there is no object to fill or check, so the caller gets an exception
		// instead of a result.
		if (ordMessage == null) {
			throw new Exception("ordermessage element not found");
		}

		String SourceStr = "";

		// Orderdate, mername, merdata, orderamount and statusdesc are left out of the check;
		// status "0", mid "M", oid "O" and servicetype "S" give "0MOS".
		SourceStr = ordMessage.getStatus() + ordMessage.getMid()
				+ ordMessage.getOid() + ordMessage.getServicetype();

		boolean hexStr = KeyUtils.getMd5ReStr(SourceStr, ordMessage.getSign());

		// The flag holds the check result; the message is returned either way.
		ordMessage.setFlag(hexStr);

		return ordMessage;

	}
}
