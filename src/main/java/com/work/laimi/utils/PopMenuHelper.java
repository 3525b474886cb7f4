/*
 * Shows a drop-down list menu under an anchor view and keeps the key of the last chosen item in
 * static state, so the next menu highlights it. The list content and click handling are wired up
 * when the popup layout is inflated.
 */
package com.work.laimi.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.work.laimi.R;
import com.work.laimi.adapter.KeyValueAdapter;
import com.work.laimi.bean.KeyValueBean;
import com.work.laimi.widget.popup.CustomPopWindow;

import java.util.List;

public class PopMenuHelper {
	private static CustomPopWindow popWindow;
	private static KeyValueAdapter adapter;
	private static KeyValueAdapter cachedAdapter;
	/**
	 * Starts as "0" and is shared by every menu shown through this class, so a key chosen in one
	 * menu becomes the highlight in the next.
	 */
	private static String selectedValue="0";
	
	public interface OnItemSelectListener{
		public void onItemSelected(int item);
	}
	/**
	 * 展示筛选的菜单
	 */
	public static void showMenuPopup(final Context context, View view, int menuHeight, final List<KeyValueBean> items,
			final OnItemSelectListener listener) {
		// A second call while the menu is showing does nothing.
		if(popWindow!=null && popWindow.isShowing()){return;}
		
		adapter=new KeyValueAdapter(context);
		popWindow = new CustomPopWindow.Builder(context).setView(
				R.layout.popwindow_menu).size(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight)
				.setAnimationStyle(R.style.AnimDown)
				.setViewInflateListener(new CustomPopWindow.OnViewInflateListener() {
					@Override
					public void onInflated(View view, int layoutResId) {
						if (layoutResId == R.layout.popwindow_menu) {
							ListView listView = view.findViewById(R.id.lv_pop);
							listView.setDivider(context.getResources().getDrawable(R.color.col_eb));
							listView.setDividerHeight(1);
							adapter.setData(items);
							// The adapter is given the remembered key so it can mark the current
							// selection.
							adapter.setSelectedKey(selectedValue);
							listView.setAdapter(adapter);
							listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									KeyValueBean bean = items.get(position);
									if(listener!=null){
										// The listener runs before selectedValue is updated and
										// before the popup is dismissed.
										listener.onItemSelected(position);
									}
									selectedValue=bean.key;
									if(popWindow!=null){
										popWindow.dismiss();
									}
									
								}
							});
						}
					}
				}).setFocusable(true).create();

		// The menu appears directly below the anchor, at full width and menuHeight tall.
		popWindow.showAsDropDown(view);
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});
	}
	
}
