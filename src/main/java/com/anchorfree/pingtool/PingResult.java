package com.anchorfree.pingtool;

/**
 * What the native ping of PingService.stopPing gives back.
 */
public class PingResult {
}
