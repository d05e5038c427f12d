package com.sylavik.notubetv;

public final class R {
    private R() {}

    public static final class color {
        public static int black_custom = 0x7f050021;

        private color() {}
    }
    public static final class drawable {
        public static int ic_banner = 0x7f070057;

        private drawable() {}
    }
    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;

        private mipmap() {}
    }
    public static final class raw {
        public static int back_bridge = 0x7f0d0000;

        private raw() {}
    }
    public static final class string {
        public static int app_name = 0x7f0e001c;

        private string() {}
    }
    public static final class style {
        public static int Theme_NoTubeTV = 0x7f0f010f;

        private style() {}
    }
    public static final class xml {
        public static int file_paths = 0x7f110000;

        private xml() {}
    }
}
