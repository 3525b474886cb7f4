/*
 * Reads an asset file as UTF-8 and joins its lines with no separator, so line breaks are dropped.
 * On any error it logs the message and returns what was read so far, which is "" if the file could
 * not be opened. The method is not static, so callers need an instance.
 */
package com.work.laimi.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class JsonFileUtil {
    /** 读取 assets 下的 json 文件 */
    public String readJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        }
        return builder.toString();
    }
}
