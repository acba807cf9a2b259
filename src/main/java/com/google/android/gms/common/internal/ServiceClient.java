package com.google.android.gms.common.internal;

import android.os.IInterface;

/**
 * A client of a bound remote service; getService gives the service's interface.
 */
public class ServiceClient {
    private final IInterface service;

    public ServiceClient(IInterface service) {
        this.service = service;
    }

    /**
     * Always returns the interface given to the constructor, because the field is final.
     */
    public IInterface getService() {
        return service;
    }
}
