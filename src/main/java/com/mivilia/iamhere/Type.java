/*
 * String tags for the type value of a registration form field; a field type is matched against
 * these constants.
 */
package com.mivilia.iamhere;

/**
 * 票务详情中base元素报名信息 的type值
 * 
 */
public class Type {
	public static final String input="input";
	public static final String date="date";
	public static final String textarea="textarea";
	public static final String checkbox="checkbox";
	public static final String select="select";
	public static final String code="code";
    public static final String img="img";
    public static final String radio="radio";
    public static final String pcode="pcode";
}
