// Stand-in for the drawer library: the layout's drawer; ElasticDrawer does its work.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;

public class FlowingDrawer extends ElasticDrawer {

    public FlowingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
