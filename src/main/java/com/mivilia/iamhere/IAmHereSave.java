/*
 * Result of a save call: status, ticket tip and youth status.
 */
package com.mivilia.iamhere;

import com.mivilia.network.NetWorkError;

public class IAmHereSave {
	public NetWorkError e;
	public TipInfo t;
	public String title;
	public Qingshao_add qingshao;
}
