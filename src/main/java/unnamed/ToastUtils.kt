package unnamed

/** The same toasts under the name the phone-login screen uses. */
typealias ToastUtils = ToastUtil
