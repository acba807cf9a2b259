/*
 * Creates one shared ApiClientBuilder, built with argument 2, when the class first loads.
 */
package auth;

import client.ApiClientBuilder;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {

    public static final ApiClientBuilder scopes;

    static {
        scopes = new ApiClientBuilder(2);
        Scope scope = new Scope("profile");
        Scope scope1 = new Scope("email");
    }
}
