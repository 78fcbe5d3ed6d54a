/*
 * Draws each string in a dengji_text_line cell, with the one at currentSelectPosition marked
 * selected. A tap on a cell sends its position to the registered listener. The adapter only marks
 * what it is told: the caller sets the selected position and refreshes the list.
 */
package com.mivilia.dengji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.interfaces.MOnItemClickListener;

import java.util.List;

/**
 * The choices of the filter pop-up (SaixuanPop): one word a cell, the chosen one marked; a tap
 * tells the listener the position.
 */
public class GrideAdapter extends ListBaseAdapter {

	private MOnItemClickListener mOnItemClickListener;
	/**
	 * Starts at 0, so the first cell is marked until a caller sets another position.
	 */
	private int currentSelectPosition;

	public GrideAdapter(Context context, List<String> list) {
		super(list);
		mInflater = LayoutInflater.from(context);
	}

	public void setmOnItemClickListener(MOnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * Only stores the position; the mark moves when the cells are next drawn.
	 */
	public void setCurrentSelectPosition(int position) {
		currentSelectPosition = position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dengji_text_line, null);
		}
		TextView text = (TextView) convertView.findViewById(R.id.text);
		text.setText((String) getItem(position));
		// Set on every bind, so a recycled cell loses a stale mark; for example, with position 2
		// chosen, only the third cell is selected.
		text.setSelected(position == currentSelectPosition);
		// A new listener is attached on every bind, so a recycled view reports its current
		// position; with no listener, the tap does nothing.
		convertView.setOnClickListener(v -> {
			if (mOnItemClickListener != null) {
				mOnItemClickListener.mOnItemClick(position);
			}
		});
		return convertView;
	}
}
