// Stand-in for the Crashlytics kit: crash reports go to the log through Fabric's logger.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
