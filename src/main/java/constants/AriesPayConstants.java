/*
 * Static identifiers and a log tag for the AriesPay integration.
 */
package constants;

public class AriesPayConstants {
    public static final String TAG = "AriesPaySDK";

    public static final String AP_ID = "YOUR_AP_ID";

    public static final String CP_ID = "YOUR_CP_ID";

    public static final String API_KEY = "YOUR_API_KEY";
}
