/*
 * Manages one popup window at a time through a static field: it builds the popup with a given
 * animation and height, dims or restores the activity window, and shows it full screen or below an
 * anchor. createPopup must run before any show call, because the show methods use the field it
 * sets. dismissPopup and the dismiss listener restore full opacity and clear the field. Two
 * ready-made popups use these helpers: a QR code sheet and a menu of up to three text options.
 */
package com.work.laimi.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;

public class PopupHelper {
	/**
	 * Holds the popup created last; each createPopup call replaces it.
	 */
	public static PopupWindow popupWindow;
	public static int sheetAnimStyle = R.style.ActionSheetDialogAnimation;
	public static int downAnimStyle = R.style.ActionDownToButtom;
	public static int leftRightAnimStyle = R.style.ActionLeftToRight;
	public static int rightLeftAnimStyle = R.style.ActionRightToLeft;
	public static int gravityBottom = Gravity.BOTTOM;
	public static int gravityTop = Gravity.TOP;
	public static int gravityLeft = Gravity.LEFT;
	public static int gravityRight = Gravity.RIGHT;

	/**
	 * 创建弹框
	 * @param style 选择动画样式
	 * @param height 选择高度
	 * @param back 选择点击外部收回
	 * @param layout 布局id
	 * @param activity
	 * */
	public static void createPopup(int style, int  height, boolean back, View layout, Activity activity) {
		// Width is full screen, height is as given, and the window is focusable.
		popupWindow = new PopupWindow(layout,
				ViewGroup.LayoutParams.MATCH_PARENT, height ,true);
		popupWindow.setTouchable(true);
		// 点击外部可使其消失
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// A dismiss listener is installed only when back is set, so a popup dismissed some other
		// way, such as by an outside touch, leaves the field set and the window alpha unchanged.
		if(back==true){
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {  
				@Override  
				public void onDismiss() {  
					setWindowAlpha(1f, activity);
					popupWindow = null;
				}  
			});  
		}
		popupWindow.setAnimationStyle(style);
	}

	//全屏弹出，背景变暗
	public static void showAtBottom(int style,boolean back,View layout,Activity activity) {
		// Uses full height, dims the window to 0.5, and places the popup against the decor view
		// with right gravity and zero offset.
		createPopup(style,ViewGroup.LayoutParams.MATCH_PARENT,back,layout,activity);
		PopupHelper.setWindowAlpha(0.5f,activity);
		popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
	}

	//在指定view下方弹出
	public static void showAsDropDown(View parent,boolean back,View layout,Activity activity) {
		// Clears any dimming first, because this popup does not dim the background.
		PopupHelper.setWindowAlpha(1f,activity);
		int[] location = new int[2];  //保存原始x,y轴
		parent.getLocationOnScreen(location);  //获取在整个屏幕内的绝对坐标
		// From API 24 the popup wraps its content with a 180-pixel vertical offset; API 20 to 23
		// use full height and 175; API 19 and below use 75.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //针对7.0做了特殊处理
			createPopup(downAnimStyle,ViewGroup.LayoutParams.WRAP_CONTENT,back,layout,activity);
			popupWindow.showAsDropDown(parent, 0, 180);
		} else {
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
				createPopup(downAnimStyle,ViewGroup.LayoutParams.MATCH_PARENT,back,layout,activity);
				popupWindow.showAsDropDown(parent,0,175,0);
			}else {
				createPopup(downAnimStyle,ViewGroup.LayoutParams.MATCH_PARENT,back,layout,activity);
				popupWindow.showAsDropDown(parent,0,75,0);
			}
		}
	}

	/**
	 *弹出框透明度
	 *@param bgAlpha
	 */
	public static void setWindowAlpha(float bgAlpha,Activity activity){
		// The alpha applies to the activity window itself. Exactly 1 clears the dim-behind flag,
		// and any other value adds it, such as 0.5 from showAtBottom.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		if (bgAlpha == 1) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		activity.getWindow().setAttributes(lp);
	}

	/**
	 *关闭弹框
	 *@param activity
	 */
	public static void dismissPopup(Activity activity){
		// Does nothing unless the popup is showing; otherwise it restores opacity, dismisses the
		// popup and clears the field.
		if (popupWindow != null && popupWindow.isShowing()) {
			PopupHelper.setWindowAlpha(1f,activity);
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	//弹出框是否显示
	public static boolean isShowing(){
		if (popupWindow != null && popupWindow.isShowing()) {
			return true;
		}else {
			return false;
		}
	}

	//二维码弹出框
	public static void showQrCodePopup(final Activity activity, String bankId, String bankCardId, String cardAmount, String merCardName) {
		final View view = LayoutInflater.from(activity).inflate(R.layout.erweima,null);
		TextView tab = view.findViewById(R.id.tab);
		ImageView img = view.findViewById(R.id.erweima_img);
		TextView gb_tv = view.findViewById(R.id.gb_tv);
		// The QR content is a link built from the stored userId (empty if absent) and the card
		// parameters, concatenated as given.
		String url = "https://app.example/lxst/cardlogin.html?userId="+ PrefsUtil.get(CaiNiaoApplication.getAppContext(),"userId","")
				+"&bankId="+bankId+"&bankCardId="+bankCardId+"&cardAmount="+cardAmount+"&merCardName="+merCardName;
		// Encodes a 150 dp square bitmap. When encoding returns null, the image stays empty and a
		// toast is shown, but the popup still opens.
		Bitmap bm = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(url,cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px(activity,150.0F));
		if(bm!=null){
			img.setImageBitmap(bm);
		}else{
			ToastUtils.showShort("二维码生成失败");
		}
		gb_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupHelper.dismissPopup(activity);
			}
		});
		showAtBottom(sheetAnimStyle,true,view,activity);
	}

	//公用选择弹出框
	public static void showBottomMenu(final Activity activity,final String tv1,final String tv2,final String tv3,final TextSelectListener listener){
			View view = LayoutInflater.from(activity).inflate(R.layout.item_bottom_menue,null);
			TextView tv_1= view.findViewById(R.id.tv1);
			TextView tv_2= view.findViewById(R.id.tv2);
			TextView tv_3= view.findViewById(R.id.tv3);
			TextView tvCancel = view.findViewById(R.id.tvCancel);
			// A null or empty label hides its row, so the sheet shows one to three options.
			if(TextUtils.isEmpty(tv1)){
				tv_1.setVisibility(View.GONE);
			}else {
				tv_1.setVisibility(View.VISIBLE);
				tv_1.setText(tv1);
			}
			if(TextUtils.isEmpty(tv2)){
				tv_2.setVisibility(View.GONE);
			}else {
				tv_2.setVisibility(View.VISIBLE);
				tv_2.setText(tv2);
			}
			if(TextUtils.isEmpty(tv3)){
				tv_3.setVisibility(View.GONE);
			}else {
				tv_3.setVisibility(View.VISIBLE);
				tv_3.setText(tv3);
			}
			// Each option dismisses the popup before passing its own label to the listener.
			tv_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PopupHelper.dismissPopup(activity);
					if (listener != null) {
						listener.onTextSelected(tv1);
					}
				}
			});
			tv_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PopupHelper.dismissPopup(activity);
					if (listener != null) {
						listener.onTextSelected(tv2);
					}
				}
			});
			tv_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PopupHelper.dismissPopup(activity);
					if (listener != null) {
						listener.onTextSelected(tv3);
					}
				}
			});
			// Cancel only dismisses the popup and makes no callback.
			tvCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PopupHelper.dismissPopup(activity);
				}
			});
		showAtBottom(sheetAnimStyle,true,view,activity);
	}

	/**
	 * 公用TextSelectListener
	 */
	public interface TextSelectListener {
		/**
		 * Receives the label of the chosen bottom-menu option.
		 */
		public void onTextSelected(String text);
	}

	/**
	 * 公用PopupSelectListener
	 */
	public interface PopupSelectListener {
		public void onSelected(int position, String text, String cid);
	}
	
}
