/*
 * Builds a VisaPayReturnMsg from a list of "name=value" strings, matching names against known v_
 * keys without regard to case and ignoring others. It then joins oid, pstatus, amount and
 * moneytype, passes that string and the sign to KeyUtils.getMd5ReStr, and stores the result as the
 * flag. A null list gives null.
 */
package com.welmebex.mpay.p.parser;

import android.app.Activity;

import com.welmebex.mpay.p.domain.VisaPayReturnMsg;
import com.welmebex.mpay.p.utils.KeyUtils;

import java.util.List;

public class VisaPayReturnMsgParser {

	public static VisaPayReturnMsg parser(Activity context, List<String> param) {

		VisaPayReturnMsg visaPayReturnMsg = null;
		
		if (param != null) {
			visaPayReturnMsg = new VisaPayReturnMsg();
			for (String str : param) {
				// The entry is split at its first "=", so "v_amount=0.01" gives tag "v_amount" and
				// value "0.01", and any later "=" stays in the value. Every entry must contain
				// "=", since indexOf returns -1 otherwise and substring(0, -1) throws.
				String tag = str.substring(0, str.indexOf("="));
				String value = str.substring(str.indexOf("=") + 1);
				// When a tag repeats, the later entry wins. The md5info and md5money values are
				// stored but are not part of the check below.
				if ("v_status".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setStatus(value);
				} else if ("v_statusdesc".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setStatusdesc(value);
				} else if ("v_oid".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setOid(value);
				} else if ("v_pmode".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setPmode(value);
				} else if ("v_pstatus".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setPstatus(value);
				} else if ("v_pstring".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setPstring(value);
				} else if ("v_md5info".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setMd5info(value);
				} else if ("v_amount".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setAmount(value);
				} else if ("v_moneytype".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setMoneytype(value);
				} else if ("v_md5money".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setMd5money(value);
				} else if ("v_sign".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setSign(value);
				} else if ("v_authcode".equalsIgnoreCase(tag)) {
					visaPayReturnMsg.setAuthcode(value);
				}

			}
		}
		
		//校验方式为：1、交易订单号（oid）、2、支付状态（pstatus）、3、交易订单的金额（amount）、4、订单金额的货币代码（moneytype）
		//            将四个字段组合然后MD5加密与支付返回的加密信息比较
		if (visaPayReturnMsg == null) {
			// Only a null list reaches this return; an empty list still yields an object whose
			// flag is computed over four "null" values.
			return null;
		}
		String md5Re = new StringBuilder().append(visaPayReturnMsg.getOid())
				.append(visaPayReturnMsg.getPstatus())
				.append(visaPayReturnMsg.getAmount())
				.append(visaPayReturnMsg.getMoneytype()).toString();
		visaPayReturnMsg.setFlag(KeyUtils.getMd5ReStr(md5Re,visaPayReturnMsg.getSign()));

		return visaPayReturnMsg;
	}

}
