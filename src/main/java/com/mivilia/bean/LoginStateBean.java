package com.mivilia.bean;

public class LoginStateBean extends BaseBean {
	
	/**
	 * No no-argument constructor is declared, so this bean can only be built with an explicit
	 * success flag.
	 */
	public LoginStateBean(boolean isSuccess){
		this.isSuccess = isSuccess;
	}
	
	public boolean isSuccess; // false : 失败  true : 成功
}
