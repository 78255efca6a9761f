package com.aliyun.iot.ble;

public final class R {
    private R() {
    }

    public static final class raw {

        public static final int version=2131755008;

        private raw() {
        }
    }
}
