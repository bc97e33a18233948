// Stand-in for the phone-number one-key login SDK's AuthRegisterViewConfig (com.mobile.auth.gatewayauth):
// a view the app adds to the login page.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    final View view;
    final int rootViewId;
    final CustomInterface customInterface;

    public static class RootViewId {
        public static final int ROOT_VIEW_ID_BODY = 1;
    }

    AuthRegisterViewConfig(Builder builder) {
        view = builder.view;
        rootViewId = builder.rootViewId;
        customInterface = builder.customInterface;
    }

    public static class Builder {
        private View view;
        private int rootViewId = RootViewId.ROOT_VIEW_ID_BODY;
        private CustomInterface customInterface;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(this);
        }
    }
}
