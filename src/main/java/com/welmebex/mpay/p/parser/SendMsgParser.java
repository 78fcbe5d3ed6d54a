/*
 * Parses a send reply stream into a SendMessage, taking status, statusdesc, mid, oid, phone,
 * sendstatus and sign from tags matched case-sensitively. It throws when no sendmessage tag was
 * seen. Otherwise it joins status, mid, oid, phone and sendstatus, passes them with the sign to
 * KeyUtils.getMd5ReStr, and stores the boolean as the flag.
 */
package com.welmebex.mpay.p.parser;

import com.welmebex.mpay.p.domain.SendMessage;
import com.welmebex.mpay.p.utils.KeyUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/*
 * 此类是Xml数据解析类
 */
public class SendMsgParser {

	public static SendMessage parser(InputStream xmlStream, String encode)
			throws Exception {

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		SendMessage sendMessage = null;
		parser.setInput(xmlStream, encode);
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_TAG :
					// Each sendmessage tag starts a fresh object, so fields read before a second
					// one are lost.
					if ("sendmessage".equals(parser.getName())) {
						sendMessage = new SendMessage();
					} else if ("status".equals(parser.getName())) {
						sendMessage.setStatus(parser.nextText());
					} else if ("statusdesc".equals(parser.getName())) {
						sendMessage.setStatusdesc(parser.nextText());
					} else if ("mid".equals(parser.getName())) {
						sendMessage.setMid(parser.nextText());
					} else if ("oid".equals(parser.getName())) {
						sendMessage.setOid(parser.nextText());
					} else if ("phone".equals(parser.getName())) {
						sendMessage.setPhone(parser.nextText());
					} else if ("sendstatus".equals(parser.getName())) {
						sendMessage.setSendstatus(parser.nextText());
					} else if (parser.getName().equals("sign")) {
						sendMessage.setSign(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG :
					break;

				default :
					break;
			}
			event = parser.next();
		}
		// With no root tag there is nothing to check, so the caller gets an exception.
		if (sendMessage == null) {
			throw new Exception("sendmessage element not found");
		}
		String SourceStr = "";

		// Example: "0", "M", "O", "138" and "1" give "0MO1381"; an absent tag adds "null".
		SourceStr = sendMessage.getStatus() + sendMessage.getMid()
				+ sendMessage.getOid() + sendMessage.getPhone()
				+ sendMessage.getSendstatus();
		boolean hexStr = KeyUtils.getMd5ReStr(SourceStr, sendMessage.getSign());

		sendMessage.setFlag(hexStr);

		return sendMessage;

	}

}
