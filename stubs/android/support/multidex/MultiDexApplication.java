// Stand-in for the support library's MultiDexApplication: API 21+ loads every dex itself.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
