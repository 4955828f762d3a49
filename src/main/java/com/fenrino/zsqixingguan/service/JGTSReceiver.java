/*
 * Empty subclass of the JPush message receiver that keeps all of its inherited behaviour.
 */
package com.fenrino.zsqixingguan.service;

import cn.jpush.android.service.JPushMessageReceiver;

public class JGTSReceiver extends JPushMessageReceiver {

}
