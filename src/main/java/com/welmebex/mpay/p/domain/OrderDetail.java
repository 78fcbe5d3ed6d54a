/*
 * Serializable holder for a payment order's fields, every one a string except the boolean flag,
 * read and written through plain accessors that store values without checks. Several fields start
 * with preset values so their getters return something before any setter runs. getYmd is the one
 * derived getter: it computes its result from oid instead of reading the ymd field. toString
 * prints most fields in its own order but leaves out rcvtel, rcvpost, orderstatus, ordername,
 * card, url, viewtype, ordip, merref and ymd.
 */
package com.welmebex.mpay.p.domain;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    /**
     * Fields without a preset start as null, so their getters return null until set.
     */
    private String status;
    private String statusdesc;
    private String mid;
    private String oid;
    private String orderindex;
    private String pmode;
    private String pstatus;
    private String pstring;
    private String amount;
    private String moneytype;
    private String isvirement;
    private String sign;
    private String paydate;
    private String merdata;
    private String rcvname;
    /**
     * Preset so getRcvtel has a value before setRcvtel runs; the setter can still replace it, null
     * included.
     */
    private String rcvtel = "13600000000";
    private String rcvaddr;
    /**
     * Preset in the same way as rcvtel and replaceable through setRcvpost.
     */
    private String rcvpost = "123456";
    private String ordmail;
    private String responsetimes;
    private String idtype;
    private String idnumber;
    private String orderimage;
    private String erroraction;
    private String errorcode;
    private String orderdate;
    /**
     * orderstatus and ordername start as digit strings, not numbers, so callers comparing them
     * need equals rather than ==.
     */
    private String orderstatus = "0";
    private String ordername = "0000";
    private String mername;
    /**
     * Starts non-null, unlike most fields here, which default to null.
     */
    private String card = "";
    private String url = "http://www.merchant.example";
    private String viewtype = "0";
    private String cardno;
    private String ordip;
    /**
     * The only primitive field, so it defaults to false, and its getter uses the is-prefix naming
     * for booleans.
     */
    private boolean flag;
    private String merref;
    /**
     * Written by setYmd; getYmd does not read it.
     */
    private String ymd;

    public String getYmd() {
        // Takes oid up to its first hyphen, so "A-12-3" gives "A". A null oid throws
        // NullPointerException, and an oid without a hyphen makes indexOf return -1, so substring
        // throws StringIndexOutOfBoundsException; a leading hyphen yields an empty result.
        String rs = oid.substring(0, oid.indexOf("-"));
        return rs;
    }

    public void setYmd(String ymd) {
        // Only stores the field; the value getYmd returns depends on oid alone.
        this.ymd = ymd;
    }

    public String getMerref() {
        return merref;
    }

    public void setMerref(String merref) {
        this.merref = merref;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getOrdip() {
        return ordip;
    }

    public void setOrdip(String ordip) {
        this.ordip = ordip;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getViewtype() {
        return viewtype;
    }

    public void setViewtype(String viewtype) {
        this.viewtype = viewtype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getMername() {
        return mername;
    }

    public void setMername(String mername) {
        this.mername = mername;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusdesc() {
        return statusdesc;
    }

    public void setStatusdesc(String statusdesc) {
        this.statusdesc = statusdesc;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        // The value set here also decides getYmd's result, which needs a hyphen in it.
        this.oid = oid;
    }

    public String getPmode() {
        return pmode;
    }

    public void setPmode(String pmode) {
        this.pmode = pmode;
    }

    public String getPstatus() {
        return pstatus;
    }

    public void setPstatus(String pstatus) {
        this.pstatus = pstatus;
    }

    public String getPstring() {
        return pstring;
    }

    public void setPstring(String pstring) {
        this.pstring = pstring;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        // Amounts are kept as text, so any arithmetic needs parsing by the caller.
        this.amount = amount;
    }

    public String getMoneytype() {
        return moneytype;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    public String getIsvirement() {
        return isvirement;
    }

    public void setIsvirement(String isvirement) {
        this.isvirement = isvirement;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        // Dates are also plain strings, with no format enforced here.
        this.paydate = paydate;
    }

    public String getMerdata() {
        return merdata;
    }

    public void setMerdata(String merdata) {
        this.merdata = merdata;
    }

    public String getRcvname() {
        return rcvname;
    }

    public void setRcvname(String rcvname) {
        this.rcvname = rcvname;
    }

    public String getRcvtel() {
        return rcvtel;
    }

    public void setRcvtel(String rcvtel) {
        this.rcvtel = rcvtel;
    }

    public String getRcvaddr() {
        return rcvaddr;
    }

    public void setRcvaddr(String rcvaddr) {
        this.rcvaddr = rcvaddr;
    }

    public String getRcvpost() {
        return rcvpost;
    }

    public void setRcvpost(String rcvpost) {
        this.rcvpost = rcvpost;
    }

    public String getOrdmail() {
        return ordmail;
    }

    public void setOrdmail(String ordmail) {
        this.ordmail = ordmail;
    }

    public String getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(String orderindex) {
        this.orderindex = orderindex;
    }

    public String getResponsetimes() {
        return responsetimes;
    }

    public void setResponsetimes(String responsetimes) {
        this.responsetimes = responsetimes;
    }

    public String getIdtype() {
        return idtype;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getOrderimage() {
        return orderimage;
    }

    public void setOrderimage(String orderimage) {
        this.orderimage = orderimage;
    }

    public String getErroraction() {
        return erroraction;
    }

    public void setErroraction(String erroraction) {
        this.erroraction = erroraction;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as the word null and flag as true or false;
        // cardno appears between rcvname and errorcode, away from its declared position.
        return "OrderDetail [status=" + status + ", statusdesc=" + statusdesc
                + ", mid=" + mid + ", oid=" + oid + ", orderindex="
                + orderindex + ", pmode=" + pmode + ", pstatus=" + pstatus
                + ", pstring=" + pstring + ", amount=" + amount
                + ", moneytype=" + moneytype + ", isvirement=" + isvirement
                + ", sign=" + sign + ", paydate=" + paydate + ", merdata="
                + merdata + ", rcvname=" + rcvname + ", cardno=" + cardno
                + ", errorcode=" + errorcode + ", erroraction=" + erroraction
                + ", responsetimes=" + responsetimes + ", orderimage="
                + orderimage + ", rcvaddr=" + rcvaddr + ", ordmail=" + ordmail
                + ", idtype=" + idtype + ", idnumber=" + idnumber
                + ", orderdate=" + orderdate + ", mername=" + mername
                + ", flag=" + flag + "]";
    }

}
