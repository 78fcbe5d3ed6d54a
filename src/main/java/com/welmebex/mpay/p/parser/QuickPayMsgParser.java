/*
 * Reads a reply whose root is either paymessage or signmessage and returns a matching
 * QuickPayMessage or SignMessage. The result is typed as Object, so the caller must check its
 * type. A small state variable tracks which root was seen, and so which object receives the
 * following field tags. After parsing, the same state picks which fields are joined for the sign
 * check done by KeyUtils.getMd5ReStr, whose boolean is stored as the flag of the returned object.
 */
package com.welmebex.mpay.p.parser;

import com.welmebex.mpay.p.domain.QuickPayMessage;
import com.welmebex.mpay.p.domain.SignMessage;
import com.welmebex.mpay.p.utils.KeyUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/*
 * 此类是Xml数据解析类
 */
public class QuickPayMsgParser {
	public static Object parser(InputStream xmlStream, String encode)
			throws Exception {
		// Stays null, and is returned as null, when neither root tag appears.
		Object tag = null;
		final int PAYMESSAGE = 1;
		final int SIGNMESSAGE = 2;
		final int SIGNMESSAGE_NORAML = 3;
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		QuickPayMessage payMessage = null;
		SignMessage signMessage = null;
		String SourceStr = "";
		parser.setInput(xmlStream, encode);
		// Starts in PAYMESSAGE, which here only means no root has been seen yet; while in it,
		// every tag other than the two roots is skipped.
		int TYPE = PAYMESSAGE;
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_TAG :
					if (PAYMESSAGE == TYPE) {
						if ("paymessage".equals(parser.getName())) {
							payMessage = new QuickPayMessage();
							// This break leaves the switch, not the loop; from now on field tags
							// fill payMessage.
							TYPE = SIGNMESSAGE;
							break;
						}

						if ("signmessage".equals(parser.getName())) {
							signMessage = new SignMessage();
							// From now on field tags fill signMessage.
							TYPE = SIGNMESSAGE_NORAML;
							break;
						}

					} else if (SIGNMESSAGE == TYPE) {
						// Once a root is chosen, root tags are no longer recognized, so a second
						// root is treated like any unknown tag; all matching in this parser is
						// case-sensitive.
						if ("status".equals(parser.getName())) {
							payMessage.setStatus(parser.nextText());
						} else if ("statusdesc".equals(parser.getName())) {
							payMessage.setStatusdesc(parser.nextText());
						} else if ("mid".equals(parser.getName())) {
							payMessage.setMid(parser.nextText());
						} else if ("oid".equals(parser.getName())) {
							payMessage.setOid(parser.nextText());
						} else if ("pstatus".equals(parser.getName())) {
							payMessage.setPstatus(parser.nextText());
						} else if ("pstring".equals(parser.getName())) {
							payMessage.setPstring(parser.nextText());
						} else if (parser.getName().equals("sign")) {
							payMessage.setSign(parser.nextText());
						}
					} else {
						if ("status".equals(parser.getName())) {
							signMessage.setStatus(parser.nextText());
						} else if ("statusdesc".equals(parser.getName())) {
							signMessage.setStatusdesc(parser.nextText());
						} else if ("mid".equals(parser.getName())) {
							signMessage.setMid(parser.nextText());
						} else if ("oid".equals(parser.getName())) {
							signMessage.setOid(parser.nextText());
						} else if ("cardno".equals(parser.getName())) {
							signMessage.setCardno(parser.nextText());
						} else if ("enctype".equals(parser.getName())) {
							signMessage.setEnctype(parser.nextText());
						} else if ("signstatus".equals(parser.getName())) {
							signMessage.setSignstatus(parser.nextText());
						} else if ("signdata".equals(parser.getName())) {
							signMessage.setSigndata(parser.nextText());
						} else if ("tokenid".equals(parser.getName())) {
							signMessage.setTokenId(parser.nextText());
						} else if (parser.getName().equals("sign")) {
							signMessage.setSign(parser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG :
					break;

				default :
					break;
			}
			event = parser.next();
		}

		// Pay reply: status "0", mid "M", oid "O" and pstatus "1" give "0MO1"; a missing tag adds
		// "null".
		if (SIGNMESSAGE == TYPE) {
			SourceStr = payMessage.getStatus() + payMessage.getMid()
					+ payMessage.getOid() + payMessage.getPstatus();
			boolean hexStr = KeyUtils.getMd5ReStr(SourceStr,
					payMessage.getSign());
			payMessage.setFlag(hexStr);
			tag = payMessage;
		} else if (SIGNMESSAGE_NORAML == TYPE) {
			// The sign reply joins seven fields in this order, including tokenid but not signdata.
			SourceStr = signMessage.getStatus() + signMessage.getMid()
					+ signMessage.getOid() + signMessage.getCardno()
					+ signMessage.getEnctype() + signMessage.getSignstatus()
					+ signMessage.getTokenId();
			boolean hexStr = KeyUtils.getMd5ReStr(SourceStr,
					signMessage.getSign());
			signMessage.setFlag(hexStr);
			tag = signMessage;
		}
		return tag;
	}
}
