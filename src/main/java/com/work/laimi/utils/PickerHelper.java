/*
 * Builds bottom-anchored picker dialogs from a wheel-picker library and writes the chosen value as
 * text into a target view: a date or year-month picker, one-, two- or three-level
 * province/city/area pickers, and a single-list picker. Before building, each address picker
 * reloads province data from a JSON file into three index-aligned lists held on the instance. It
 * then hands those lists to an options picker whose selection callback looks the names up by wheel
 * index. setContext must be called before any builder method, because every builder and the file
 * read use that context. The picker fields keep the last built pickers so that dismiss can close
 * them.
 */
package com.work.laimi.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.work.laimi.R;
import com.work.laimi.bean.JsonBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class PickerHelper {
	/**
	 * Created lazily by getInstance and shared by every caller, together with its context and
	 * picker fields.
	 */
	private static PickerHelper instance;
	private Context context;
	private com.bigkoo.pickerview.view.TimePickerView timePicker;//时间
	private com.bigkoo.pickerview.view.OptionsPickerView optionsPicker;//地址
	private com.bigkoo.pickerview.view.OptionsPickerView singlePicker;//单项选择

	/**
	 * provinces, cities and areas are parallel: cities.get(i) holds the city names of province i,
	 * and areas.get(i).get(j) holds the area names of city j of that province; loadJsonData
	 * rebuilds all three.
	 */
	private ArrayList<JsonBean> provinces = new ArrayList<>();
	private ArrayList<ArrayList<String>> cities = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
	
	/**
	 * Creates the instance on the first call and returns the stored one after that.
	 */
	public static  PickerHelper getInstance(){
		if(instance==null){
			synchronized (PickerHelper.class) {
				instance = new PickerHelper();
			}
		}
		return instance;
	}
	
	/**
	 * Stores the context used by later builder calls and returns this for chaining.
	 */
	public PickerHelper setContext(Context context) {
		this.context = context;
		return this;
	}
	
	//因为view独特的特殊性 所以要采用不同的方式赋值
	//时间选择器(年月日)
    public PickerHelper showDatePicker(final View targetView) {
        //时间选择器
    	timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
              @Override
              public void onTimeSelect(Date date, View v) {//选中事件回调
            	  // Writes the date formatted by TimeUtil into the target; other view types are
            	  // left untouched.
            	  if (targetView instanceof TextView) {
  					((TextView) targetView).setText(TimeUtil.formatDate(date));
  				} else if (targetView instanceof EditText) {
  					((EditText) targetView).setText(TimeUtil.formatDate(date));
  				} else if (targetView instanceof Button) {
          			((Button) targetView).setText(TimeUtil.formatDate(date));
          		}
              }
          }).setType(new boolean[]{true, true, true, false, false, false})
          .isDialog(true)
          .build();
        // With isDialog(true) the picker runs in a dialog. Its content is stretched to full width
        // with no side margins, and the window is pinned to the bottom with a slide animation,
        // giving a bottom-sheet look.
        Dialog dialog=timePicker.getDialog();
        if (dialog != null) {

        	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
        	params.leftMargin = 0;
        	params.rightMargin = 0;
        	timePicker.getDialogContainerLayout().setLayoutParams(params);
        	Window window = dialog.getWindow();
        	if (window != null) {
        		window.setWindowAnimations(R.style.picker_view_slide_anim);
        		window.setGravity(Gravity.BOTTOM);
        	}
        }

        return this;
    }
    
  //年月选择器(年月)
    public PickerHelper showYearMonthPicker(final View targetView) {
        //时间选择器
    	timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
    		// Works like the date picker, but only the first two columns are enabled and the text
    		// comes from TimeUtil.formatYearMonth.
    		@Override
    		public void onTimeSelect(Date date, View v) {//选中事件回调
    			if (targetView instanceof TextView) {
      				((TextView) targetView).setText(TimeUtil.formatYearMonth(date));
      			} else if (targetView instanceof EditText) {
      				((EditText) targetView).setText(TimeUtil.formatYearMonth(date));
      			} else if (targetView instanceof Button) {
          			((Button) targetView).setText(TimeUtil.formatYearMonth(date));
          		}
    		}
    	}).setType(new boolean[]{true, true, false, false, false, false})
    	.isDialog(true)
    	.build();
    	// Same bottom-sheet layout as in showDatePicker.
    	Dialog dialog=timePicker.getDialog();
    	if (dialog != null) {
    		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
    		params.leftMargin = 0;
    		params.rightMargin = 0;
    		timePicker.getDialogContainerLayout().setLayoutParams(params);
    		Window window = dialog.getWindow();
    		if (window != null) {
    			window.setWindowAnimations(R.style.picker_view_slide_anim);
    			window.setGravity(Gravity.BOTTOM);
    		}
    	}

    	return this;
    }
	
  //省市区地址选择器(省、市、区/县 )
    public PickerHelper showProvinceCityAreaPicker(final View targetView) {
    	// Three-level address picker with no selection listener.
    	showProvinceCityAreaPicker(targetView, null);
    	return this;
    }
    
    public PickerHelper showProvinceCityAreaPicker(final View targetView,final OnCitySelectListener listener) {
        // loadJsonData calls onLoaded before it returns, so the picker is built synchronously with
        // freshly loaded data.
        loadJsonData(new OnDataLoadedListener() {
			@Override
			public void onLoaded() {
		        // The three wheel indexes are looked up in provinces, cities and areas, and the
		        // target gets the three names joined with no separator.
		        optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new  com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
		            @Override
		            public void onOptionsSelect(int options1, int options2, int options3, View v) {
		            	//返回的分别是三个级别的选中位置
		                if (targetView instanceof TextView) {
							((TextView) targetView).setText(provinces.get(options1).getPickerViewText() + cities.get(options1).get(options2) + areas.get(options1).get(options2).get(options3));
						} else if (targetView instanceof EditText) {
							((EditText) targetView).setText(provinces.get(options1).getPickerViewText() + cities.get(options1).get(options2) + areas.get(options1).get(options2).get(options3));
						} else if (targetView instanceof Button) {
		            		((Button) targetView).setText(provinces.get(options1).getPickerViewText() + cities.get(options1).get(options2) + areas.get(options1).get(options2).get(options3));
		            	}
		                // Only this three-level picker reports onSelectedDetail, which it calls
		                // after onSelected with the province index.
		                if(listener!=null){
		                	listener.onSelected(options1);
		                	listener.onSelectedDetail(options1, provinces.get(options1).getPickerViewText(), cities.get(options1).get(options2), areas.get(options1).get(options2).get(options3));
		                }
		            }
		        })
		        .setTitleText("城市选择")
		        .setDividerColor(Color.BLACK)
		        .setTextColorCenter(Color.BLACK)
		        .setContentTextSize(20)
		        .build();
		        
		        // setPicker takes the parallel lists. A city with no areas holds a single empty
		        // string, so its third column still has an entry.
		        optionsPicker.setPicker(provinces, cities, areas);//三级选择器
			}
		});
        
        return this;
    }
    
    public PickerHelper showProvinceCityPicker(final View targetView) {
    	showProvinceCityPicker(targetView, null);
    	return this;
    }
    
    public PickerHelper showProvinceCityPicker(final View targetView,final OnCitySelectListener listener) {
    	// Two-level variant: the text is the province plus the city name, and the listener gets
    	// only onSelected with the province index.
    	loadJsonData(new OnDataLoadedListener() {
    		@Override
    		public void onLoaded() {
    			optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new  com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
    				@Override
    				public void onOptionsSelect(int options1, int options2, int options3, View v) {
    					//返回的分别是三个级别的选中位置
    					if (targetView instanceof TextView) {
    						((TextView) targetView).setText(provinces.get(options1).getPickerViewText()
    								+ cities.get(options1).get(options2));
    					} else if (targetView instanceof EditText) {
    						((EditText) targetView).setText(provinces.get(options1).getPickerViewText()
									+ cities.get(options1).get(options2));
    					} else if (targetView instanceof Button) {
    						((Button) targetView).setText(provinces.get(options1).getPickerViewText()
									+ cities.get(options1).get(options2));
    					}
    					if(listener!=null){
    	                	listener.onSelected(options1);
    	                }
    				}
    			})
    			.setTitleText("城市选择")
    			.setDividerColor(Color.BLACK)
    			.setTextColorCenter(Color.BLACK)
    			.setContentTextSize(20)
    			.build();
    			
    			// Only provinces and cities are passed, so the third wheel index goes unused.
    			optionsPicker.setPicker(provinces, cities);//二级选择器
    		}
    	});
    	
    	return this;
    }
    
    public PickerHelper showProvincePicker(final View targetView) {
    	showProvincePicker(targetView, null);
    	
    	return this;
    }
    
    /**
     * One-level variant that shows only province names; the listener receives the province index.
     */
    public PickerHelper showProvincePicker(final View targetView,final OnCitySelectListener listener) {
    	loadJsonData(new OnDataLoadedListener() {
            @Override
            public void onLoaded() {
                optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new  com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2,int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (targetView instanceof TextView) {
                            ((TextView) targetView).setText(provinces.get(options1).getPickerViewText());
                        } else if (targetView instanceof EditText) {
                            ((EditText) targetView).setText(provinces.get(options1).getPickerViewText());
                        } else if (targetView instanceof Button) {
                            ((Button) targetView).setText(provinces.get(options1).getPickerViewText());
                        }

                        if(listener!=null){
                            listener.onSelected(options1);
                        }
                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
                    
                optionsPicker.setPicker(provinces);//一级选择器
            }
        });
    	
    	return this;
    }
    
    public PickerHelper showSinglePicker(final String title,final List<String> items,final View targetView) {
    	showSinglePicker(title, items, targetView, null);
    	
    	return this;
    }
    
    /**
     * Builds a one-column picker over items with the given title. items is both the wheel content
     * and the source for the chosen text, and the listener gets the index within items. The picker
     * is stored in singlePicker, apart from the address picker, and needs no JSON load.
     */
    public PickerHelper showSinglePicker(final String title,final List<String> items,final View targetView,final OnCitySelectListener listener) {
    	//选项选择器
    	singlePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context,new  com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
    		@Override
    		public void onOptionsSelect(int options1, int options2, int options3, View v){
    			//返回的分别是三个级别的选中位置
    			if (targetView instanceof TextView) {
    				((TextView) targetView).setText(items.get(options1));
    			} else if (targetView instanceof EditText) {
    				((EditText) targetView).setText(items.get(options1));
    			} else if (targetView instanceof Button) {
    				((Button) targetView).setText(items.get(options1));
    			}
    			if(listener!=null){
    				listener.onSelected(options1);
    			}
    		}
    	})
    	.setTitleText(title)
    	.setDividerColor(Color.BLACK)
    	.setTextColorCenter(Color.BLACK)
    	.setContentTextSize(20)
    	.build();
    	
    	if(singlePicker!=null){
    		singlePicker.setPicker(items);//一级选择器
    	}
    	
    	return this;
    }
	
	  
	/**
	 * Re-reads and reparses the file on every call, rebuilds the parallel lists, and then calls
	 * listener on the same thread.
	 */
	private void loadJsonData(OnDataLoadedListener listener) {
		provinces.clear();
		cities.clear();
		areas.clear();
		
        String city = "province.json";
        //读取json文件数据
        JsonFileUtil utils = new JsonFileUtil();
        // The string comes from JsonFileUtil reading province.json through the stored context.
        String jsonStr = utils.readJson(context,city);//获取的json数据字符串

        ArrayList<JsonBean> jsonBean = null;
        
        jsonBean = this.parseJson(jsonStr); //用Gson 转成实体

        // provinces is replaced by the parsed list, so the earlier clear only emptied the old
        // list. cities and areas keep their cleared objects and are filled below.
        provinces = jsonBean;//添加一级数据

        //添加二级数据
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList=new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaList=new ArrayList<>();//该省的所有地区列表（第三级）

            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                cityList.add(jsonBean.get(i).getCityList().get(j).getName());

                //添加三级数据
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                // A null or empty area list becomes a single empty string, which keeps every
                // third-level list non-empty so index 0 stays valid.
                if (jsonBean.get(i).getCityList().get(j).getArea()==null||jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                    cityAreaList.add("");
                }
                else {
                    cityAreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                }
                areaList.add(cityAreaList);
            }
            cities.add(cityList);
            areas.add(areaList);
        }
        
        // When parsing failed, the lists are empty and the picker is still built, with no entries.
        if(listener!=null){
        	listener.onLoaded();
        }

    }
	
	/**
	 * Parses a JSON array and maps each element to a JsonBean through Gson by turning it back into
	 * text. Any exception stops the loop and is only printed, so the result holds the entries
	 * parsed before the failure, or is empty.
	 */
	public ArrayList<JsonBean> parseJson(String result) {//Gson 解析
		ArrayList<JsonBean> detail = new ArrayList<>();
		try {
			JSONArray data = new JSONArray(result);
			Gson gson = new Gson();
			for (int i = 0; i < data.length(); i++) {
				JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
				detail.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return detail;
	}
	
	
	/**
	 * Dismisses whichever pickers have been built. The fields are not cleared, so later calls
	 * dismiss the same pickers again.
	 */
	public void dismiss(){
		if(timePicker!=null){
			timePicker.dismiss();
		}
		if(optionsPicker!=null){
			optionsPicker.dismiss();
		}
		if(singlePicker!=null){
			singlePicker.dismiss();
		}
	}
	
	/**
	 * Called by loadJsonData once the lists have been rebuilt.
	 */
	public interface OnDataLoadedListener{
		public void onLoaded();
	}
	
	/**
	 * onSelected receives the first wheel index: the province, or the item for the single picker.
	 */
	public interface OnCitySelectListener {
		public void onSelected(int selected);
		
		/**
		 * Called only by the three-level address picker, with the province index and the three
		 * chosen names.
		 */
		public void onSelectedDetail(int selected, String onslectedProvice, String selctedCity, String selectedArea);
	}
}
