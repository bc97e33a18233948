// Stand-in for the phone-number one-key login SDK's CustomInterface (com.mobile.auth.gatewayauth):
// a tap on a view the app adds to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
