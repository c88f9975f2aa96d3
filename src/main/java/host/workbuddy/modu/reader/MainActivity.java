/*
 * Declares an activity that adds nothing and takes all its behavior from Capacitor's
 * BridgeActivity.
 */
package host.workbuddy.modu.reader;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
