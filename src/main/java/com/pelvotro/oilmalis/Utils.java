/*
 * Static helpers: two fixed string tables and a connectivity check. Each table call builds a new
 * 90-slot array. Indexes 0 to 7 hold text, 8 to 81 hold empty strings, and 82 to 89 stay null, so
 * callers must handle both blank and null entries. The two tables share that layout index for
 * index. The connectivity check asks the system service about Wi-Fi and mobile data only.
 */
package com.pelvotro.oilmalis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static String [] getUrls () {
        // Size 90 exceeds the 82 slots assigned below, so the last eight entries stay null; any
        // index of 90 or more throws ArrayIndexOutOfBoundsException.
        String[] st = new String [90] ;
        st [0] = "dUeMTbCh1d0";
        st [1] = "kHSFpGBFGHY";
        st [2] = "0i1X6Hd0ySg" ;
        st [3] = "qbxEEkhwX5Y" ;
        st [4] = "DcQWAXLr5F8" ;
        st [5] = "-oTvcKZeyM0" ;
        st [6] = "O0YsZ6Qqkgg" ;
        st [7] = "P4FiUv5bosg" ;
        // From here through index 81 every entry is an empty string, which is distinct from the
        // null left in slots 82 to 89.
        st [8] = "" ;
        st [9] = "" ;
        st [10] = "" ;
        st [11] = "" ;
        st [12] = "" ;
        st [13] = "" ;
        st [14] = "" ;
        st [15] = "" ;
        st [16] = "" ;
        st [17] = "" ;
        st [18] = "" ;
        st [19] = "" ;
        st [20] = "" ;
        st [21] = "" ;
        st [22] = "" ;
        st [23] = "" ;
        st [24] = "" ;
        st [25] = "" ;
        st [26] = "" ;
        st [27] = "" ;
        st [28] = "" ;
        st [29] = "" ;
        st [30] = "" ;
        st [31] = "" ;
        st [32] = "" ;
        st [33] = "" ;
        st [34] = "" ;
        st [35] = "" ;
        st [36] = "" ;
        st [37] = "" ;
        st [38] = "" ;
        st [39] = "" ;
        st [40] = "" ;
        st [41] = "" ;
        st [42] = "" ;
        st [43] = "" ;
        st [44] = "" ;
        st [45] = "" ;
        st [46] = "" ;
        st [47] = "" ;
        st [48] = "" ;
        st [49] = "" ;
        st [50] = "" ;
        st [51] = "" ;
        st [52] = "" ;
        st [53] = "" ;
        st [54] = "" ;
        st [55] = "" ;
        st [56] = "" ;
        st [57] = "" ;
        st [58] = "" ;
        st [59] = "" ;
        st [60] = "" ;
        st [61] = "" ;
        st [62] = "" ;
        st [63] = "" ;
        st [64] = "" ;
        st [65] = "" ;
        st [66] = "" ;
        st [67] = "" ;
        st [68] = "" ;
        st [69] = "" ;
        st [70] = "" ;
        st [71] = "" ;
        st [72] = "" ;
        st [73] = "" ;
        st [74] = "" ;
        st [75] = "" ;
        st [76] = "" ;
        st [77] = "" ;
        st [78] = "" ;
        st [79] = "" ;
        st [80] = "" ;
        st [81] = "" ;
        // A new array is built on each call, so a caller changing an entry does not affect later
        // calls.
        return st ;
    }


    public static String [] getDes () {
        // Same 90-slot size and fill pattern as getUrls: text at 0 to 7, empty strings through 81,
        // null after that.
        String[] st = new String [90] ;
        st [0] = "Top 50 Nursery Rhymes";
        st [1] = "Johny Johny Yes Papa";
        st [2] = "Masha and the Bear Finger Family Nursery Rhyme Song" ;
        st [3] = "Compilation of Best Children English Nursery Rhymes" ;
        st [4] = "Ding Dong Bell Rhymes" ;
        st [5] = "Ding Dong Bell" ;
        st [6] = "Five little monkeys" ;
        st [7] = "Five Little Monsters" ;
        // Entries past index 7 are blank, matching the blank entries of getUrls at the same
        // indexes.
        st [8] = "" ;
        st [9] = "" ;
        st [10] = "" ;
        st [11] = "" ;
        st [12] = "" ;
        st [13] = "" ;
        st [14] = "" ;
        st [15] = "" ;
        st [16] = "" ;
        st [17] = "" ;
        st [18] = "" ;
        st [19] = "" ;
        st [20] = "" ;
        st [21] = "" ;
        st [22] = "" ;
        st [23] = "" ;
        st [24] = "" ;
        st [25] = "" ;
        st [26] = "" ;
        st [27] = "" ;
        st [28] = "" ;
        st [29] = "" ;
        st [30] = "" ;
        st [31] = "" ;
        st [32] = "" ;
        st [33] = "" ;
        st [34] = "" ;
        st [35] = "" ;
        st [36] = "" ;
        st [37] = "" ;
        st [38] = "" ;
        st [39] = "" ;
        st [40] = "" ;
        st [41] = "" ;
        st [42] = "" ;
        st [43] = "" ;
        st [44] = "" ;
        st [45] = "" ;
        st [46] = "" ;
        st [47] = "" ;
        st [48] = "" ;
        st [49] = "" ;
        st [50] = "" ;
        st [51] = "" ;
        st [52] = "" ;
        st [53] = "" ;
        st [54] = "" ;
        st [55] = "" ;
        st [56] = "" ;
        st [57] = "" ;
        st [58] = "" ;
        st [59] = "" ;
        st [60] = "" ;
        st [61] = "" ;
        st [62] = "" ;
        st [63] = "" ;
        st [64] = "" ;
        st [65] = "" ;
        st [66] = "" ;
        st [67] = "" ;
        st [68] = "" ;
        st [69] = "" ;
        st [70] = "" ;
        st [71] = "" ;
        st [72] = "" ;
        st [73] = "" ;
        st [74] = "" ;
        st [75] = "" ;
        st [76] = "" ;
        st [77] = "" ;
        st [78] = "" ;
        st [79] = "" ;
        st [80] = "" ;
        st [81] = "" ;
        // As in getUrls, each call returns a newly built array.
        return st ;
    }
    /**
     * True when either Wi-Fi or mobile data is both available and connected. A null
     * NetworkInfo, returned when that network type is unsupported, counts as not connected.
     */
    public static boolean isOnline(Context context) {
        // Context must be non-null; the service is looked up on every call rather than cached.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Other network types, such as Ethernet, are not checked, so a device online only through
        // one of them reports false.
        return (wifi != null && wifi.isAvailable() && wifi.isConnected())
                || (mobile != null && (mobile.isAvailable() && mobile.isConnected()));
    }
}
