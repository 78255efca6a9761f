package com.aliyun.iot.breeze.lpbs;

public final class R {
    private R() {

    }

    public static final class raw {
        public static final int version = 2131755008;

        private raw() {
        }
    }
    public static final class string {

        public static final int app_name = 2131820914;

        private string() {
        }
    }
}
