// Stand-in for the Bugly crash reporter: it logs how it was started.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    /**
     * Unlike Bugly, which installs a crash handler that reports crashes under appId, this stub
     * only logs its arguments.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.i("Bugly", "initCrashReport " + appId + " upload " + strategy.uploadProcess);
    }

    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }
}
