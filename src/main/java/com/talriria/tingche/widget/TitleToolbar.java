package com.talriria.tingche.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The title layouts' toolbar. The layouts hold several, each page filling the one it uses; one that its
 * page leaves empty (no icon, no title, no text shown) takes no height, as the Toolbar does when collapsible.
 */
public class TitleToolbar extends Toolbar {
    public TitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCollapsible(true);
    }
}
