// Stand-in for the JPush (Jiguang push) SDK, written from the app's callers: the service the app
// extends; with no push connection it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
