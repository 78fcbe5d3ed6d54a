/*
 * Reads an XML payment reply from the stream with a pull parser, copying the text of each known
 * element into a new UpmpPayMessage. It then joins status, mid, oid and pstatus, passes that
 * string and the sign to KeyUtils.getMd5ReStr, and stores the result as the message's flag.
 */
package com.welmebex.mpay.p.parser;

import android.app.Activity;

import com.welmebex.mpay.p.domain.UpmpPayMessage;
import com.welmebex.mpay.p.utils.KeyUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UpmpPayMessageParser {

	/**
	 * @Description: 解析中国银联模式的支付信息
	 * @param @param is
	 * @param @param charsetName
	 * @param @param contex
	 * @param @return
	 * @param @throws Exception
	 * @return UpmpPayMessage
	 * @throws
	 */
	public static UpmpPayMessage parser(InputStream is, String charsetName,
			Activity contex) throws Exception {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(is, charsetName);
		int eventType = parser.getEventType();
		UpmpPayMessage payMessage = null;

		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG) {
				// A paymessage start tag must come before any field tag, because every other
				// branch writes into the object created here; a later paymessage tag replaces the
				// object and drops fields read so far.
				if ("paymessage".equals(parser.getName())) {
					payMessage = new UpmpPayMessage();
				} else if ("status".equals(parser.getName())) {
					// nextText returns the element's text and leaves the parser on its end tag, so
					// the following next call moves past it.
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
				} else if ("sign".equals(parser.getName())) {
					payMessage.setSign(parser.nextText());
				}
			}
			eventType = parser.next();
		}
		// 校验方式为：1、支付返回状态（status）2、商户ID（mid）3、交易订单号（oid）4、支付状态（pstatus），将四个字段组合然后MD5加密
		// 与支付返回的加密信息比较
		String md5Re = new StringBuilder().append(payMessage.getStatus())
				.append(payMessage.getMid()).append(payMessage.getOid())
				.append(payMessage.getPstatus()).toString();
		payMessage.setFlag(KeyUtils.getMd5ReStr(md5Re, payMessage.getSign()));
		return payMessage;
	}

}
