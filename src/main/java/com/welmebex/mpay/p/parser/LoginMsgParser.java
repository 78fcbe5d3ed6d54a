/*
 * Reads a login reply from a stream with the given encoding and fills a LoginMessage from its
 * status, statusdesc, mid, oid, useraccount, leftmoney and sign tags. It then records whether the
 * sign check passes. The check string is status, mid, oid, useraccount and leftmoney joined in
 * that order, passed with the sign to KeyUtils.getMd5ReStr.
 */
package com.welmebex.mpay.p.parser;

import android.app.Activity;

import com.welmebex.mpay.p.domain.LoginMessage;
import com.welmebex.mpay.p.utils.KeyUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/*
 * 此类是Xml数据解析类
 */
public class LoginMsgParser {

	public static LoginMessage parser(Activity context, InputStream xmlStream,
			String encode) throws Exception {

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		LoginMessage loginMessage = null;
		// The encoding name is handed to the pull parser; null lets the parser detect it.
		parser.setInput(xmlStream, encode);
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_TAG :
					// Tag names match ignoring case; a second loginmessage tag starts a new object
					// and drops the fields read so far.
					if ("loginmessage".equalsIgnoreCase(parser.getName())) {
						loginMessage = new LoginMessage();
					} else if ("status".equalsIgnoreCase(parser.getName())) {
						loginMessage.setStatus(parser.nextText());
					} else if ("statusdesc".equalsIgnoreCase(parser.getName())) {
						loginMessage.setStatusdesc(parser.nextText());
					} else if ("mid".equalsIgnoreCase(parser.getName())) {
						loginMessage.setMid(parser.nextText());
					} else if ("oid".equalsIgnoreCase(parser.getName())) {
						loginMessage.setOid(parser.nextText());
					} else if ("useraccount".equalsIgnoreCase(parser.getName())) {
						loginMessage.setUseraccount(parser.nextText());
					} else if ("leftmoney".equalsIgnoreCase(parser.getName())) {
						loginMessage.setLeftmoney(parser.nextText());
					} else if ("sign".equalsIgnoreCase(parser.getName())) {
						loginMessage.setSign(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG :
					break;

				default :
					break;
			}
			event = parser.next();
		}

		String SourceStr = "";

		// Order matters for the check: status "0", mid "M", oid "O", account "A" and leftmoney "5"
		// give "0MOA5"; an absent tag adds "null".
		SourceStr = loginMessage.getStatus() + loginMessage.getMid()
				+ loginMessage.getOid() + loginMessage.getUseraccount()
				+ loginMessage.getLeftmoney();

		boolean hexStr = KeyUtils.getMd5ReStr(SourceStr, loginMessage.getSign());

		loginMessage.setFlag(hexStr);
		return loginMessage;

	}

}
