/*
 * Shows a draggable floating button in its own window above the app, using layout params taken
 * from the application object. The constructor fills those params; onTouchEvent records where the
 * press started, treats a short movement as a click and snaps the button to the nearer side edge
 * on release; updateViewPosition then chooses the image and moves the window. Each touch event
 * ends in updateViewLayout, so the view must already be added to the window manager.
 */
package com.zaltadex.ad.wall;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zaltadex.jokebook.R;

public class FloatView extends ImageView {
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowManagerParams;
	private float xInScreen;
	private float yInScreen;
	private float xDownInScreen;
	private float yDownInScreen;
	private float xInView;
	private float yInView;
	private OnClickListener mClickListener;
	
	public FloatView(Context context) {
		super(context);
		windowManager = (WindowManager)getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// The params come from the application object, the same getter WallAdManager passes to
		// addView, so the values set in initView are the ones the window is added with.
		windowManagerParams = ((FloatApplication)getContext().getApplicationContext()).getWindowParams();
		
		initView();
	}
	
	private void initView() {
		setImageResource(R.drawable.float_btn_l);
		windowManagerParams.type = WindowManager.LayoutParams.TYPE_PHONE;   //设置window type
		windowManagerParams.format = PixelFormat.RGBA_8888;   //设置图片格式，效果为背景透明
		
		// Touches outside the button pass to the windows behind it, and this window never takes
		// key focus.
		windowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
		          |WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		windowManagerParams.gravity = Gravity.LEFT|Gravity.TOP;
		windowManagerParams.x = 0;
		
		Rect outRect = new Rect();
		getWindowVisibleDisplayFrame(outRect);
		windowManagerParams.y = outRect.centerY();
		
		windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		//获取相对屏幕的坐标，即以屏幕左上角为原点
		Rect rect = new Rect();
		// Y is measured from the top of the visible frame, for example raw y 500 with a frame top
		// of 50 gives 450.
		getWindowVisibleDisplayFrame(rect);
		int top = rect.top;
		xInScreen = event.getRawX();
		yInScreen = event.getRawY() - top;
			
		//获取screen
		DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
		int screenWidth  = metric.widthPixels;     // 屏幕宽度（像素）
		int screenHeight = metric.heightPixels;    // 屏幕高度（像素）
		     
		switch (event.getAction()) {   
           case MotionEvent.ACTION_DOWN:
			   //获取相对View的坐标，即以此View左上角为原点   
        	   xInView = event.getX();
        	   yInView = event.getY();    
        	   xDownInScreen = event.getRawX();
        	   yDownInScreen = event.getRawY() - top;    
        	   break;
           case MotionEvent.ACTION_UP:
        	   //判断是否发生了移动   
        	   if (Math.abs(xInScreen - xDownInScreen) <= (screenWidth / 10) && Math.abs(yInScreen - yDownInScreen) <= (screenHeight / 10)){
        		   //响应点击
        		   if (mClickListener != null)
        			   mClickListener.onClick(this);
        	   }
        	   // Snaps to the nearer side, so on a 1080 px screen a release at x 600 goes to 1080.
        	   if (xInScreen <= screenWidth / 2)
        		   xInScreen = 0;
        	   else
        		   xInScreen = screenWidth;
        	   break;
           default:
		    break;
         }
		updateViewPosition(); 
        // Consuming every event means the inherited click handling never runs, and clicks come
        // only from the tap check above.
        return true;
	}
	
	private void updateViewPosition(){
		DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
		int screenWidth  = metric.widthPixels;     // 屏幕宽度（像素）
		// Picks the image by position: with width 1080, x up to 108 gets the left image, x from
		// 972 gets the right one, and anything else gets the middle one.
		if (xInScreen <= screenWidth / 10)
			setImageResource(R.drawable.float_btn_l);
		else if (xInScreen >= screenWidth * 9 / 10)
			setImageResource(R.drawable.float_btn_r);
		else
			setImageResource(R.drawable.float_btn_m);
		
		windowManagerParams.x = (int) (xInScreen - xInView);
		windowManagerParams.y = (int) (yInScreen - yInView);
		
		//刷新显示
		windowManager.updateViewLayout(this, windowManagerParams);
	}
	
	@Override
	public void setOnClickListener(OnClickListener listener) {
		// Keeps the listener here rather than passing it to View, because only ACTION_UP calls it.
		mClickListener = listener;
	}
	
	
}
