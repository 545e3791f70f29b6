package com.calrovel.mytest.Wheel.Model;

/**
 * Model: 大转盘的显示视图对象
 */

public class LuckyItem
{
    //----------------------------------上部文字-----------------------------------
    /**
     * The top text string.
     */
    public String topText;

    //---------------------------------中间图片-----------------------------------
    /**
     * The drawable id of icon.
     */
    public int icon;

    //----------------------------------底部文字------------------------------------

    /**
     * The secondary text string.
     */
    public String secondaryText;


    /**
     * The direction of secondary text.
     */
    public int secondaryTextOrientation;

    /**
     * "LuckyItem" Background
     */
    public int color;

    /**
     * Fields keep Java defaults (null, 0) until set. SpinActivity sets only topText and color, and
     * parses topText as a whole number of coins.
     */
    public LuckyItem()
    {

    }
}
