/*
 * Parses a card message XML string into a CardMessage, copying the text of each known child tag
 * into the matching field. It then checks the received sign: status, mid, oid, cardno, enctype and
 * servicetype are joined and passed with the sign to KeyUtils.getMd5ReStr, whose boolean is stored
 * as the message flag.
 */
package com.welmebex.mpay.p.parser;

import com.welmebex.mpay.p.domain.CardMessage;
import com.welmebex.mpay.p.utils.KeyUtils;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/*
 * 此类是Xml数据解析类
 */
public class CardMsgParser {

	public static CardMessage parser(String xmlStr) throws Exception {

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		CardMessage ordMessage = null;
		// Escapes every "&" so bare ampersands in text don't stop the parser; "a&b" becomes
		// "a&amp;b" and is read back as "a&b".
		xmlStr = xmlStr.replace("&", "&amp;");
		StringReader sReader = new StringReader(xmlStr);
		parser.setInput(sReader);
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_TAG :
					// Tags match at any depth, and a repeated tag overwrites the earlier value;
					// nextText moves the parser to the element's end tag.
					if ("cardmessage".equalsIgnoreCase(parser.getName())) {
						ordMessage = new CardMessage();
					} else if ("status".equalsIgnoreCase(parser.getName())) {
						ordMessage.setStatus(parser.nextText());
					} else if ("statusdesc".equalsIgnoreCase(parser.getName())) {
						ordMessage.setStatusdesc(parser.nextText());
					} else if ("mid".equalsIgnoreCase(parser.getName())) {
						ordMessage.setMid(parser.nextText());
					} else if ("oid".equalsIgnoreCase(parser.getName())) {
						ordMessage.setOid(parser.nextText());
					} else if ("cardno".equalsIgnoreCase(parser.getName())) {
						ordMessage.setCardno(parser.nextText());
					} else if ("issuer".equalsIgnoreCase(parser.getName())) {
						ordMessage.setIssuer(parser.nextText());
					} else if ("cardtype".equals(parser.getName())) {
						ordMessage.setCardtype(parser.nextText());
					} else if ("enctype".equalsIgnoreCase(parser.getName())) {
						ordMessage.setEnctype(parser.nextText());
					} else if ("servicetype".equalsIgnoreCase(parser.getName())) {
						ordMessage.setServicetype(parser.nextText());
					} else if ("servicedata".equalsIgnoreCase(parser.getName())) {
						ordMessage.setServicedata(parser.nextText());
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

		String SourceStr = "";

		// Fields that were never set join as the text "null": status "0", mid "M", oid "O", cardno
		// "C", no enctype and servicetype "S" give "0MOCnullS".
		SourceStr = ordMessage.getStatus() + ordMessage.getMid()
				+ ordMessage.getOid() + ordMessage.getCardno()
				+ ordMessage.getEnctype() + ordMessage.getServicetype();

		boolean hexStr = KeyUtils.getMd5ReStr(SourceStr, ordMessage.getSign());

		ordMessage.setFlag(hexStr);

		return ordMessage;

	}
}
