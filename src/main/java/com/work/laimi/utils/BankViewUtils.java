/*
 * Maps a bank code to icon and background drawables and formats card numbers for display, keeping
 * only the last four characters. CODES, ICONS and BACKGROUNDS are parallel arrays: a code's index
 * in CODES picks the drawable at the same index in the other two. Adding a bank means inserting
 * into all three at the same place. Many public methods are aliases that forward to one
 * implementation, so changing that one changes all of its aliases. A null or unknown code gets the
 * default drawables.
 */
package com.work.laimi.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.work.laimi.R;

import java.util.Arrays;

/**
 * 银行卡展示: 银行编码 → 图标/背景, 卡号脱敏
 */
public class BankViewUtils {
    /**
     * The position of each code here is the index into ICONS and BACKGROUNDS, so all three arrays
     * must keep the same length and order.
     */
    private static final String[] CODES = {"ABC", "BCOM", "BOC", "CCB", "ICBC", "PSBC", "CIB", "HXB", "CMB", "PAB",
            "SPDB", "CMBC", "CEB", "CITIC", "HFBANK", "ZSB", "CBHB", "GDB", "BOS"};
    private static final int[] ICONS = {R.drawable.ic_bank_abc, R.drawable.ic_bank_bcom, R.drawable.ic_bank_boc,
            R.drawable.ic_bank_ccb, R.drawable.ic_bank_icbc, R.drawable.ic_bank_psbc, R.drawable.ic_bank_cib,
            R.drawable.ic_bank_hxb, R.drawable.ic_bank_cmb, R.drawable.ic_bank_pab, R.drawable.ic_bank_spdb,
            R.drawable.ic_bank_cmbc, R.drawable.ic_bank_ceb, R.drawable.ic_bank_citic, R.drawable.ic_bank_hfbank,
            R.drawable.ic_bank_zsb, R.drawable.ic_bank_cbhb, R.drawable.ic_bank_gdb, R.drawable.ic_bank_bos};
    private static final int[] BACKGROUNDS = {R.drawable.bg_bank_abc, R.drawable.bg_bank_bcom, R.drawable.bg_bank_boc,
            R.drawable.bg_bank_ccb, R.drawable.bg_bank_icbc, R.drawable.bg_bank_psbc, R.drawable.bg_bank_cib,
            R.drawable.bg_bank_hxb, R.drawable.bg_bank_cmb, R.drawable.bg_bank_pab, R.drawable.bg_bank_spdb,
            R.drawable.bg_bank_cmbc, R.drawable.bg_bank_ceb, R.drawable.bg_bank_citic, R.drawable.bg_bank_hfbank,
            R.drawable.bg_bank_zsb, R.drawable.bg_bank_cbhb, R.drawable.bg_bank_gdb, R.drawable.bg_bank_bos};

    private static int indexOf(String bankCode) {
        // Upper-cases the input, so "icbc" matches "ICBC"; returns -1 for null or an unlisted
        // code, and callers turn -1 into the defaults.
        return bankCode == null ? -1 : Arrays.asList(CODES).indexOf(bankCode.toUpperCase());
    }

    public static void setBankIcon(ImageView view, String bankCode) {
        int i = indexOf(bankCode);
        // Example: "icbc" gives index 4 and ICONS[4]; "XYZ" gives -1 and the default icon.
        view.setImageResource(i < 0 ? R.drawable.ic_bank_default : ICONS[i]);
    }

    /**
     * Alias of setBankIcon, as is setBankLogo below.
     */
    public static void showBankIcon(ImageView view, String bankCode) {
        setBankIcon(view, bankCode);
    }

    public static void setBankLogo(ImageView view, String bankCode) {
        setBankIcon(view, bankCode);
    }

    public static void setBankBackground(ImageView view, String bankCode) {
        int i = indexOf(bankCode);
        view.setImageResource(i < 0 ? R.drawable.bg_bank_default : BACKGROUNDS[i]);
    }

    /** 招商银行(1234) */
    public static void setBankName(TextView view, String bankName, String cardCode) {
        // A null name becomes empty, so a null name with card "6222001234" shows "(1234)".
        view.setText((bankName == null ? "" : bankName) + "(" + lastFour(cardCode) + ")");
    }

    /**
     * This and setBankCardText below forward to setBankName with the same result.
     */
    public static void setBankText(TextView view, String bankName, String cardCode) {
        setBankName(view, bankName, cardCode);
    }

    public static void setBankCardText(TextView view, String bankName, String cardCode) {
        setBankName(view, bankName, cardCode);
    }

    /** **** **** **** 1234 */
    public static void setCardCode(TextView view, String cardCode) {
        view.setText(mask(cardCode));
    }

    /**
     * This and the two methods after it forward to setCardCode.
     */
    public static void showCardCode(TextView view, String cardCode) {
        setCardCode(view, cardCode);
    }

    public static void setCardNumber(TextView view, String number) {
        setCardCode(view, number);
    }

    public static void showCardNumber(TextView view, String number) {
        setCardCode(view, number);
    }

    public static void setCardNameAndNumber(TextView view, String name, String number) {
        // Joins the name and the masked number with one space; a null name leaves a leading space
        // before the stars.
        view.setText((name == null ? "" : name) + " " + mask(number));
    }

    private static String lastFour(String cardCode) {
        if (cardCode == null) {
            return "";
        }
        // Text of four characters or fewer is kept whole, so "12" stays "12"; null gives "".
        return cardCode.length() > 4 ? cardCode.substring(cardCode.length() - 4) : cardCode;
    }

    private static String mask(String cardCode) {
        // The star prefix is fixed, so every number shows three star groups whatever its real
        // length.
        return "**** **** **** " + lastFour(cardCode);
    }
}
