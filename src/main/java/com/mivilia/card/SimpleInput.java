/*
 * Holds two string values, qiudonghao and biaozhungan.
 */
package com.mivilia.card;

public class SimpleInput {
	String qiudonghao;
	String biaozhungan;

	public SimpleInput() {
		super();
	}

	/**
	 * An int biaozhungan is stored as its decimal text, e.g. 4 becomes "4".
	 */
	public SimpleInput(String qiudonghao, int biaozhungan) {
		super();
		this.qiudonghao = qiudonghao;
		this.biaozhungan = biaozhungan + "";
	}

	public SimpleInput(String qiudonghao, String biaozhungan) {
		super();
		this.qiudonghao = qiudonghao;
		this.biaozhungan = biaozhungan;
	}

}
