package com.aliyun.iot.breeze.sdk;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static final int version = 0x7f100000;
    }


    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f110172;
    }
}
