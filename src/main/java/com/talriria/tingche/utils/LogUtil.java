/*
 * Wraps the Logger library so that almost every call is gated by the static mDebuggable flag, and
 * errors thrown while logging are printed instead of propagated. Most methods log under the fixed
 * "DevTag" tag. e(String,String) and json(String,String) take the caller's tag instead, and
 * e(String,String) ignores the flag. formatJson and formatXml pretty-print with a four-space
 * indent and return their input unchanged when parsing fails. json(String) and xml(String) wrap
 * the result in start and end banner lines.
 */
package com.talriria.tingche.utils;

import com.orhanobut.logger.Logger;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装Logger库，增加一些逻辑判断处理
 */
public class LogUtil {
    /**
     * Defaults to false, so until it is set to true only e(String,String) produces output.
     */
    public static boolean mDebuggable;

    /**
     * 当前默认的tag
     */
    private static String defaultTag = "DevTag";
    // 换行标志符
    private static final String lineSeparator = System.getProperty("line.separator");

    /**
     * 格式化json字符串
     *
     * @param json 需要格式化的json串
     * @return 格式化后的json串
     */
    private static String formatJson(String json) {
        try {
            // The format is chosen by the first character only: "{" parses an object and "["
            // parses an array. Anything else, including text with leading whitespace, comes back
            // as it was. For example, {"a":1} becomes three lines, with "a" indented by four
            // spaces.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                json = jsonObject.toString(4);
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                json = jsonArray.toString(4);
            }
        } catch (JSONException e) {
        }
        // When parsing throws a JSONException, the original string is returned.
        return json;
    }

    /**
     * 格式化xml字符串
     *
     * @param xml 需要格式化的xml串
     * @return 格式化后的xml串
     */
    private static String formatXml(String xml) {
        try {
            Source xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance()
                    .newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // INDENT only switches indentation on; this extension property sets the amount to four
            // spaces.
            transformer.setOutputProperty(
                    "{http://xml.apache.org/xslt}indent-amount", "4");
            transformer.transform(xmlInput, xmlOutput);
            // Inserts a line break after the first ">", which puts an XML declaration at the start
            // of the output on its own line.
            xml = xmlOutput.getWriter().toString()
                    .replaceFirst(">", ">" + lineSeparator);
        } catch (Exception e) {
        }
        // If anything throws, including a null xml, this returns the input unchanged.
        return xml;
    }

    public static void d(String text) {
        try {
            if (mDebuggable) {
                Logger.t(defaultTag).d(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void e(String tag, String text) {
        // Has no mDebuggable gate and no try/catch, so it always logs and any exception from
        // Logger reaches the caller.
        Logger.t(tag).e(text);

    }

    public static void e(Throwable e) {
        try {
            if (mDebuggable) {
                // A null throwable logs a note naming the default tag through e(String,String).
                if (e != null) {
                    Logger.t(defaultTag).e(e.toString());
                } else {
                    e(defaultTag, "参数为空,tag: " + defaultTag);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void i(String text) {
        try {
            if (mDebuggable) {
                Logger.t(defaultTag).i(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void json(String json, String tag) {
        try {
            // A null json is skipped. Unlike json(String), this uses the caller's tag.
            if (mDebuggable && json != null) {
                // Hands the raw text to the logger's json(), which does its own formatting.
                Logger.t(tag).json(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void json(String json) {
        try {
            if (mDebuggable && json != null) {
                // Both the raw text and the formatted text are logged, one after the other,
                // between the banners.
                String formatted = formatJson(json);
                String _tag = "json数据";
                Logger.t(defaultTag).d("***************** " + _tag + " Start *********************\n" + json + "\n" + formatted + "\n***************** " + _tag + " End *********************");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void v(String text) {
        try {
            if (mDebuggable) {
                Logger.t(defaultTag).v(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void w(String text) {
        try {
            if (mDebuggable) {
                Logger.t(defaultTag).w(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void e(Throwable e, String msg) {
        try {
            if (mDebuggable) {
                if (e != null) {
                    // msg is joined directly to e.toString() with no separator. For example, "load
                    // " and an IOException give "load java.io.IOException: …".
                    Logger.t(defaultTag).e(msg + e.toString());
                } else {
                    e(defaultTag, "参数为空,tag: " + defaultTag);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void xml(String xml) {
        try {
            if (mDebuggable) {
                // There is no null check here: a null xml comes back from formatXml as null, and
                // the banner then shows the text "null".
                xml = formatXml(xml);
                String _tag = "xml数据";
                Logger.t(defaultTag)
                        .d("***************** " + _tag
                                + " Start *********************\n" + xml
                                + "\n***************** " + _tag
                                + " End *********************");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
