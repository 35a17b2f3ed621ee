// Stand-in for the partner's UCR tracking library (not served): the interface through which its
// tracker asks where to send events; null or an empty url leaves the tracker at its default.
package com.northghost.ucr;

public interface UrlProvider {

    String provide();
}
