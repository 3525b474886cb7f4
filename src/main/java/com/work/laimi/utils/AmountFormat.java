/*
 * Turns a double amount into display text with two decimals, switching to 万 (ten thousand) for
 * amounts above one million and below one hundred million, and to 亿 (hundred million) from one
 * hundred million up. formatAmount picks the unit and the rounding mode, roundAmount rounds to two
 * places, and formatTwoDecimals pads the text. Each result is also written to the debug log.
 */
package com.work.laimi.utils;

import com.work.laimi.cache.LogUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**   
 *     描述：账户金额的万、亿转换
 */
public class AmountFormat {
	private static final String YI_UNIT="亿";
	private static final String WAN_UNIT="万";
	private static final Double TEN_THOUSAND=new Double(10000);
	private static final Double MILLION=new Double(1000000);
	private static final Double HUNDRED_MILLION=new Double(100000000);
	
	
	/**<br>功能简述:把金额格式化
	 * <br>功能详细描述:把金额格式化
	 */
	public static String formatAmount(double amount){
		String result = "";
		String amountStr = String.valueOf(amount);
		if (amount > MILLION.doubleValue() && amount < HUNDRED_MILLION.doubleValue()) {
			//大于100万，小于1亿显示成万
			double newAmount = amount;
			
			double tempValue = newAmount/TEN_THOUSAND.doubleValue();
			// 0.01万 equals 100, so amount mod 100 is the part lost beyond two decimals: below 50
			// it is cut off, otherwise it is rounded half up. Example: 1222188.35 gives 122.218835
			// with remainder 88.35, so the text is 122.22万.
			double remainder = newAmount%100;
			LogUtil.d("tempValue="+tempValue+", remainder="+remainder);
			if(remainder < 50){
				newAmount = roundAmount(tempValue,2,false);
			}else{
				newAmount = roundAmount(tempValue,2,true);
			}
			
			//计算好后，如果舍入结果为1万万，需要转换为亿
			if(newAmount == TEN_THOUSAND.doubleValue()){
				// Rounding can reach 10000.00万; for example 99999999 gives 9999.9999, which rounds
				// up to 10000.00, so the text becomes 1.00亿 instead.
				newAmount = newAmount/TEN_THOUSAND;
				result= formatTwoDecimals(newAmount)+YI_UNIT;
			}else{
				result= formatTwoDecimals(newAmount)+WAN_UNIT;
			}
		} else if (amount >= HUNDRED_MILLION) {
			//大于等于1亿，显示成亿
			double newAmount = amount/HUNDRED_MILLION;//得到亿
			
			double tempValue = amount/HUNDRED_MILLION;
			// Here 0.01亿 equals 1000000: 129887783.50 gives 1.298877835 with remainder 887783.5,
			// which is at least half, so the text is 1.30亿.
			double remainder = amount%MILLION;
			LogUtil.d("tempValue="+tempValue+", remainder="+remainder);
			if(remainder < MILLION/2){
				newAmount = roundAmount(tempValue,2,false).doubleValue();
			}else{
				newAmount = roundAmount(tempValue,2,true).doubleValue();
			}
			
			//计算好后，转换成字符串
			result= formatTwoDecimals(newAmount)+YI_UNIT;
		}else{
			// Amounts up to and including 1000000, and negative amounts, are printed unrounded
			// with at least two decimals.
			result=formatTwoDecimals(amount);
		}
		
		LogUtil.d("result="+result);
		
		return result;
	}
	//四舍五入
	/**<br>功能简述:按指定位数保留小数
	 * <br>功能详细描述:upTag为true时四舍五入，否则直接舍去
	 */
	public static Double roundAmount(double amount, int decimalpoint,boolean upTag){
		// A BigDecimal built from the double keeps its exact binary value; DOWN truncates toward
		// zero, and HALF_UP rounds a tie away from zero.
		BigDecimal amountNew = new BigDecimal(amount);
		if(upTag)
			return amountNew.setScale(decimalpoint, RoundingMode.HALF_UP).doubleValue();
		else
			return amountNew.setScale(decimalpoint, RoundingMode.DOWN).doubleValue();//非四舍五入，直接舍去
	}
	
	/**<br>功能简述:格式化为至少2位小数
	 * <br>功能详细描述:不足两位小数时补零
	 */
	public static String formatTwoDecimals(double d){
		String s = String.valueOf(d);
		// Text with no dot gets ".00" and text with one decimal digit gets one "0" (120.0 becomes
		// 120.00); longer fractions are left as they are.
		if(s.indexOf(".")<0){
			s += ".00";
		}else{//如果是小数，不足两位则添加0
			int pos=s.indexOf(".");
			String decimals=s.substring(pos+1);
			if(decimals.length()<2){
				s +="0";
			}
		}
		return s;
	}
	
	public static void main(String[] args) {
		formatAmount(120.00f);
		formatAmount(18166.35);
		formatAmount(1222188.35);
		formatAmount(129887783.50);
	}	
	
}
