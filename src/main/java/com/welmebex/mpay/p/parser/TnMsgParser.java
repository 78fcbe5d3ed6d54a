/*
 * Reads a reply into a TnMessage, taking status, statusdesc, mid, oid, bankrefnumber and sign, and
 * records whether the sign checks out. The root tag it looks for is sendmessage, the same name
 * SendMsgParser uses, matched case-sensitively. Status, mid, oid and bankrefnumber are joined in
 * that order and passed with the sign to KeyUtils.getMd5ReStr, whose boolean becomes the flag.
 */
package com.welmebex.mpay.p.parser;

import android.app.Activity;

import com.welmebex.mpay.p.domain.TnMessage;
import com.welmebex.mpay.p.utils.KeyUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/*
 * 此类是Xml数据解析类
 */
public class TnMsgParser {

	public static TnMessage parser(Activity atx, InputStream xmlStream,
			String encode) throws Exception {

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		TnMessage tnMessage = null;
		parser.setInput(xmlStream, encode);
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_TAG :
					// Only an exact "sendmessage" creates the object; a repeat starts over and
					// drops the earlier fields.
					if ("sendmessage".equals(parser.getName())) {
						tnMessage = new TnMessage();
					} else if ("status".equals(parser.getName())) {
						tnMessage.setStatus(parser.nextText());
					} else if ("statusdesc".equals(parser.getName())) {
						tnMessage.setStatusdesc(parser.nextText());
					} else if ("mid".equals(parser.getName())) {
						tnMessage.setMid(parser.nextText());
					} else if ("oid".equals(parser.getName())) {
						tnMessage.setOid(parser.nextText());
					} else if ("bankrefnumber".equals(parser.getName())) {
						tnMessage.setBankrefnumber(parser.nextText());
					} else if (parser.getName().equals("sign")) {
						tnMessage.setSign(parser.nextText());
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

		// Example: "0", "M", "O" and "R9" give "0MOR9"; an absent tag adds "null".
		SourceStr = tnMessage.getStatus() + tnMessage.getMid()
				+ tnMessage.getOid() + tnMessage.getBankrefnumber();
		boolean hexStr = KeyUtils.getMd5ReStr(SourceStr, tnMessage.getSign());

		tnMessage.setFlag(hexStr);

		return tnMessage;

	}
}
