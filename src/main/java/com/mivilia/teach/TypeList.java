package com.mivilia.teach;

import com.mivilia.bean.BaseBean;

import java.util.List;

/**
 * A named category with icon, action and colour, plus its Type_line video entries.
 */
public class TypeList extends BaseBean{
	public String name;
	public String icon;
	public String action;
	public String color;
	public List<Type_line> list_line;
}
