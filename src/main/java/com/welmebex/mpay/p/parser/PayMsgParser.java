/*
 * Reads a payment reply stream into an AccountPayMessage and records whether its sign checks out.
 * Tags are matched ignoring case. Status, mid, oid, useraccount and leftmoney are joined in that
 * order and passed with the sign to KeyUtils.getMd5ReStr, whose boolean becomes the flag. A stream
 * with no paymessage tag ends in an exception.
 */
package com.welmebex.mpay.p.parser;

import android.app.Activity;

import com.welmebex.mpay.p.domain.AccountPayMessage;
import com.welmebex.mpay.p.utils.KeyUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/*
 * 此类是Xml数据解析类
 */
public class PayMsgParser {

	public static AccountPayMessage parser(Activity context,
			InputStream xmlStream, String encode) throws Exception {

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		AccountPayMessage payMessage = null;
		// A null encoding lets the parser detect it.
		parser.setInput(xmlStream, encode);
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_TAG :
					// Tags are matched at any depth, and a repeated one overwrites the stored
					// value.
					if ("paymessage".equalsIgnoreCase(parser.getName())) {
						payMessage = new AccountPayMessage();
					} else if ("status".equalsIgnoreCase(parser.getName())) {
						payMessage.setStatus(parser.nextText());
					} else if ("statusdesc".equalsIgnoreCase(parser.getName())) {
						payMessage.setStatusdesc(parser.nextText());
					} else if ("mid".equalsIgnoreCase(parser.getName())) {
						payMessage.setMid(parser.nextText());
					} else if ("oid".equalsIgnoreCase(parser.getName())) {
						payMessage.setOid(parser.nextText());
					} else if ("useraccount".equalsIgnoreCase(parser.getName())) {
						payMessage.setUseraccount(parser.nextText());
					} else if ("leftmoney".equalsIgnoreCase(parser.getName())) {
						payMessage.setLeftmoney(parser.nextText());
					} else if ("sign".equalsIgnoreCase(parser.getName())) {
						payMessage.setSign(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG :
					break;

				default :
					break;
			}
			event = parser.next();
		}
		// Throwing here keeps the sign check from running on a missing object.
		if (payMessage == null) {
			throw new Exception("paymessage element not found");
		}
		String SourceStr = "";

		// Same field order as the login reply: "0", "M", "O", "A" and "5" give "0MOA5"; an absent
		// tag adds "null".
		SourceStr = payMessage.getStatus() + payMessage.getMid()
				+ payMessage.getOid() + payMessage.getUseraccount()
				+ payMessage.getLeftmoney();

		boolean hexStr = KeyUtils.getMd5ReStr(SourceStr, payMessage.getSign());

		payMessage.setFlag(hexStr);
		return payMessage;

	}
}
