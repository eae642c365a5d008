// Stand-in for the ResideMenu library (a side menu, not served by any registry here): a layer over
// the activity's content that shows one side's menu layout while open and is hidden while closed.
// It has no swipe gestures and no 3D effect.
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ResideMenu extends FrameLayout {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private final View[] menus = new View[2];
    private boolean opened;

    public ResideMenu(Context context, int leftMenuLayout, int rightMenuLayout) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        menus[DIRECTION_LEFT] = inflater.inflate(leftMenuLayout, this, false);
        menus[DIRECTION_RIGHT] = inflater.inflate(rightMenuLayout, this, false);
        addView(menus[DIRECTION_LEFT]);
        addView(menus[DIRECTION_RIGHT]);
        closeMenu();
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void attachToActivity(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this);
    }

    /** Without swipe gestures there is no direction to disable. */
    public void setSwipeDirectionDisable(int direction) {
    }

    /** Without the 3D effect there is nothing to switch. */
    public void setUse3D(boolean use3D) {
    }

    public View getMenuView(int direction) {
        return menus[direction];
    }

    public void openMenu(int direction) {
        menus[DIRECTION_LEFT].setVisibility(direction == DIRECTION_LEFT ? VISIBLE : GONE);
        menus[DIRECTION_RIGHT].setVisibility(direction == DIRECTION_RIGHT ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        opened = true;
    }

    public void closeMenu() {
        setVisibility(GONE);
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }
}
