/*
 * Empty subclass of the JPush common service that adds no behaviour of its own.
 */
package com.fenrino.zsqixingguan.service;

import cn.jpush.android.service.JCommonService;

public class JGTSService extends JCommonService {
}
