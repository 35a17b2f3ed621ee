/*
 * RequestException with the HTTP code fixed at 401, built by ApiException.notAuthorized for both
 * unauthorized result codes.
 */
package com.anchorfree.hydrasdk.exceptions;

import com.anchorfree.hydrasdk.api.ApiRequest;

public class NotAuthorizedException extends RequestException {

    public NotAuthorizedException(ApiRequest request, String result, String error) {
        super(request, 401, result, error);
    }
}
