/*
 * Adds no members to BaseViewModel; it serves only as a separate type.
 */
package com.fenrino.zsqixingguan.viewmodel;

import com.fenrino.zsqixingguan.base.BaseViewModel;

public class LaunchViewModel extends BaseViewModel {
}
