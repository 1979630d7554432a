// Stand-in for the Baidu location SDK, written from the app's callers: the listener that
// LocationClient calls with each location (or failure).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
