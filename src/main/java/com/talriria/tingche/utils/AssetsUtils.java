/*
 * Reads the bundled cars.json asset as UTF-8 text and parses it with Gson into a CarBean;
 * readFromAssets returns null after printing the stack trace if opening, reading or parsing fails.
 */
package com.talriria.tingche.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.talriria.tingche.http.bean.CarBean;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {

    private String readStream(InputStream is) throws Exception {
        StringBuilder result = new StringBuilder();
        try {
            InputStreamReader inStrReader = new InputStreamReader(is, "utf-8");
            BufferedReader bufReader = new BufferedReader(inStrReader);
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined directly, which still
                // parses as JSON.
                result.append(line);
            }
        } finally {
            // The stream is closed even when reading throws.
            is.close();
        }
        return result.toString();
    }

    public CarBean readFromAssets(Context context) {
        CarBean carBean = null;
        try {
            String readStream = readStream(context.getAssets().open("cars.json"));
            carBean = new Gson().fromJson(readStream, CarBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return carBean;
    }
}
