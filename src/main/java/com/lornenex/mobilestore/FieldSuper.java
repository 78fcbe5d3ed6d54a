package com.lornenex.mobilestore;

/**
 * One field of the new-order form, as JsonGetNew_order reads it; type_more holds the choices of a
 * select or checkbox field.
 */
public class FieldSuper {
	public String name;
	public String name_cn;
	public String type;
	public int max_size;
	public String value;
	public String[] type_more;
}
