package com.applovin.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the AppLovin SDK's inflate helper: inflates a layout from the parent's context.
 */
public final class H3 {
    private H3() {
    }

    public static View e(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
