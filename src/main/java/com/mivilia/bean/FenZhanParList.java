/*
 * Wraps a single par value, kept as a String.
 */
package com.mivilia.bean;

public class FenZhanParList extends BaseBean {
    public String par;
}
