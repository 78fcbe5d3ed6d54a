/*
 * Turns an order detail reply into an OrderDetail by copying the text of each recognized tag into
 * its field, then checks the sign over a subset of fields. Only oid, pstatus, amount and moneytype
 * feed the check. They are joined in that order and passed with the sign to KeyUtils.getMd5ReStr,
 * and its boolean becomes the flag. All other fields, such as card number, dates and receiver
 * data, are stored without taking part in that check.
 */
package com.welmebex.mpay.p.parser;

import android.app.Activity;

import com.welmebex.mpay.p.domain.OrderDetail;
import com.welmebex.mpay.p.utils.KeyUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/*
 * 此类是Xml数据解析类
 */
public class OrderDetailParser {

	public static OrderDetail parser(Activity context, InputStream xmlStream,
			String encode) throws Exception {

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		OrderDetail ordDetail = null;
		// The given encoding goes to the parser; null lets it detect the encoding.
		parser.setInput(xmlStream, encode);
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_TAG :
					// Unlike most other parsers here, every tag is matched case-sensitively, so
					// "OrderMessage" would not create the object.
					if ("ordermessage".equals(parser.getName())) {
						ordDetail = new OrderDetail();
					} else if ("status".equals(parser.getName())) {
						// nextText returns the element's text and leaves the parser on its end
						// tag; an element with child elements makes it throw.
						ordDetail.setStatus(parser.nextText());
					} else if ("statusdesc".equals(parser.getName())) {
						ordDetail.setStatusdesc(parser.nextText());
					} else if ("mid".equals(parser.getName())) {
						ordDetail.setMid(parser.nextText());
					} else if ("oid".equals(parser.getName())) {
						ordDetail.setOid(parser.nextText());
					} else if ("orderindex".equals(parser.getName())) {
						ordDetail.setOrderindex(parser.nextText());
					} else if ("pmode".equals(parser.getName())) {
						ordDetail.setPmode(parser.nextText());
					} else if ("pstatus".equals(parser.getName())) {
						ordDetail.setPstatus(parser.nextText());
					} else if ("pstring".equals(parser.getName())) {
						ordDetail.setPstring(parser.nextText());
					} else if ("amount".equals(parser.getName())) {
						ordDetail.setAmount(parser.nextText());
					} else if ("moneytype".equals(parser.getName())) {
						ordDetail.setMoneytype(parser.nextText());
					} else if ("isvirement".equals(parser.getName())) {
						ordDetail.setIsvirement(parser.nextText());
					} else if ("sign".equals(parser.getName())) {
						ordDetail.setSign(parser.nextText());
					} else if ("paydate".equals(parser.getName())) {
						ordDetail.setPaydate(parser.nextText());
					} else if ("merdata".equals(parser.getName())) {
						ordDetail.setMerdata(parser.nextText());
					} else if ("rcvname".equals(parser.getName())) {
						ordDetail.setRcvname(parser.nextText());
					} else if ("cardno".equals(parser.getName())) {
						ordDetail.setCardno(parser.nextText());
					} else if ("errorcode".equals(parser.getName())) {
						ordDetail.setErrorcode(parser.nextText());
					} else if ("erroraction".equals(parser.getName())) {
						ordDetail.setErroraction(parser.nextText());
					} else if ("responsetimes".equals(parser.getName())) {
						ordDetail.setResponsetimes(parser.nextText());
					} else if ("orderimage".equals(parser.getName())) {
						ordDetail.setOrderimage(parser.nextText());
					} else if ("rcvaddr".equals(parser.getName())) {
						ordDetail.setRcvaddr(parser.nextText());
					} else if ("ordmail".equals(parser.getName())) {
						ordDetail.setOrdmail(parser.nextText());
					} else if ("idtype".equals(parser.getName())) {
						ordDetail.setIdtype(parser.nextText());
					} else if ("idnumber".equals(parser.getName())) {
						ordDetail.setIdnumber(parser.nextText());
					} else if ("orderdate".equals(parser.getName())) {
						ordDetail.setOrderdate(parser.nextText());
					} else if ("mername".equals(parser.getName())) {
						ordDetail.setMername(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG :
					break;

				default :
					break;
			}
			// Tags are matched at any depth, so a repeated tag overwrites the earlier value.
			event = parser.next();
		}
		String SourceStr = "";

		// Example: oid "O1", pstatus "1", amount "9.90" and moneytype "0" give "O119.900"; a
		// missing tag adds "null" in its place.
		SourceStr = ordDetail.getOid() + ordDetail.getPstatus()
				+ ordDetail.getAmount() + ordDetail.getMoneytype();

		boolean hexStr = KeyUtils.getMd5ReStr(SourceStr, ordDetail.getSign());

		// The flag records the check result; the fields are returned whether or not it passes.
		ordDetail.setFlag(hexStr);

		return ordDetail;

	}

}
