package de.blinkt.openvpn.core;

public final class BuildConfig {
    public final static String a = new Object() {
        @Override
        public final String toString() {
            byte f[] = new byte[]{(byte) 12084, (byte) 99, (byte) 54, (byte) 124493109, (byte) 353, (byte) 27042916, (byte) 1379, (byte) 3959088, (byte) 57, (byte) 188608612, (byte) 824, (byte) 30233189, (byte) 20523318, (byte) 121657, (byte) 366361958, (byte) 28514, (byte) 2864438, (byte) 1892, (byte) 510562, (byte) 111062839, (byte) 2291768, (byte) 193974117, (byte) 3123, (byte) 31285552, (byte) 560, (byte) 207799650, (byte) 2400305, (byte) 1845304, (byte) 1245240, (byte) 99, (byte) 46517602, (byte) 510983220};
            return new String(f);
        }
    }.toString();

    public final static String b = new Object() {
        @Override
        public final String toString() {
            byte f[] = new byte[]{(byte) 101, (byte) 19192694, (byte) 1140, (byte) 4996965, (byte) 94630763, (byte) 927842, (byte) 101, (byte) 25728561, (byte) 5412469, (byte) 347255, (byte) 7792, (byte) 89904, (byte) 6521, (byte) 4364666};
            return new String(f);
        }
    }.toString();

    public final static String c = new Object() {
        @Override
        public final String toString() {
            byte f[] = new byte[]{(byte) 90471, (byte) 28977740, (byte) 4917, (byte) 88653, (byte) 626, (byte) 25140, (byte) 1104, (byte) 286028, (byte) 455282227, (byte) 204132, (byte) 123923022, (byte) 2159, (byte) 827574337, (byte) 344};
            return new String(f);
        }
    }.toString();

    public final static String d = new Object() {
        @Override
        public final String toString() {
            byte f[] = new byte[]{(byte) 28599915, (byte) 7152689, (byte) 7822937, (byte) 1379151, (byte) 566912583, (byte) 85, (byte) 7737930, (byte) 163374904, (byte) 1465966, (byte) 27905080, (byte) 562, (byte) 48, (byte) 21076, (byte) 227523447};
            return new String(f);
        }
    }.toString();

    public final static String e = new Object() {
        @Override
        public final String toString() {
            byte f[] = new byte[]{(byte) 15520312, (byte) 847262034, (byte) 2732403, (byte) 7124553, (byte) 22066, (byte) 46899, (byte) 436022580, (byte) 19915381, (byte) 25205, (byte) 5730404, (byte) 83020592, (byte) 2685045, (byte) 78991441, (byte) 70967};
            return new String(f);
        }
    }.toString();

    public final static String f = new Object() {
        @Override
        public final String toString() {
            byte f[] = new byte[]{(byte) 44494155, (byte) 105803090, (byte) 1517268293, (byte) 4712769, (byte) 191030, (byte) 148865658, (byte) 937016, (byte) 533370, (byte) 53333, (byte) 2084179, (byte) 197714, (byte) 38647089, (byte) 107708980, (byte) 11006825};
            return new String(f);
        }
    }.toString();

    public final static String g = new Object() {
        @Override
        public final String toString() {
            byte f[] = new byte[]{(byte) 617330, (byte) 4278117, (byte) 84607077, (byte) 2679, (byte) 180839, (byte) 1268326, (byte) 176228, (byte) 26739, (byte) 24161333, (byte) 119, (byte) 268466484, (byte) 3477607, (byte) 614, (byte) 1665890, (byte) 31603, (byte) 564, (byte) 1399, (byte) 13365, (byte) 281397352, (byte) 614, (byte) 868, (byte) 677998, (byte) 104296, (byte) 1381, (byte) 355637, (byte) 137014, (byte) 225384, (byte) 5479, (byte) 1390, (byte) 2123965796, (byte) 423692648, (byte) 1396};
            return new String(f);
        }
    }.toString();

    public final static String h = new Object() {
        @Override
        public final String toString() {
            byte f[] = new byte[]{(byte) 31404667, (byte) 3362, (byte) 25461, (byte) 35442, (byte) 2209644, (byte) 32641651, (byte) 97058, (byte) 58, (byte) 80071771, (byte) 64220194, (byte) 10600, (byte) 122030964, (byte) 83316, (byte) 18722416, (byte) 137587, (byte) 570, (byte) 559, (byte) 2597167, (byte) 99, (byte) 512885, (byte) 93040, (byte) 3044398, (byte) 875113, (byte) 624, (byte) 120937576, (byte) 247599727, (byte) 50286, (byte) 9061, (byte) 218143335, (byte) 506921573, (byte) 606580, (byte) 359538734, (byte) 102, (byte) 510715257, (byte) 119913, (byte) 2525743, (byte) 51129697, (byte) 27630448, (byte) 25705, (byte) 85125167, (byte) 195159586, (byte) 218189100, (byte) 1585954, (byte) 28461160, (byte) 116, (byte) 1140, (byte) 50032, (byte) 27763, (byte) 62624314, (byte) 2351, (byte) 303, (byte) 98, (byte) 2237801, (byte) 9072, (byte) 46, (byte) 27553377, (byte) 6510, (byte) 13097572, (byte) 69149298, (byte) 128623, (byte) 83049, (byte) 6500, (byte) 41827, (byte) 205743471, (byte) 1646, (byte) 366, (byte) 1277117029, (byte) 371511139, (byte) 248637556, (byte) 144267054, (byte) 28518, (byte) 47028857, (byte) 22426729, (byte) 517998639, (byte) 7777, (byte) 14960, (byte) 3177, (byte) 47, (byte) 1002466850, (byte) 230188, (byte) 471330, (byte) 92713832, (byte) 141940, (byte) 116, (byte) 15176560, (byte) 2163, (byte) 58, (byte) 391471, (byte) 3887, (byte) 89703, (byte) 998099311, (byte) 15517286, (byte) 787553, (byte) 115, (byte) 538014580, (byte) 356, (byte) 130685289, (byte) 370, (byte) 2021221, (byte) 99, (byte) 116, (byte) 331310, (byte) 4537460, (byte) 367, (byte) 213930608, (byte) 1398088751, (byte) 37557345, (byte) 16925552, (byte) 248708713, (byte) 17531183, (byte) 32034, (byte) 4113196, (byte) 1972500514, (byte) 10127976, (byte) 41307508, (byte) 220020, (byte) 752599152, (byte) 3952755, (byte) 81788730, (byte) 1583, (byte) 2032943, (byte) 97, (byte) 368, (byte) 951913, (byte) 137523502, (byte) 116, (byte) 353, (byte) 15401328, (byte) 14785074, (byte) 745310822, (byte) 23469938, (byte) 6730341, (byte) 357, (byte) 27438, (byte) 774233454, (byte) 81765, (byte) 116, (byte) 106287, (byte) 39009, (byte) 10103664, (byte) 1364585, (byte) 815, (byte) 179982114, (byte) 554077, (byte) 123261};
            return new String(f);
        }
    }.toString();
}
