/*
 * Toast that shows the mytoast layout as its view; setText(String) writes into the tv_txt view
 * inside that inflated layout.
 */
package com.mivilia.skill;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilia.R;

public class CustomeToast extends Toast 
{
		View view = null;
	    TextView tv_txt = null;	  
	       
	    public CustomeToast(Context context) 
	    {
	        super(context);
	        view = View.inflate(context, R.layout.mytoast, null);
	        this.setView(view);
	    }
	       
	    /**
	     * Overloads rather than overrides Toast.setText(CharSequence), so only calls with a
	     * String-typed argument reach it.
	     */
	    public void setText(String str)
	    {  
	        tv_txt = (TextView) view.findViewById(R.id.tv_txt);
	        tv_txt.setText(str);
	    }
	}
