// Stand-in for the ad SDK's context service (CAS, renamed): the application's context.
package com.velvovik.internal.services;

import android.content.Context;

public class ContextService {
    private final Context context;

    public ContextService(Context context) {
        this.context = context;
    }

    public Context getContext() {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    public Context b() {
        return getContext();
    }
}
