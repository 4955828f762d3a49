package com.fenrino.zsqixingguan.callback;

/**
 * EventBus event posted once a login has stored its token.
 */
public class LoginSuccessEvent {
}
