package com.renratra.besthousec.utils;

import android.content.Context;
import android.util.Log;

import com.renratra.besthousec.bean.home.AreaInfo;
import com.renratra.besthousec.bean.home.SbwInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the bundled area data: city.json (districts with their areas) and dt.json (subway
 * lines with their stations). Each call reads the file afresh, so callers may change the
 * lists they get.
 */
public class AssetHelper {
    private static final String TAG = "AssetHelper";

    public static AreaInfo getArearInfo(Context context) {
        return JsonUtils.toObject(read(context, "city.json"), AreaInfo.class);
    }

    public static SbwInfo getSbwInfo(Context context) {
        return JsonUtils.toObject(read(context, "dt.json"), SbwInfo.class);
    }

    private static String read(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            Log.e(TAG, "can't read " + fileName, e);
        }
        return sb.toString();
    }
}
