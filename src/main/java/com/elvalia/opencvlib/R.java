package com.elvalia.opencvlib;

public final class R {

    private R() {
    }

    public static final class raw {
        public static final int acaip = 0x7f120000;
        public static final int autumn = 0x7f120002;
        public static final int basic = 0x7f120003;
        public static final int basicgreen = 0x7f120004;
        public static final int basicwarm = 0x7f120005;
        public static final int bluehdr = 0x7f120006;
        public static final int bluehdr2 = 0x7f120007;
        public static final int bw = 0x7f120008;
        public static final int bw10 = 0x7f120009;
        public static final int bw2 = 0x7f12000a;
        public static final int bw3 = 0x7f12000b;
        public static final int bw4 = 0x7f12000c;
        public static final int bw5 = 0x7f12000d;
        public static final int bw6 = 0x7f12000e;
        public static final int bw8 = 0x7f12000f;
        public static final int bw9 = 0x7f120010;
        public static final int cartt = 0x7f120020;
        public static final int cfr = 0x7f120021;
        public static final int cmylmz = 0x7f120022;
        public static final int cp0 = 0x7f120025;
        public static final int cporiginal = 0x7f120026;
        public static final int darkhdr = 0x7f120027;
        public static final int deneysel = 0x7f120029;
        public static final int depblue = 0x7f12002a;
        public static final int dx = 0x7f12002b;
        public static final int elegant = 0x7f12002c;
        public static final int gangam = 0x7f12002f;
        public static final int greenx = 0x7f120030;
        public static final int hdrsimple = 0x7f120031;
        public static final int hhdrx = 0x7f120032;
        public static final int interest = 0x7f120034;
        public static final int nostalgic = 0x7f120039;
        public static final int old1 = 0x7f12003a;
        public static final int old2 = 0x7f12003b;
        public static final int old3 = 0x7f12003c;
        public static final int old4 = 0x7f12003d;
        public static final int old5 = 0x7f12003e;
        public static final int paint = 0x7f120042;
        public static final int painty = 0x7f120043;
        public static final int pink = 0x7f120044;
        public static final int pink2 = 0x7f120045;
        public static final int retro1 = 0x7f120046;
        public static final int retro4 = 0x7f120047;
        public static final int retrosepia = 0x7f120048;
        public static final int retrox = 0x7f120049;
        public static final int us1 = 0x7f12004c;
        public static final int us2 = 0x7f12004d;
        public static final int vignette = 0x7f12004e;
        public static final int weirdo = 0x7f12004f;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f130047;

        private string() {
        }
    }
}
