/*
 * Checked exception, visible only inside its package, with no behavior of its own; each
 * constructor passes its arguments unchanged to the matching Exception constructor.
 */
package com.aliyun.cloudpin.basiclib.localechanger;

class UnsupportedLocaleException extends Exception {
    public UnsupportedLocaleException() {
    }

    public UnsupportedLocaleException(String message) {
        super(message);
    }

    public UnsupportedLocaleException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedLocaleException(Throwable cause) {
        super(cause);
    }

    public UnsupportedLocaleException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
