/*
 * Preference key constants; each constant's value is spelled the same as its own name.
 */
package com.talriria.tingche.baseLib.config;

public interface PrefKey {

    String CARD_NUM="CARD_NUM";

    String NAME         ="NAME";

    String IS_AUTHENTICATED         ="IS_AUTHENTICATED";

    String SET_PAY_PWD  ="SET_PAY_PWD";
}
