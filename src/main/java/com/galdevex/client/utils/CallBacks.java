/*
 * Groups single-method callback interfaces by the value they hand back: a generic object, none, a
 * boolean, a string or an int.
 */
package com.galdevex.client.utils;

/**
 * 回调方法类
 */
public interface CallBacks {
    interface Object<T>{
        void onCallBack(T data);
    }

    interface Listener{
        void onCallBack();
    }

    interface Bool{
        void onCallBack(boolean data);
    }

    interface Str{
        void onCallBack(String data);
    }

    interface Int{
        void onCallBack(int data);
    }
}
