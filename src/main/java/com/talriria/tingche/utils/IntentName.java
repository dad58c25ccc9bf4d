/*
 * Holds four string constants whose values match their field names, so each key's text and its
 * identifier stay the same.
 */
package com.talriria.tingche.utils;

public class IntentName {

    public static final String IS_GIVE = "IS_GIVE";
    public static final String INTRO = "INTRO";
    public static final String NICKNAME = "NICKNAME";
    public static final String LARGEIMAGE = "LARGEIMAGE";
}
