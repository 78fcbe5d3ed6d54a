package com.mivilia.dengji;

import android.content.Context;

import java.util.List;

/**
 * The grade detail list, one line a row, drawn as the certificate list draws its names.
 */
public class GradeDetailAdapter extends DengjizhengshuListAdapter {

	public GradeDetailAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
