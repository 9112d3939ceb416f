// Stand-in for the billing wrapper's purchase listener.
package com.anysdk.framework;

public interface onPayListener {
    void onPaySuccess(String msg);

    void onPayFailed(String msg);
}
