/*
 * Subclasses JPush's JCommonService without adding or overriding any members.
 */
package com.galdevex.client.jpush

import cn.jpush.android.service.JCommonService

class MyJCommonService:JCommonService()
