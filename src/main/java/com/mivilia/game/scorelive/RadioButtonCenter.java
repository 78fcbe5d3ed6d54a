/*
 * A RadioButton that draws its button drawable centred horizontally rather than at the start, with
 * its vertical position taken from the view's gravity. The drawable comes from the XML attributes
 * at construction and can be replaced with a bitmap later.
 */
package com.mivilia.game.scorelive;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.mivilia.R;

public class RadioButtonCenter extends RadioButton{
   //holds the button drawable
   Drawable buttonDrawable;
   
   public RadioButtonCenter(Context context, AttributeSet attrs) {
 
     super(context, attrs);
     //retrieve the button drawable from the xml definition
     TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CompoundButton, 0, 0);
     // Reads the attribute at index 1 of the CompoundButton styleable. The TypedArray is recycled
     // right after, so it must not be used later.
     buttonDrawable = a.getDrawable(1);
     a.recycle();
   }
   public boolean isInEditMode() {
       return false;
   }

   @Override
   protected void onDraw(Canvas canvas) {
     super.onDraw(canvas);
     
       if (this.buttonDrawable!=null)
       {
           this.buttonDrawable.setState(this.getDrawableState());
           final int verticalGravity = this.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
           final int height = buttonDrawable.getIntrinsicHeight();
 
           int y = 0;
 
           // Gravity other than bottom or centre leaves y at 0, the top. For example, a view
           // height of 100 and a drawable height of 40 give y = 30 when centred.
           switch (verticalGravity)
           {
               case Gravity.BOTTOM:
                   y = this.getHeight() - height;
                   break;
               case Gravity.CENTER_VERTICAL:
                   y = (this.getHeight() - height) / 2;
                   break;
           }
           //center horizontally
           int buttonWidth=buttonDrawable.getIntrinsicWidth();
           int buttonLeft=(this.getWidth() - buttonWidth)/2;
           buttonDrawable.setBounds(buttonLeft, y, buttonLeft+buttonWidth, y+height);
           buttonDrawable.draw(canvas);
       }
   }
   //allows to change the button drawable on the fly
   public void setButton(Bitmap bm)
   {
       buttonDrawable=new BitmapDrawable(bm);
       // invalidate schedules a redraw so that the new drawable appears.
       invalidate();
   }
 }
