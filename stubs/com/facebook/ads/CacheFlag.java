// Stand-in for the Facebook Audience Network SDK, which no registry here serves: what to cache with an ad.
package com.facebook.ads;

public enum CacheFlag {
    ALL
}
