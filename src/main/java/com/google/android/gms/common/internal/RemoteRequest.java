package com.google.android.gms.common.internal;

import parcel.BaseParcelable;

/**
 * The request of a remote call, written as a safe-parcel object; it carries no fields of its own.
 */
public class RemoteRequest extends BaseParcelable {
}
