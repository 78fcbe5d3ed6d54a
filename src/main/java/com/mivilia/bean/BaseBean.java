/*
 * Fieldless parent class whose subclasses become Serializable by extending it.
 */
package com.mivilia.bean;

import java.io.Serializable;

/**
 * 所有BEAN的父类
 */

public class BaseBean implements Serializable{
	
	public BaseBean(){}
}
